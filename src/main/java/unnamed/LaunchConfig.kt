/*
 * Groups the launch SDK's settings into one object of read-only properties. Only the named
 * constructor parameters become properties; the numbered ones are accepted and dropped, which is
 * why unused-parameter warnings are suppressed. ConfigBuilder gathers what the app chooses, and
 * the companion holds fallback values and a device id that stays the same across starts once it is
 * stored.
 */
package unnamed

import java.util.UUID

// Configuration of the app's launch SDK (built in LaunchConfigurer.initLaunch). slotN, flagN and numN are the
// positions this app leaves at their empty value; what they hold is not known here.
@Suppress("UNUSED_PARAMETER")
class LaunchConfig(
    val netMode: Int, val debug: Boolean, slot3: Any?, val userId: String?, val productId: String?, val appId: String?,
    val policyUrl: String?, val appKey: String?, val serviceUrl: String?, val agreementUrl: String?, val channel: String?,
    slot12: Any?, val appLabel: String?, slot14: Any?, val mediaId: String?, val versionCode: Int, num17: Int,
    val appVersionName: String?, val adAppId: String?, val serviceRegistry: ServiceRegistry?,
    val activityRegistry: ActivityRegistry?, slot22: Any?, slot23: Any?, val bizKey: String?, slot25: Any?,
    val adAppKey: String?, slot27: Any?, val extraConfig: Map<String, Any>?, slot29: Any?, slot30: Any?, slot31: Any?,
    slot32: Any?, slot33: Any?, slot34: Any?, slot35: Any?, slot36: Any?, val keepAlive: Boolean,
    val resolvedKey: String?, val deviceId: String, slot40: Any?, slot41: Any?, flag42: Boolean, flag43: Boolean,
    slot44: Any?, slot45: Any?, slot46: Any?, slot47: Any?, slot48: Any?, flag49: Boolean, slot50: Any?, slot51: Any?,
    val callback: Any?, slot53: Any?, flag54: Boolean, val logEnabled: Boolean, num56: Int, val autoInit: Boolean,
    flag58: Boolean, slot59: Any?, flag60: Boolean, num61: Int, slot62: Any?, val listener: Any?, slot64: Any?,
    slot65: Any?, val processRegistry: ProcessRegistry?, slot67: Any?, slot68: Any?, slot69: Any?, slot70: Any?,
    slot71: Any?, slot72: Any?, slot73: Any?, flag74: Boolean, val channelMatched: Int, val processNames: List<String>?,
    num77: Int, slot78: Any?, val lazyInit: Boolean, val privacyMode: Boolean, flag81: Boolean,
    val extras: Map<String, Any>
) {
    // The defaults are functions rather than constants, so defaultDeviceId can read and write
    // preferences when it is called.
    companion object {
        /**
         * Preference key of the stored device id; if it is renamed, the old id is no longer found
         * and a new one is generated.
         */
        private const val DEVICE_ID_KEY = "launch_device_id"

        // The defaults of the values left unset on the builder.
        fun defaultKeepAlive() = true
        fun prepareDefaults() = false // logEnabled
        fun loadDefaults() = false // autoInit
        fun defaultChannelMatched() = 0
        fun defaultLazyInit() = true
        fun defaultPrivacyMode() = false
        /**
         * emptyMap gives a shared read-only empty map, so adding to the default extras throws.
         */
        fun defaultExtras(): Map<String, Any> = emptyMap()

        // A random id made on the first start and kept in the preferences.
        fun defaultDeviceId(): String = SpHelper.getString(DEVICE_ID_KEY, "")
            .ifEmpty { UUID.randomUUID().toString().also { SpHelper.putString(DEVICE_ID_KEY, it) } }
    }

    // Values are set as fields; a ...Set flag marks a value set on purpose (LaunchConfigurer fills the others).
    class ConfigBuilder {
        /**
         * Every builder value starts at null, false or 0, and callers assign only what they need.
         */
        var debug = false
        var netMode = 0
        /**
         * A netMode of 0 looks the same as a netMode never set, so this flag records an explicit
         * assignment.
         */
        var netModeSet = false
        var userId: String? = null
        var productId: String? = null
        var appId: String? = null
        var appKey: String? = null
        var channel: String? = null
        var mediaId: String? = null
        var versionCode = 0
        var appVersionName: String? = null
        var adAppId: String? = null
        var adAppKey: String? = null
        var activityRegistry: ActivityRegistry? = null
        /**
         * keepAlive starts false here while defaultKeepAlive is true. With keepAliveSet false, the
         * false is only the untouched value, and its fallback is true.
         */
        var keepAlive = false
        var keepAliveSet = false
        var logEnabled = false
        var logEnabledSet = false
        var serviceRegistry: ServiceRegistry? = null
        var bizKey: String? = null
        var channelMatched = 0
        var channelMatchedSet = false
        var processRegistry: ProcessRegistry? = null
        var processNames: List<String>? = null
        var autoInit = false
        var autoInitSet = false
        /**
         * The same pattern applies here: lazyInit false with lazyInitSet false is an unset value
         * whose default is defaultLazyInit's true, so an explicit false also needs lazyInitSet.
         */
        var lazyInit = false
        var lazyInitSet = false
        var privacyMode = false
        var privacyModeSet = false
        var agreementUrl: String? = null
        var serviceUrl: String? = null
        var extraConfig: Map<String, Any>? = null
        var callback: Any? = null
        var listener: Any? = null
        /**
         * Readable from outside but written only through setPolicyUrl, just as appLabel is written
         * only through setAppName.
         */
        var policyUrl: String? = null
            private set
        var appLabel: String? = null
            private set
        private var tag: String? = null
        private var group: String? = null
        private var flavor: String? = null
        private var activityClass: Class<*>? = null
        private var notificationEnabled = false
        private var pushEnabled = false

        /**
         * Plain setter calls for the values that are private or have private setters, so Java
         * callers can set them too.
         */
        fun setPolicyUrl(url: String?) { policyUrl = url }
        fun setAppName(name: String?) { appLabel = name }
        fun setTag(tag: String) { this.tag = tag }
        fun setGroup(group: String) { this.group = group }
        fun setFlavor(flavor: String) { this.flavor = flavor }
        fun setActivityClass(activityClass: Class<*>) { this.activityClass = activityClass }
        fun setNotificationEnabled(enabled: Boolean) { notificationEnabled = enabled }
        fun setPushEnabled(enabled: Boolean) { pushEnabled = enabled }
    }
}
