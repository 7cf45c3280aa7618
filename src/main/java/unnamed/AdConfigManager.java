/*
 * Parses the bundled ad_config.json asset with Gson into a lazily created singleton once
 * AdEnvironment holds a context. Gson fills appId, positions, sources and switches by their field
 * names. Lookups then read those fields: positions by id, and sources rebuilt into a map keyed by
 * upper-cased platform on every call. Until the asset has been read, each call returns a new empty
 * manager, and a caller that keeps that object keeps its empty defaults.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.config.AdSourceIDConfig;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** The ad configuration: the ad server's answer, bundled as the asset ad_config.json. */
public class AdConfigManager {
    public static final String ASSET = "ad_config.json";
    private static AdConfigManager instance;

    String appId;
    private Map<String, PositionConfigBean> positions = new HashMap<>();
    private List<AdSourceIDConfig> sources = new ArrayList<>();
    SwitchConfig switches = new SwitchConfig();

    public static synchronized AdConfigManager getInstance() {
        Context context = AdEnvironment.getContext();
        if (instance == null && context != null) {
            try (Reader reader = new InputStreamReader(context.getAssets().open(ASSET), StandardCharsets.UTF_8)) {
                instance = new Gson().fromJson(reader, AdConfigManager.class);
            } catch (IOException e) {
                Log.e("AdConfigManager", "cannot read " + ASSET, e);
            }
        }
        // The empty fallback is not stored, so the next call made with a context reads the asset
        // again.
        return instance != null ? instance : new AdConfigManager();
    }

    /**
     * Null for an id missing from the config.
     */
    public PositionConfigBean getPositionConfig(String positionId) {
        return positions.get(positionId);
    }

    /** the source-ID configs by upper-case platform */
    public Map<String, AdSourceIDConfig> getSourceIdConfigs() {
        Map<String, AdSourceIDConfig> byPlatform = new HashMap<>();
        for (AdSourceIDConfig config : sources) {
            byPlatform.put(config.platform.toUpperCase(Locale.ROOT), config);
        }
        return byPlatform;
    }
}
