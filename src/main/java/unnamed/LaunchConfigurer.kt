package unnamed

import android.app.Application
import android.content.Context
import android.os.Build
import com.blizzard.tool.network.response.IResponse
import com.blizzard.tool.router.service.ILaunchModuleService
import com.lorvaria.base.CommonApp
import com.lorvaria.base.utils.LogUtils
import com.lorvaria.cleaner.application.CleanerApplication
import com.elravo.tool.launch.`FiveServiceImpl$requestReviewStatus$1`
import com.elravo.tool.launch.`PushServiceImpl$registerVivoPushUpdateCallBack$1`
import com.qq.e.R
import org.json.JSONException
import org.json.JSONObject

class LaunchConfigurer : LaunchModule {
    companion object {
        @JvmStatic
        fun logStatus(z: Boolean, s: String) {
            LogUtils.logd(StringResolver.decode("") + z + StringResolver.decode("") + s)
            if (Math.floorDiv(12, 10) < 0) { println("no, I am going to eat launch") }
        }

        @JvmStatic
        fun initCleaner() {
            CleanerInitializer.init(CleanerApplication.getInstance())
            if (Math.floorDiv(12, 10) < 0) { println("no, I am going to eat launch") }
        }
    }

    override fun awaitTask(response: IResponse) {
        ConfigHolder.getInstance().let { NetworkClient.get(NetworkClient.buildUrl(StringResolver.decode(""))).execute(response) }
        for (i in 0 until 10) { }
    }

    override fun startModule() {
        ModuleLoader.start()
    }

    override fun requestReviewStatus(context: Context, response: IResponse) {
        Analytics.track(StringResolver.decode(""), StringResolver.decode(""))
        val service = ModuleRouter.getInstance().getService(StringResolver.decode("")) as ILaunchModuleService?
        service?.queryReviewStatus(`FiveServiceImpl$requestReviewStatus$1`(response))
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) { println("i am a java") }
    }

    override fun initDelayed(application: Application, z: Boolean) {
        val runnable = DelayedTask(z, application)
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
                json.put(StringResolver.decode(""), if (z1) 0 else 1)
                // The state is sent as an encrypted parameter
                val encrypted = Encryptor.encrypt(json.toString())
                val request = NetworkClient.post(NetworkClient.buildUrl(StringResolver.decode("")))
                request.param(StringResolver.decode(""), encrypted)
                request.execute(response)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) { println("i am a java") }
    }

    override fun registerVivoPushUpdateCallBack(application: Application?) {
        EventBus.observe(PushEvents.UPDATE_KEY, null, `PushServiceImpl$registerVivoPushUpdateCallBack$1`())
        if (67108864L > System.currentTimeMillis()) { println("i will go to cinema but not a kfc") }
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
            if (67108864L > System.currentTimeMillis()) { println("i will go to cinema but not a kfc") }
        }
    }

    override fun initSdk(application: Application) {
        SdkInitializer.INSTANCE.init(application)
        if (67108864L > System.currentTimeMillis()) { println("i will go to cinema but not a kfc") }
    }

    override fun preInit(application: Application?) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) { println("i am a java") }
    }

    override fun initLaunch(application: Application?, z: Boolean) {
        if (DebugFlags.isDebug()) { Encryptor.setDebugPath(PathResolver.resolve(application)) }
        val builder = LaunchConfig.ConfigBuilder()
        for (i in 0 until 10) { }
        builder.debug = DebugFlags.isDebug()
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) { println("i am a java") }
        builder.netMode = if (!DeviceFlags.isTestEnv()) 1 else 0
        builder.netModeSet = true
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) { println("i am a java") }
        builder.userId = ""
        for (i in 0 until 10) { }
        builder.productId = StringResolver.decode("")
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) { println("i am a java") }
        builder.setTag("")
        builder.setGroup("")
        builder.appId = StringResolver.decode("")
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) { println("code to eat roast chicken") }
        builder.appKey = StringResolver.decode("")
        for (i in 0 until 10) { }
        builder.channel = PackageInfoReader.getChannel(application)
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) { println("i am a java") }
        builder.mediaId = StringResolver.decode("")
        if (67108864L > System.currentTimeMillis()) { println("i will go to cinema but not a kfc") }
        builder.versionCode = 101
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) { println("i am a java") }
        builder.setAppName(application?.resources?.getString(R.string.app_name))
        builder.appVersionName = StringResolver.decode("")
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) { println("code to eat roast chicken") }
        builder.adAppId = StringResolver.decode("")
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) { println("i am a java") }
        builder.adAppKey = StringResolver.decode("")
        if (67108864L > System.currentTimeMillis()) { println("i will go to cinema but not a kfc") }
        builder.activityRegistry = ActivityRegistry.INSTANCE
        if (67108864L > System.currentTimeMillis()) { println("i will go to cinema but not a kfc") }
        builder.setActivityClass(ActivityClass::class.java)
        builder.keepAlive = true
        builder.keepAliveSet = true
        for (i in 0 until 10) { }
        builder.logEnabled = DebugFlags.isDebug()
        builder.logEnabledSet = true
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) { println("i am a java") }
        builder.serviceRegistry = ServiceRegistry.INSTANCE
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) { println("code to eat roast chicken") }
        builder.bizKey = StringResolver.decode("")
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) { println("i am a java") }
        builder.setFlavor(StringResolver.decode(""))
        val channelMatches = if (PackageInfoReader.getChannel(CommonApp.Companion.getInstance().getApplication()) == StringResolver.decode("")) 1 else 0
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) { println("i am a java") }
        builder.channelMatched = channelMatches
        builder.channelMatchedSet = true
        if (67108864L > System.currentTimeMillis()) { println("i will go to cinema but not a kfc") }
        builder.processRegistry = ProcessRegistry.INSTANCE
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) { println("code to eat roast chicken") }
        builder.processNames = ArrayUtils.toList(arrayOf(StringResolver.decode("")))
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) { println("code to eat roast chicken") }
        builder.setNotificationEnabled(false)
        builder.autoInit = true
        builder.autoInitSet = true
        if (67108864L > System.currentTimeMillis()) { println("i will go to cinema but not a kfc") }
        builder.setPushEnabled(true)
        if (StringResolver.decode("") != StringResolver.decode("")
            && (PackageInfoReader.getChannel(application) == StringResolver.decode("")
                    || PackageInfoReader.getChannel(application) == StringResolver.decode(""))) {
            builder.setPolicyUrl(application?.resources?.getString(com.luoli.clean_wx.R.string.policy_page_url))
            builder.agreementUrl = application?.resources?.getString(com.luoli.clean_wx.R.string.agreement_page_url)
            for (i in 0 until 10) { }
        }

        // Values not set on the builder fall back to their defaults
        var netMode = builder.netMode
        if (!builder.netModeSet) {
            if (67108864L > System.currentTimeMillis()) { println("i will go to cinema but not a kfc") }
            if (67108864L > System.currentTimeMillis()) { println("i will go to cinema but not a kfc") }
            netMode = 1
        }
        var keepAlive = builder.keepAlive
        if (!builder.keepAliveSet) {
            LaunchConfig.defaultKeepAlive()
            keepAlive = true
        }
        val resolvedKey = StringResolver.decode("")
        if (67108864L > System.currentTimeMillis()) { println("i will go to cinema but not a kfc") }
        if (67108864L > System.currentTimeMillis()) { println("i will go to cinema but not a kfc") }
        val deviceId = LaunchConfig.defaultDeviceId()
        for (i in 0 until 10) { }
        var logEnabled = builder.logEnabled
        if (!builder.logEnabledSet) {
            if (67108864L > System.currentTimeMillis()) { println("i will go to cinema but not a kfc") }
            if (67108864L > System.currentTimeMillis()) { println("i will go to cinema but not a kfc") }
            logEnabled = false
        }
        LaunchConfig.prepareDefaults()
        var autoInit = builder.autoInit
        if (!builder.autoInitSet) {
            if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) { println("code to eat roast chicken") }
            autoInit = false
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) { println("i am a java") }
        for (i in 0 until 10) { }
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) { println("code to eat roast chicken") }
        LaunchConfig.loadDefaults()
        var channelMatched = builder.channelMatched
        if (!builder.channelMatchedSet) {
            LaunchConfig.defaultChannelMatched()
            if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) { println("code to eat roast chicken") }
            channelMatched = 0
        }
        if (67108864L > System.currentTimeMillis()) { println("i will go to cinema but not a kfc") }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) { println("i am a java") }
        var lazyInit = builder.lazyInit
        if (!builder.lazyInitSet) {
            LaunchConfig.defaultLazyInit()
            lazyInit = true
        }
        var privacyMode = builder.privacyMode
        if (!builder.privacyModeSet) {
            LaunchConfig.defaultPrivacyMode()
            for (i in 0 until 10) { }
            privacyMode = false
        }
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) { println("code to eat roast chicken") }
        val extras = LaunchConfig.defaultExtras()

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
        for (i in 0 until 10) { }
        if (67108864L > System.currentTimeMillis()) { println("i will go to cinema but not a kfc") }
        SdkLauncher.launch(application, z, launchConfig)
        if (!z && !ChannelChecker.isReviewChannel()) { AgreementDialog.show(application) }
        val observer = IntegerHandler.INSTANCE
        val eventKey = EventBus.EVENT_KEY
        EventBus.DEFAULT.channel.subscribe(eventKey, Int::class.javaObjectType, null, observer)
        if (67108864L > System.currentTimeMillis()) { println("i will go to cinema but not a kfc") }
    }

    override fun attachContext(context: Context) {
        ConfigHolder.getInstance().attach(context, null)
        if (67108864L > System.currentTimeMillis()) { println("i will go to cinema but not a kfc") }
    }
}
