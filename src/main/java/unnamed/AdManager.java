/*
 * One shared store for the ad being shown. recordKeys stamps a cache key with the current time and
 * replaces the material-key list, and isCacheValid checks that stamp against a one-hour window.
 * shouldReport lets each key and slot pair through once for the life of the process.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 广告缓存与上报管理：展示时记录缓存Key与素材Key，判断缓存有效期与是否上报
 */
public class AdManager {
    static final long CACHE_VALID_MS = 60 * 60 * 1000L; // 缓存有效期
    private static final AdManager INSTANCE = new AdManager();

    private final Map<String, Long> recordTimes = new ConcurrentHashMap<>();
    private final Set<String> reported = ConcurrentHashMap.newKeySet();
    private volatile List<String> currentKeys = Collections.emptyList();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    /** 记录当前展示广告的缓存Key及其素材Key列表 */
    public void recordKeys(String key, List<String> keys) {
        recordTimes.put(key, System.currentTimeMillis());
        currentKeys = new ArrayList<>(keys);
    }

    /** 缓存Key已记录且未过有效期 */
    public boolean isCacheValid(String key) {
        Long time = recordTimes.get(key);
        // Example: a key stamped at 1,000 ms stays valid until 3,600,999 ms, and an unrecorded key
        // is never valid.
        return time != null && System.currentTimeMillis() - time < CACHE_VALID_MS;
    }

    /** 同一Key、同一广告位只上报一次 */
    public boolean shouldReport(String key, String slotInfo) {
        return reported.add(key + '|' + slotInfo);
    }

    /** 当前上报配置：正在展示广告的素材Key */
    public List<String> getCurrentConfig() {
        return currentKeys;
    }
}
