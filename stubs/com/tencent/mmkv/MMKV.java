// Stand-in for Tencent MMKV (com.tencent:mmkv): its native library cannot load on the JVM. Keeps the values in memory.
package com.tencent.mmkv;

import java.util.HashMap;
import java.util.Map;

public class MMKV {
    private static final MMKV DEFAULT = new MMKV();
    private final Map<String, Object> values = new HashMap<>();

    public static MMKV defaultMMKV() {
        return DEFAULT;
    }

    public synchronized boolean encode(String key, long value) {
        values.put(key, value);
        return true;
    }
}
