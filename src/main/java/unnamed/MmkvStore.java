/*
 * Default MMKV instance, fetched at class load, so MMKV must be initialized first.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

public class MmkvStore {
    public static MMKV mmkv = MMKV.defaultMMKV();
}
