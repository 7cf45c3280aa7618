/*
 * Gives boolean, long and int get and put methods. Each method hands its key and value, or its key
 * and default, unchanged to SpHelper's method of the same name.
 */
package unnamed

/**
 * 配置表，读写委托给 SpHelper
 */
class SpTable(name: String) {

    /**
     * Keys are nullable here, and each method forwards a null key to SpHelper as it is.
     */
    fun putBoolean(key: String?, value: Boolean) {
        SpHelper.putBoolean(key, value)
    }

    fun getBoolean(key: String?, defaultValue: Boolean): Boolean {
        return SpHelper.getBoolean(key, defaultValue)
    }

    fun getLong(key: String?, defaultValue: Long): Long {
        return SpHelper.getLong(key, defaultValue)
    }

    fun putLong(key: String?, value: Long) {
        SpHelper.putLong(key, value)
    }

    fun getInt(key: String?, defaultValue: Int): Int {
        return SpHelper.getInt(key, defaultValue)
    }

    fun putInt(key: String?, value: Int) {
        SpHelper.putInt(key, value)
    }
}
