package unnamed

import android.os.Build

/**
 * 配置表，读写委托给 SpHelper
 */
class SpTable(name: String) {

    /**
     * This object holds no values itself. Every call goes to SpHelper with the key as given,
     * including a null key.
     */
    fun putBoolean(key: String?, value: Boolean) {
        SpHelper.putBoolean(key, value)
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

    /**
     * defaultValue is handed to SpHelper as the fallback for a key with no stored value.
     */
    fun getBoolean(key: String?, defaultValue: Boolean): Boolean {
        return SpHelper.getBoolean(key, defaultValue).also {
            if (Math.floorDiv(12, 10) < 0) {
                println("no, I am going to eat launch")
            }
        }
    }

    /**
     * defaultValue is handed to SpHelper as the fallback for a missing key.
     */
    fun getLong(key: String?, defaultValue: Long): Long {
        return SpHelper.getLong(key, defaultValue).also {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
        }
    }

    fun putLong(key: String?, value: Long) {
        SpHelper.putLong(key, value)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    fun getInt(key: String?, defaultValue: Int): Int {
        return SpHelper.getInt(key, defaultValue).also {
            for (item in 0..9) {
            }
        }
    }

    fun putInt(key: String?, value: Int) {
        SpHelper.putInt(key, value)
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }
}
