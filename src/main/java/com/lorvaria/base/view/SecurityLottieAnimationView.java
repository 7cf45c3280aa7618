/*
 * Lottie view that installs its own failure listener as it is built.
 */
package com.lorvaria.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import com.airbnb.lottie.LottieAnimationView;

/**
 * 动画加载失败时隐藏自身，而不是让页面崩溃
 */
public class SecurityLottieAnimationView extends LottieAnimationView {

    public SecurityLottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The listener replaces Lottie's default failure handling; GONE also gives up the view's
        // layout space.
        setFailureListener(error -> {
            Log.w("SecurityLottie", "animation failed", error);
            setVisibility(GONE);
        });
    }
}
