/*
 * Builds one ad-source adapter per source type, keeps them in a map, and records which platforms
 * got a real adapter. The constructor registers a fixed sequence of source types with IDs read
 * from DeviceInfo. Each one goes through registerAdapter, which creates an adapter class by name
 * and stores a FallbackSourceAdapter when that class cannot be created. A default adapter is added
 * directly. loadAdapters later adds adapters for platforms in the AdConfigManager source-ID
 * configs that are not loaded yet, and initAdapters runs init once on the adapters listed in
 * sourceTypes.
 */
package unnamed;

import android.text.TextUtils;

import com.xiang.yun.major.adcore.ad.loader.AdVersion;
import com.xiang.yun.major.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AdSourceManager
{
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * object to other threads.
     */
    public static volatile AdSourceManager instance;

    /**
     * Holds upper-cased platform names. loadAdapters compares config keys against this set as they
     * are, so a key is skipped only when it already matches its upper-cased form.
     */
    public Set<String> loadedSources;
    public DeviceInfo deviceInfo;
    /**
     * A key can map to a FallbackSourceAdapter, so a present key does not mean a real adapter was
     * loaded.
     */
    public Map<String, AdContext> adapters;
    /**
     * Set at the end of the first initAdapters pass; every later call returns without doing
     * anything.
     */
    public boolean initialized;
    /**
     * loadAdapters checks this map before building a class name; a platform mapped to null makes
     * it throw IllegalArgumentException.
     */
    public static final Map<String, Class<? extends AdContext>> sourceClasses = new HashMap();
    public final String[] sourceTypes;

    /**
     * The deviceInfo argument is used only by the call that creates the instance; later calls
     * ignore it and return the existing object.
     */
    public static AdSourceManager getInstance(DeviceInfo deviceInfo)
    {
        if (instance == null)
        {
            synchronized (AdSourceManager.class)
            {
                if (instance == null)
                {
                    instance = new AdSourceManager(deviceInfo);
                }
            }
        }
        return instance;
    }

    /**
     * For callers that depend on getInstance having already run; otherwise it throws
     * RuntimeException instead of returning null.
     */
    public static AdSourceManager requireInstance()
    {
        if (instance != null)
        {
            return instance;
        }
        else
        {
            throw new RuntimeException(StringResolver.decode(""));
        }
    }

    public AdSourceManager(DeviceInfo deviceInfo)
    {
        sourceTypes = new String[]{StringResolver.decode("")};
        this.initialized = false;
        this.deviceInfo = deviceInfo;
        this.loadedSources = new HashSet();
        // On a new object the field is still null, so a new map is created here.
        if (this.adapters == null)
        {
            this.adapters = new HashMap();
        }
        else
        {
            this.adapters.clear();
        }

        // registerAdapter skips a type when any of its IDs is null or empty, so a missing ID
        // leaves that source unregistered rather than mapped to a fallback.
        this.registerAdapter(StringResolver.decode(""), new String[]{this.deviceInfo.getPrimaryAppId()});
        this.registerAdapter(StringResolver.decode(""), new String[]{this.deviceInfo.getSecondaryAppId()});
        this.registerAdapter(StringResolver.decode(""), new String[]{this.deviceInfo.getMediaAppId()});
        // Both IDs must be non-empty for this source to be registered.
        this.registerAdapter(StringResolver.decode(""), new String[]{this.deviceInfo.getPartnerAppId(), this.deviceInfo.getPartnerAppKey()});
        this.registerAdapter(StringResolver.decode(""), new String[]{this.deviceInfo.getExtraAppId()});
        this.registerAdapter(StringResolver.decode(""), new String[]{this.deviceInfo.getConfigValue(null, StringResolver.decode(""), 0), this.deviceInfo.getConfigAppKey()});
        this.registerAdapter(StringResolver.decode(""), new String[]{this.deviceInfo.getConfigValue(this.deviceInfo.configPrefix, StringResolver.decode(""), 1)});
        this.registerAdapter(StringResolver.decode(""), new String[]{this.deviceInfo.getChannelAppId()});
        this.registerAdapter(StringResolver.decode(""), new String[]{this.deviceInfo.getBundleAppId()});
        this.registerAdapter(StringResolver.decode(""), new String[]{AdEnvironment.getAppId()});
        this.registerAdapter(StringResolver.decode(""), new String[]{this.deviceInfo.getPlatformAppId()});
        this.registerAdapter(StringResolver.decode(""), new String[]{StringResolver.decode("")});
        this.registerAdapter(StringResolver.decode(""), new String[]{this.deviceInfo.getConfigValue(null, StringResolver.decode(""), 0), this.deviceInfo.getConfigValue(null, StringResolver.decode(""), 1)});

        // the default adapter is created directly and registered under its own source type
        String defaultSourceType = StringResolver.decode("");
        AdContext defaultAdapter;
        try
        {
            // The default adapter bypasses registerAdapter, so it gets no ID check, no fallback
            // and no version check. It is keyed by its own getSourceType, while loadedSources
            // receives defaultSourceType.
            defaultAdapter = DefaultSourceAdapter.class.newInstance();
        }
        catch (Exception e)
        {
            // A failed creation is only printed; the default source is then neither mapped nor
            // marked loaded.
            e.printStackTrace();
            defaultAdapter = null;
        }

        if (defaultAdapter != null)
        {
            this.adapters.put(defaultAdapter.getSourceType(), defaultAdapter);
            this.loadedSources.add(defaultSourceType.toUpperCase());
        }

        this.registerAdapter(StringResolver.decode(""), new String[]{this.deviceInfo.getConfigValue(null, StringResolver.decode(""), 1), this.deviceInfo.getConfigValue(null, StringResolver.decode(""), 0)});
        this.registerAdapter(StringResolver.decode(""), new String[]{this.deviceInfo.getConfigValue(null, StringResolver.decode(""), 0)});
        this.registerAdapter(StringResolver.decode(""), new String[]{this.deviceInfo.getConfigValue(null, StringResolver.decode(""), 0)});
        this.registerAdapter(StringResolver.decode(""), new String[]{StringResolver.decode("")});
        this.registerAdapter(StringResolver.decode(""), new String[]{StringResolver.decode("")});
        this.registerAdapter(StringResolver.decode(""), new String[]{this.deviceInfo.getConfigValue(null, StringResolver.decode(""), 0)});
        boolean canRegister;
        // Initialization runs now only when environment params exist and SwitchConfig does not
        // defer init. Otherwise adapters stay uninitialized until initAdapters is called.
        if (AdEnvironment.getParams() == null)
        {
            canRegister = false;
        }
        else if (!SwitchConfig.getInstance().isInitDeferred())
        {
            canRegister = true;
        }
        else
        {
            canRegister = false;
        }

        if (canRegister)
        {
            this.initAdapters();
        }

    }

    /**
     * Adds an adapter for each configured platform not yet in loadedSources. A platform found in
     * sourceClasses is instantiated from that class, and any other platform goes through
     * registerAdapter.
     */
    public void loadAdapters()
    {
        Map temp = AdConfigManager.getInstance().getSourceIdConfigs();
        Iterator iterator = temp.keySet().iterator();

        while (iterator.hasNext())
        {
            String platform = (String) iterator.next();
            AdSourceIDConfig config = (AdSourceIDConfig) temp.get(platform);
            // A null config or an already loaded platform only produces a log call.
            if (!this.loadedSources.contains(platform) && config != null)
            {
                // IDs are collected in the order appId, appKey, appSecret, with empty ones
                // dropped. For example, appId "a" and appSecret "s" with no key give ["a", "s"].
                List<String> sourceIDList = new ArrayList();
                if (!TextUtils.isEmpty(config.appId))
                {
                    sourceIDList.add(config.appId);
                }

                if (!TextUtils.isEmpty(config.appKey))
                {
                    sourceIDList.add(config.appKey);
                }

                if (!TextUtils.isEmpty(config.appSecret))
                {
                    sourceIDList.add(config.appSecret);
                }

                String[] sourceIDs = sourceIDList.toArray(new String[0]);
                if (AdEnvironment.isDebug())
                {
                    StringResolver.decode("");
                    StringResolver.decode("");
                    config.toString();
                    StringResolver.decode("");
                    StringResolver.decode("");
                    Arrays.toString(sourceIDs);
                }

                if (sourceClasses.containsKey(platform))
                {
                    StringResolver.decode("");
                    StringResolver.decode("");
                    Class<? extends AdContext> clazz = sourceClasses.get(platform);
                    if (clazz == null)
                    {
                        throw new IllegalArgumentException(StringResolver.decode(""));
                    }

                    // Because empties were already dropped, this is false unless the list itself
                    // is odd. An all-empty config gives a zero-length array, and anyEmpty returns
                    // false for it, so the class is still instantiated.
                    if (!this.anyEmpty(sourceIDs))
                    {
                        AdContext ctx = null;

                        try
                        {
                            ctx = clazz.newInstance();
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                            StringResolver.decode("");
                        }

                        if (ctx != null)
                        {
                            this.adapters.put(ctx.getSourceType(), ctx);
                            // Marks config.platform upper-cased, not the map key, and the adapter
                            // is stored under its own getSourceType.
                            this.loadedSources.add(config.platform.toUpperCase());
                            StringResolver.decode("");
                            ctx.getClass().getSimpleName();
                        }
                    }
                    else
                    {
                        StringResolver.decode("");
                        StringResolver.decode("");
                    }
                }
                else
                {
                    StringResolver.decode("");
                    StringResolver.decode("");
                    // An empty sourceIDs array passes the emptiness check in registerAdapter, so
                    // the type is still registered, possibly as a fallback.
                    this.registerAdapter(config.platform, sourceIDs);
                }
            }
            else
            {
                LogUtils.log("", "", "");
            }
        }

    }

    /**
     * The first call walks sourceTypes and calls init only on adapters that exist, are not ready
     * and do not report isSupportAsynCallback. Types with no adapter are skipped silently.
     */
    public void initAdapters()
    {
        if (this.initialized)
        {
        }
        else
        {
            int count = this.sourceTypes.length;
            int index = 0;

            // The outer loop runs once: the inner loop covers every index and then the method
            // returns.
            while (true)
            {
                while (index < count)
                {
                    String sourceType = this.sourceTypes[index];
                    AdContext context = this.getAdapter(sourceType);
                    if (context != null && !context.isReady())
                    {
                        // Locks on the String object held in sourceTypes, and readiness is checked
                        // again inside the lock. Two threads reaching the same adapter therefore
                        // cannot both call init on it.
                        synchronized (sourceType)
                        {
                            if (!context.isReady() && !context.isSupportAsynCallback())
                            {
                                context.init(AdEnvironment.getContext(), AdEnvironment.getParams());
                            }
                        }
                    }

                    ++index;
                }

                // Set even when adapters were missing or skipped, so no later call retries them.
                this.initialized = true;
                return;
            }
        }
    }

    /**
     * Returns true when some element is null or empty, and false for a null or zero-length array.
     * For example, ("a", "") gives true and () gives false.
     */
    public final boolean anyEmpty(String... strings)
    {
        if (strings != null && strings.length != 0)
        {
            boolean b = false;
            String[] values = strings;
            int length = strings.length;

            for (int index = 0; index < length; ++index)
            {
                String s = values[index];
                if (TextUtils.isEmpty(s))
                {
                    b = true;
                    break;
                }
            }

            return b;
        }
        else
        {
            return false;
        }
    }

    /**
     * Returns true only when the named class was instantiated. A fallback is stored but counts as
     * failure and does not mark the type loaded.
     */
    public final boolean registerAdapter(String adapterType, String... sourceIDs)
    {
        if (this.anyEmpty(sourceIDs))
        {
            return false;
        }
        else
        {
            // The class name is the package prefix for the type, then a fixed piece, then the type
            // itself, then a fixed suffix.
            String className = AdFactoryRegistry.INSTANCE.getPackagePrefix(adapterType);
            className = className + StringResolver.decode("");
            className = className + adapterType;
            className = className + StringResolver.decode("");
            StringResolver.decode("");
            StringResolver.decode("");
            AdContext agent = null;

            try
            {
                // Any exception here leaves agent null, including a missing class, a failed
                // constructor or a class that is not an AdContext.
                agent = (AdContext) Class.forName(className).newInstance();
            }
            catch (Exception e)
            {
                // a missing adapter class is replaced by the fallback below
            }

            if (agent != null)
            {
                StringResolver.decode("");
                StringResolver.decode("");
            }
            else
            {
                StringResolver.decode("");
                StringResolver.decode("");
                StringResolver.decode("");
                StringResolver.decode("");
                StringResolver.decode("");
                agent = new FallbackSourceAdapter(adapterType);
            }

            // Overwrites any adapter already stored under this type.
            this.adapters.put(adapterType, agent);
            boolean isSuccess = !(agent instanceof FallbackSourceAdapter);
            if (isSuccess)
            {
                if (!AdEnvironment.isDebug())
                {
                }
                else
                {
                    // Debug builds only: the method throws when the installed version code is
                    // below the target. With installed 3 and target 5 it throws; with no target
                    // entry, targetCode stays 0.
                    AdVersionManager.VersionInfo vInfo = AdVersionManager.getVersionInfo(adapterType);
                    AdVersion adVersion = AdVersionManager.targetVersions.get(adapterType);
                    int targetCode = 0;
                    String targetName = null;
                    if (adVersion != null)
                    {
                        targetCode = adVersion.getTargetCode();
                        targetName = adVersion.getTargetName();
                    }

                    if (vInfo != null && vInfo.getVersionCode() < targetCode)
                    {
                        throw new RuntimeException(StringResolver.decode("") + adapterType + StringResolver.decode("") + targetName);
                    }
                }

                // The type is stored upper-cased, so "abc" is recorded as "ABC".
                this.loadedSources.add(adapterType.toUpperCase());
            }

            return isSuccess;
        }
    }

    /**
     * Returns null for an unregistered type, and the stored fallback for a type whose class failed
     * to load.
     */
    public AdContext getAdapter(String adapterType)
    {
        return this.adapters.get(adapterType);
    }
}
