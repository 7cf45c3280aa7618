/*
 * Shows a guide screen that loads a feed ad into the fl_feed_ad container, plays a finger
 * animation, reports an event and stores the time it was set up. A countdown timer is rebuilt on
 * every resume and cancelled on every pause. Tapping the confirm row once loads a second ad, whose
 * slot is chosen by a stored config flag. Failure, close or click on that ad starts
 * NewQuickenActivity and finishes this screen, and finish also writes false to a stored flag.
 */
package com.lorvaria.home.activity

import android.content.Intent
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.blizzard.tool.base.activity.AbstractActivity
import com.lorvaria.base.view.SecurityLottieAnimationView
import com.lorvaria.cleaner.module.home.newfunction.funcion.newquicken.NewQuickenActivity
import com.lorvaria.home.R
import com.lorvaria.home.databinding.ActivityHomeGuideBinding
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.xiang.yun.common.base.common.ad.XYAdRequest
import com.xiang.yun.major.adcore.core.XYAdHandler
import unnamed.AdCallback
import unnamed.AdError
import unnamed.EventReporter
import unnamed.GuideCountDownTimer
import unnamed.LottieHelper
import unnamed.MmkvStore
import unnamed.SpHelper
import unnamed.SimpleAdListener
import unnamed.SpTable
import unnamed.StringResolver

/**
 * @description :进入首页引导流程
 */
class HomeFeedAdGuideActivity : AbstractActivity(), View.OnClickListener {

    companion object {
        /**
         * Exposed as a static field so Java callers can read the MMKV key that initView writes the
         * setup time under.
         */
        @JvmField
        val timeKey = StringResolver.decode("")
    }

    /**
     * Casts the base class's binding, which getBinding supplies through inflateBinding.
     */
    private val guideBinding: ActivityHomeGuideBinding
        get() = binding as ActivityHomeGuideBinding

    /**
     * 信息流广告
     */
    private var feedAdHandler: XYAdHandler? = null

    /**
     * 点击了确认
     */
    private var confirmClicked: Boolean = false

    /**
     * Nothing in this class changes this value, so each resume starts a fresh 5000 ms countdown
     * rather than continuing the earlier one.
     */
    private var countdownMillis = 5000L

    private var countDownTimer: CountDownTimer? = null

    /**
     * 引导广告
     */
    private var guideAdHandler: XYAdHandler? = null

    override fun onPause() {
        super.onPause()
        // Stops the timer while the screen is in the background; onResume builds a new one.
        countDownTimer?.cancel()
    }

    override fun onResume() {
        super.onResume()

        // The old reference is replaced without a cancel here, which relies on onPause having
        // already cancelled it.
        val timer = GuideCountDownTimer(this, countdownMillis)
        countDownTimer = timer
        timer.start()
    }

    override fun getBinding(layoutInflater: LayoutInflater): ViewBinding {
        return inflateBinding(layoutInflater)
    }

    override fun finish() {
        super.finish()

        // Runs after every finish, including the one in launchQuickenAndFinish.
        SpHelper.putBoolean(StringResolver.decode(""), false)
    }

    override fun initData() {
        loadFeedAd()
    }

    override fun initView() {

        // Resets the guard, so the confirm row acts once for each time the view is set up.
        confirmClicked = false

        // lavFinger is nullable in the binding, so both steps use safe calls.
        guideBinding.lavFinger?.visibility = View.VISIBLE
        guideBinding.lavFinger?.let {
            LottieHelper.loadAnimation(it, StringResolver.decode(""))
        }

        guideBinding.llDialogConfirm.setOnClickListener(this@HomeFeedAdGuideActivity)

        EventReporter.report(StringResolver.decode(""), StringResolver.decode(""), StringResolver.decode(""))

        // Stores the setup time as epoch milliseconds under timeKey.
        MmkvStore.mmkv.encode(timeKey, System.currentTimeMillis())
    }

    override fun onClick(v: View?) {

        // With the guard, repeated taps neither start another guide ad load nor report the event
        // again. The click tracking below still runs for every click.
        if (v?.id == R.id.ll_dialog_confirm && !confirmClicked) {
            confirmClicked = true
            loadAdWithConfig()

            EventReporter.report(
                StringResolver.decode(""),
                StringResolver.decode(""),
                StringResolver.decode(""),
                StringResolver.decode(""),
                StringResolver.decode("")
            )
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    fun loadFeedAd() {

        // The handler is built only once, and later calls reuse it and simply call load again.
        if (feedAdHandler == null) {

            val xyAdCallback = AdCallback()
            xyAdCallback.setAdContainer(guideBinding.flFeedAd)

            feedAdHandler = XYAdHandler(this, XYAdRequest(StringResolver.decode("")), xyAdCallback, object : SimpleAdListener() {

                override fun onAdLoaded() {
                    super.onAdLoaded()

                    // The container is shown only after the ad loads and is hidden again when the
                    // ad closes.
                    guideBinding.flFeedAd.visibility = View.VISIBLE

                    feedAdHandler?.show(this@HomeFeedAdGuideActivity)
                }

                override fun onAdClosed() {
                    super.onAdClosed()

                    guideBinding.flFeedAd.visibility = View.GONE
                }
            })
        }
        feedAdHandler?.load()
    }

    fun loadAdWithConfig() {

        // 根据配置选择广告位
        val isEnabled = SpTable("sp_table_config").getBoolean(StringResolver.decode(""), true)

        // The stored flag defaults to true when no value is saved, which selects the first slot.
        val adId = if (isEnabled) StringResolver.decode("") else StringResolver.decode("")

        val xyAdCallback = AdCallback()

        // Each call replaces guideAdHandler with a new handler, but the onClick guard limits this
        // to one call per setup.
        guideAdHandler = XYAdHandler(this, XYAdRequest(adId), xyAdCallback, object : SimpleAdListener() {

            override fun onAdLoaded() {
                super.onAdLoaded()

                guideAdHandler?.show(this@HomeFeedAdGuideActivity)
            }

            override fun onAdShowFailed(error: AdError?) {
                super.onAdShowFailed(error)
                // A show failure (with or without an error), a load failure, a close and a click
                // all lead to the same exit.
                launchQuickenAndFinish()
            }

            override fun onAdFailed(msg: String?) {
                super.onAdFailed(msg)
                launchQuickenAndFinish()
            }

            override fun onAdShowed() {
                super.onAdShowed()
            }

            override fun onAdShowFailed() {
                super.onAdShowFailed()
                launchQuickenAndFinish()
            }

            override fun onAdClosed() {
                super.onAdClosed()
                launchQuickenAndFinish()
            }

            override fun onAdClicked() {
                super.onAdClicked()
                launchQuickenAndFinish()
            }

            override fun onVideoFinish() {
                super.onVideoFinish()
            }
        })
        guideAdHandler?.load()
    }

    private fun launchQuickenAndFinish() {
        // Several callbacks can fire for one ad, for example a click followed by a close. This
        // check makes only the first of them start NewQuickenActivity.
        if (isFinishing) return
        // setFlags replaces any flags already on the intent with FLAG_ACTIVITY_NEW_TASK, and the
        // extra is set to true.
        startActivity(Intent(this, NewQuickenActivity::class.java).putExtra(StringResolver.decode(""), true).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        finish()
    }

    /**
     * 加载布局并绑定视图，缺少视图时抛出异常
     */
    fun inflateBinding(layoutInflater: LayoutInflater): ActivityHomeGuideBinding {

        layoutInflater.let { inflater ->
            val root = inflater.inflate(R.layout.activity_home_guide, null, false)
            // The views are checked in a fixed order, and the first one missing is reported. For
            // example, if cl_dialog exists but fl_feed_ad does not, missingId is fl_feed_ad.
            val missingId = when {
                root.findViewById<ConstraintLayout>(R.id.cl_dialog) == null -> R.id.cl_dialog
                root.findViewById<FrameLayout>(R.id.fl_feed_ad) == null -> R.id.fl_feed_ad
                root.findViewById<ImageView>(R.id.imageView) == null -> R.id.imageView
                root.findViewById<SecurityLottieAnimationView>(R.id.lav_finger) == null -> R.id.lav_finger
                root.findViewById<LinearLayout>(R.id.ll_dialog_confirm) == null -> R.id.ll_dialog_confirm
                root.findViewById<TextView>(R.id.textView) == null -> R.id.textView
                root.findViewById<TextView>(R.id.tv_dialog_confirm) == null -> R.id.tv_dialog_confirm
                else -> return ActivityHomeGuideBinding(
                    root as LinearLayout,
                    root.findViewById(R.id.cl_dialog),
                    root.findViewById(R.id.fl_feed_ad),
                    root.findViewById(R.id.imageView),
                    root.findViewById(R.id.lav_finger),
                    root.findViewById(R.id.ll_dialog_confirm),
                    root.findViewById(R.id.textView),
                    root.findViewById(R.id.tv_dialog_confirm)
                )
            }
            // This is reached only when a view is missing, and the message names that view's
            // resource.
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
        }
    }

}
