/*
 * Implements the launch module that a host app calls to start its SDK, submit state and query
 * review status. initLaunch fills a LaunchConfig.ConfigBuilder, resolves fallback values, then
 * passes a fully positional LaunchConfig to SdkLauncher.launch before possibly showing the
 * agreement dialog and subscribing to integer events. The network methods build URLs through
 * NetworkClient.buildUrl and hand the caller's IResponse straight to execute, so results arrive
 * only through that callback. Deferred setup goes through TaskScheduler, either posted at once
 * (initAsync) or after a delay (initDelayed).
 */
package unnamed

import android.app.Application
import android.content.Context
import com.blizzard.tool.network.response.IResponse
import com.blizzard.tool.router.service.ILaunchModuleService
import com.lorvaria.base.CommonApp
import com.lorvaria.base.utils.LogUtils
import com.lorvaria.cleaner.application.CleanerApplication
import com.elravo.tool.launch.ReviewStatusResponse
import com.elravo.tool.launch.PushUpdateObserver
import com.qq.e.R
import org.json.JSONException
import org.json.JSONObject

class LaunchConfigurer : LaunchModule {
    companion object {
        @JvmStatic
        fun logStatus(z: Boolean, s: String) {
            // Logs the flag and the text together, each preceded by a resolved label.
            LogUtils.logd(StringResolver.decode("") + z + StringResolver.decode("") + s)
        }

        @JvmStatic
        fun initCleaner() {
            // Initializes the cleaner from the CleanerApplication singleton rather than from any
            // passed context, so that singleton must already exist.
            CleanerInitializer.init(CleanerApplication.getInstance())
        }
    }

    override fun awaitTask(response: IResponse) {
        // Obtains the ConfigHolder instance first but does not use it inside the block; only the
        // URL path differs from fetchConfig.
        ConfigHolder.getInstance().let { NetworkClient.get(NetworkClient.buildUrl(StringResolver.decode(""))).execute(response) }
    }

    override fun startModule() {
        ModuleLoader.start()
    }

    override fun requestReviewStatus(context: Context, response: IResponse) {
        Analytics.track(StringResolver.decode(""), StringResolver.decode(""))
        // The lookup result may be null; then no query runs and the given response is never called
        // back.
        val service = ModuleRouter.getInstance().getService(StringResolver.decode("")) as ILaunchModuleService?
        service?.queryReviewStatus(ReviewStatusResponse(response))
    }

    override fun initDelayed(application: Application, agreed: Boolean) {
        val runnable = DelayedTask(agreed, application)
        // Defers DelayedTask by 3000 on the scheduler instead of running it during the call,
        // carrying the agreement flag along.
        TaskScheduler.postDelayed(runnable, 3000L)
    }

    override fun uploadState(context: Context, z: Boolean, s: String, z1: Boolean, response: IResponse) {
        Analytics.track(StringResolver.decode(if (z) "" else ""), StringResolver.decode(""))
        ConfigHolder.getInstance().let {
            val json = JSONObject()
            try {
                json.put(StringResolver.decode(""), s)
                json.put(StringResolver.decode(""), z)
                json.put(StringResolver.decode(""), System.currentTimeMillis())
                // Inverted flag, so z1 = true sends 0 and z1 = false sends 1.
                json.put(StringResolver.decode(""), if (z1) 0 else 1)
                // The state is sent as an encrypted parameter
                val encrypted = Encryptor.encrypt(json.toString())
                // Only the encrypted JSON is posted, as a single request parameter.
                val request = NetworkClient.post(NetworkClient.buildUrl(StringResolver.decode("")))
                request.param(StringResolver.decode(""), encrypted)
                request.execute(response)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    override fun registerVivoPushUpdateCallBack(application: Application?) {
        // The application argument is ignored; the observer is registered on the push update key
        // in every case.
        EventBus.observe(PushEvents.UPDATE_KEY, null, PushUpdateObserver())
    }

    override fun initAsync(application: Application) {
        val runnable = ApplicationTask(application)
        TaskScheduler.post(runnable)
    }

    override fun stopModule() {
        ModuleLoader.stop()
    }

    override fun fetchConfig(response: IResponse) {
        ConfigHolder.getInstance().let {
            NetworkClient.get(NetworkClient.buildUrl(StringResolver.decode(""))).execute(response)
        }
    }

    override fun initSdk(application: Application) {
        SdkInitializer.INSTANCE.init(application)
    }

    /**
     * Intentionally empty; no work happens before initLaunch.
     */
    override fun preInit(application: Application?) {
    }

    override fun initLaunch(application: Application?, agreed: Boolean) {
        // In debug builds the encryptor gets a path derived from the application before any
        // configuration is built.
        if (DebugFlags.isDebug()) { Encryptor.setDebugPath(PathResolver.resolve(application)) }
        val builder = LaunchConfig.ConfigBuilder()
        builder.debug = DebugFlags.isDebug()
        // Test environment gives 0, any other environment gives 1.
        builder.netMode = if (!DeviceFlags.isTestEnv()) 1 else 0
        builder.netModeSet = true
        builder.userId = ""
        builder.productId = StringResolver.decode("")
        builder.setTag("")
        builder.setGroup("")
        builder.appId = StringResolver.decode("")
        builder.appKey = StringResolver.decode("")
        builder.channel = PackageInfoReader.getChannel(application)
        builder.mediaId = StringResolver.decode("")
        builder.versionCode = 101
        builder.setAppName(application?.resources?.getString(R.string.app_name))
        builder.appVersionName = StringResolver.decode("")
        builder.adAppId = StringResolver.decode("")
        builder.adAppKey = StringResolver.decode("")
        builder.activityRegistry = ActivityRegistry.INSTANCE
        builder.setActivityClass(ActivityClass::class.java)
        builder.keepAlive = true
        builder.keepAliveSet = true
        builder.logEnabled = DebugFlags.isDebug()
        builder.logEnabledSet = true
        builder.serviceRegistry = ServiceRegistry.INSTANCE
        builder.bizKey = StringResolver.decode("")
        builder.setFlavor(StringResolver.decode(""))
        // Uses the CommonApp application, not the passed one, so the result is 1 only when that
        // channel equals the resolved value, otherwise 0.
        val channelMatches = if (PackageInfoReader.getChannel(CommonApp.Companion.getInstance().getApplication()) == StringResolver.decode("")) 1 else 0
        builder.channelMatched = channelMatches
        builder.channelMatchedSet = true
        builder.processRegistry = ProcessRegistry.INSTANCE
        builder.processNames = ArrayUtils.toList(arrayOf(StringResolver.decode("")))
        builder.setNotificationEnabled(false)
        builder.autoInit = true
        builder.autoInitSet = true
        builder.setPushEnabled(true)
        // Policy and agreement URLs are set only when both the resolved-string comparison and the
        // channel check hold; otherwise they stay at the builder's defaults.
        if (StringResolver.decode("") != StringResolver.decode("")
            && (PackageInfoReader.getChannel(application) == StringResolver.decode("")
                    || PackageInfoReader.getChannel(application) == StringResolver.decode(""))) {
            builder.setPolicyUrl(application?.resources?.getString(com.luoli.clean_wx.R.string.policy_page_url))
            builder.agreementUrl = application?.resources?.getString(com.luoli.clean_wx.R.string.agreement_page_url)
        }

        // Values not set on the builder fall back to their defaults
        var netMode = builder.netMode
        // netMode, keepAlive, logEnabled, autoInit and channelMatched are all flagged as set
        // above, so their fallbacks here are skipped; lazyInit and privacyMode are not assigned in
        // this method, so their builder flags decide between the stored value and the fallback
        // (true and false respectively).
        if (!builder.netModeSet) {
            netMode = 1
        }
        var keepAlive = builder.keepAlive
        if (!builder.keepAliveSet) {
            LaunchConfig.defaultKeepAlive()
            keepAlive = true
        }
        val resolvedKey = StringResolver.decode("")
        val deviceId = LaunchConfig.defaultDeviceId()
        var logEnabled = builder.logEnabled
        if (!builder.logEnabledSet) {
            logEnabled = false
        }
        LaunchConfig.prepareDefaults()
        var autoInit = builder.autoInit
        if (!builder.autoInitSet) {
            autoInit = false
        }
        LaunchConfig.loadDefaults()
        var channelMatched = builder.channelMatched
        if (!builder.channelMatchedSet) {
            LaunchConfig.defaultChannelMatched()
            channelMatched = 0
        }
        var lazyInit = builder.lazyInit
        if (!builder.lazyInitSet) {
            LaunchConfig.defaultLazyInit()
            lazyInit = true
        }
        var privacyMode = builder.privacyMode
        if (!builder.privacyModeSet) {
            LaunchConfig.defaultPrivacyMode()
            privacyMode = false
        }
        val extras = LaunchConfig.defaultExtras()

        // Arguments are positional, so their order must match the constructor exactly; slots this
        // module does not configure get null, false or 0.
        val launchConfig = LaunchConfig(
            netMode, builder.debug, null, builder.userId, builder.productId, builder.appId, builder.policyUrl,
            builder.appKey, builder.serviceUrl, builder.agreementUrl, builder.channel, null, builder.appLabel, null, builder.mediaId,
            builder.versionCode, 0, builder.appVersionName, builder.adAppId, builder.serviceRegistry, builder.activityRegistry, null, null,
            builder.bizKey, null, builder.adAppKey, null, builder.extraConfig, null, null, null, null, null, null, null,
            null, keepAlive, resolvedKey, deviceId, null, null, false, false, null, null, null, null, null, false, null, null,
            builder.callback, null, false, logEnabled, -1, autoInit, false, null, false, 0, null, builder.listener, null,
            null, builder.processRegistry, null, null, null, null, null, null, null, false, channelMatched, builder.processNames, 0, null,
            lazyInit, privacyMode, false, extras
        )
        SdkLauncher.launch(application, agreed, launchConfig)
        // Runs after the launch, showing the dialog only when consent is missing and the channel
        // is not a review channel.
        if (!agreed && !ChannelChecker.isReviewChannel()) { AgreementDialog.show(application) }
        val observer = IntegerHandler.INSTANCE
        val eventKey = EventBus.EVENT_KEY
        // Subscribes with the boxed Integer class so the channel can deliver integer payloads to
        // IntegerHandler.
        EventBus.DEFAULT.channel.subscribe(eventKey, Int::class.javaObjectType, null, observer)
    }

    override fun attachContext(context: Context) {
        // Attaches the context to the shared ConfigHolder with no second argument.
        ConfigHolder.getInstance().attach(context, null)
    }
}
