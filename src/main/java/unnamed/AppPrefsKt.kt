/*
 * Keeps app state as named entries read and written through getSpTable: launch counters, display
 * counts, timestamps and feature flags. Each getter passes a default that applies while its key is
 * unset. That default is zero or false for most keys, and true for the configuration-progress,
 * lock-screen news and consulting switches. runStartupTasks ties the entries together: it records
 * the first launch time once and, on the first call of each new day as judged by areSameDay, sets
 * a group of per-day counters back to zero and flags back to false.
 */
package unnamed

import kotlin.random.Random

/**
 * Builds a new SpTable with the name "sp_table_config" on every call, so no accessor here holds a
 * table between a read and the write that follows it.
 */
fun getSpTable(): SpTable {
    val table = SpTable("sp_table_config")
    return table
}

fun getAppOpenNumber(): Int {
    val value = getSpTable().getInt("APP_OPEN_NUMBER", 0)
    return value
}

fun setAppOpenNumber(value: Int) {
    if (value > Int.MAX_VALUE) {
       getSpTable().putInt("APP_OPEN_NUMBER", Int.MAX_VALUE)
        return
    } else {
        getSpTable().putInt("APP_OPEN_NUMBER", value)
    }
}


fun setSetWallpaperNum2(value: Long) {
    getSpTable().putLong("KEY_SET_WALLPAPER_NUM_2", value)
}

fun getSetWallpaperNum2(): Long {
    val value = getSpTable().getLong("KEY_SET_WALLPAPER_NUM_2", 0)
    return value
}

fun setShowInsertPageTime(value: Long) {
    getSpTable().putLong("SHOW_INSERT_PAGE_TIME", value)
}

fun getShowInsertPageTime(): Long {
    val value = getSpTable().getLong("SHOW_INSERT_PAGE_TIME", 0)
    return value
}

/**
 * 设置主页引导蒙板显示
 */
fun setShowHomeGuideMask(show: Boolean) {
    // runStartupTasks calls this with false on the first call of each new day.
    getSpTable().putBoolean("KEY_SHOW_HOME_GUIDE_MASKasdasd", show)
}

fun setGoHome(show: Boolean) {
    getSpTable().putBoolean("is_go_home", show)
}

fun setRequestWriteStoragePermission(show: Int) {
    getSpTable().putInt("REQUEST_WRITE_STORAGE_PERMISSION", show)
}

fun isContinueConfigFstProgress(): Boolean {
    // Returns true until setContinueConfigFstProgress stores false.
    val value = getSpTable().getBoolean("KEY_CONTINUE_CONFIG_FST_PROGRESS", true)
    return value
}

fun setContinueConfigFstProgress(value: Boolean) {
    getSpTable().putBoolean("KEY_CONTINUE_CONFIG_FST_PROGRESS", value)
}

fun isLockscreenNewsOpen(): Boolean {
    val value = getSpTable().getBoolean("KEY_LOCKSCREEN_NEWS_OPEN_OR_NOT", true)
    return value
}

/**
 * Stored 0 stands for "not chosen yet", and the drawn range cannot produce 0. The first call
 * therefore draws a number, stores it and returns it, for example 137. Every later call reads back
 * 137 and skips the draw.
 */
fun getOrInitImageRestorationPhoto(): Int {
    var randomPhoto = getSpTable().getInt("KEY_IMAGE_RESTORATION_PHOTO", 0)
    if (randomPhoto == 0) {
        // The range 20..500 is inclusive at both ends, so the result lies between 20 and 500 and
        // is never 0.
        randomPhoto =  (20..500).random(Random)
        getSpTable().putInt("KEY_IMAGE_RESTORATION_PHOTO", randomPhoto)
    }
    return randomPhoto
}

fun getExitAppShowWidget(): Int {
    val value = getSpTable().getInt("KEY_EXIT_APP_SHOW_WIDGET", 0)
    return value
}

fun getResidentNotificationTwoShowNum(): Int {
    val value = getSpTable().getInt("KEY_RESIDENT_NOTIFICATION_TWO_SHOW_NUM", 0)
    return value
}


fun setExitAppShowWidget(value: Int) {
    getSpTable().putInt("KEY_EXIT_APP_SHOW_WIDGET", value)
}

fun setResidentNotificationTwoShowNum(value: Int) {
    getSpTable().putInt("KEY_RESIDENT_NOTIFICATION_TWO_SHOW_NUM", value)
}

fun getNotifyFirstClickIntervalTime(): Long {
    val value = getSpTable().getLong("KEY_CONFIG_NOTIFY_FIRST_CLICK_INTERVAL_TIME", 0)
    return value
}

fun setNotifyFirstClickIntervalTime(value: Long) {
    getSpTable().putLong("KEY_CONFIG_NOTIFY_FIRST_CLICK_INTERVAL_TIME", value)
}

/**
 * 首次进入配置流程 节点
 */
fun isConfigFstProgress(): Boolean {
    // Reads true while setConfigFstProgress has never written this key.
    val value = getSpTable().getBoolean("KEY_CONFIG_FST_PROGRESS", true)
    return value
}

/**
 * 首次进入配置流程 节点
 */
fun setConfigFstProgress(value: Boolean) {
    getSpTable().putBoolean("KEY_CONFIG_FST_PROGRESS", value)
}

/**
 * Call at app start. The first key holds the very first launch time and is written only while it
 * still reads 0, so later launches never replace it.
 */
fun runStartupTasks() {
    val now = System.currentTimeMillis()
    val lastStartupDate = getSpTable().getLong("kfoat_dkqweqfkdkdf", 0)
    if (lastStartupDate == 0L) {
        getSpTable().putLong("kfoat_dkqweqfkdkdf", now)
    }
    val lastTimeDateStartup = getSpTable().getLong("kfoatid_dkcvdffalsldf", 0)
    // The second key holds the last launch time that triggered a reset. Now is stored before the
    // resets, so a second call later on the same day compares two times on the same day and skips
    // them all.
    if (!areSameDay(lastTimeDateStartup, now)) {
        getSpTable().putLong("kfoatid_dkcvdffalsldf", now)
        // 是新的一天 第一次启动app
        setShowHomeGuideMask(false)  // 首页引导蒙层 重置
        getSpTable().putBoolean("KEY_WIDGET_DAILY_LIMIT", false) // 小组件如果被每日禁用恢复
        getSpTable().putInt("KEY_RESULT_PAGE_SHOW_TIMES", 0) // 结果页显示次数
        setArriveResultPage(0) // 出现结算页的次数
        getSpTable().putInt("KEY_JUNK_CLEAN_PAGE", 0) // 垃圾清理页
        getSpTable().putInt("KEY_QUICKEN_PAGE", 0) // 一键加速 页面

        // These setters write zero or false to the same keys their getters read, so the getters
        // start each new day from the reset value.
        setExitAppShowWidget(0)
        setWeChatWidgetClearShow(0)
        setResidentNotificationShowNum(0)
        setResidentNotificationTwoShowNum(0)
        getSpTable().putInt("KEY_LEVITATED_SPHERE_SHOW_NUM", 0)
        setSetWallpaper(false)
    }

}

fun getShowInsertPageLoop24StarTime(): Long {
    val value = getSpTable().getLong("SHOW_INSERT_PAGE_LOOP_24_STAR_TIME", 0)
    return value
}

fun setShowInsertPageNumber(value: Int) {
    getSpTable().putInt("SHOW_INSERT_PAGE_NUMBER", value)
}

fun getShowInsertPageNumber(): Int {
    val value = getSpTable().getInt("SHOW_INSERT_PAGE_NUMBER", 0)
    return value
}

fun setWeChatWidgetClearShow(value: Int) {
    getSpTable().putInt("KEY_WE_CHAT_WIDGET_CLEAR_SHOW", value)
}

fun getWeChatWidgetClearShow(): Int {
    val value = getSpTable().getInt("KEY_WE_CHAT_WIDGET_CLEAR_SHOW", 0)
    return value
}

fun getOpenAppTime(): Long {
    val value = getSpTable().getLong("KEY_OPEN_APP_TIME", 0)
    return value
}

fun getOpenVipTime(): Long {
    val value = getSpTable().getLong("KEY_OPEN_VIP_TIME", 0)
    return value
}

fun setOpenVipTime(value: Long) {
    getSpTable().putLong("KEY_OPEN_VIP_TIME", value)
}

fun getAutoCleanTime(): Long {
    val value = getSpTable().getLong("KEY_AUTO_CLEAN_TIME", 0)
    return value
}

fun getAutoBoostTime(): Long {
    val value = getSpTable().getLong("KEY_AUTO_BOOST_TIME", 0)
    return value
}

fun setAutoBoostTime(value: Long) {
    getSpTable().putLong("KEY_AUTO_BOOST_TIME", value)
}

fun isConsultingSwitch(): Boolean {
    val value = getSpTable().getBoolean("KEY_CONSULTING_SWITCH", true)
    return value
}

fun getArriveScanResultPage(): Int {
    val value = getSpTable().getInt("KEY_ARRIVE_SCAN_RESULT_PAGE", 0)
    return value
}

fun getArriveResultPage(): Int {
    val value = getSpTable().getInt("KEY_ARRIVE_RESULT_PAGE", 0)
    return value
}

/**
 * runStartupTasks writes 0 here on the first call of each new day.
 */
fun setArriveResultPage(value: Int) {
    getSpTable().putInt("KEY_ARRIVE_RESULT_PAGE", value)
}

fun setSettingWidgetSuccess(value: Boolean) {
    getSpTable().putBoolean("SETTING_WIDGET_SUCCESS", value)
}

fun setResidentNotificationShowNum(value: Int) {
    getSpTable().putInt("KEY_RESIDENT_NOTIFICATION_SHOW_NUM", value)
}

fun getResidentNotificationShowNum(): Int {
    val value = getSpTable().getInt("KEY_RESIDENT_NOTIFICATION_SHOW_NUM", 0)
    return value
}


fun setWidgetUpdateNumber(showNumber: Int) {
    getSpTable().putInt("WIDGET_UPDATE_NUMBER", showNumber)
}

fun getWidgetUpdateNumber(): Int {
    val value = getSpTable().getInt("WIDGET_UPDATE_NUMBER", 0)
    return value
}

fun setSettingWidgetNumber(value: Int) {
    getSpTable().putInt("SETTING_WIDGET_NUMBER", value)
}

fun isSetWallpaper(): Boolean {
    // Defaults to false and is reset to false each new day by runStartupTasks.
    val value = getSpTable().getBoolean("KEY_SET_WALLPAPER", false)
    return value
}

fun setSetWallpaper(value: Boolean) {
    getSpTable().putBoolean("KEY_SET_WALLPAPER", value)
}

fun setWallpaperDeath(value: Boolean) {
    getSpTable().putBoolean("KEY_WALLPAPER_DEATH", value)
}
