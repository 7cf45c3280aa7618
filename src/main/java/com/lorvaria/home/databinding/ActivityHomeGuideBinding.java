/*
 * View binding of the home guide screen. It holds the root LinearLayout and the views inside it,
 * all handed ready-made to the constructor, and returns the root from getRoot.
 */
package com.lorvaria.home.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorvaria.base.view.SecurityLottieAnimationView;

public final class ActivityHomeGuideBinding implements ViewBinding {
    /**
     * Private, with getRoot returning the narrower LinearLayout type, which the ViewBinding
     * interface allows as a covariant return.
     */
    private final LinearLayout rootView;
    public final ConstraintLayout clDialog;
    public final FrameLayout flFeedAd;
    public final ImageView imageView;
    /**
     * The finger animation uses the failure-tolerant Lottie view, which hides itself if its
     * animation cannot load.
     */
    public final SecurityLottieAnimationView lavFinger;
    public final LinearLayout llDialogConfirm;
    public final TextView textView;
    public final TextView tvDialogConfirm;

    public ActivityHomeGuideBinding(LinearLayout rootView, ConstraintLayout clDialog, FrameLayout flFeedAd,
                                    ImageView imageView, SecurityLottieAnimationView lavFinger,
                                    LinearLayout llDialogConfirm, TextView textView, TextView tvDialogConfirm) {
        this.rootView = rootView;
        this.clDialog = clDialog;
        this.flFeedAd = flFeedAd;
        this.imageView = imageView;
        this.lavFinger = lavFinger;
        this.llDialogConfirm = llDialogConfirm;
        this.textView = textView;
        this.tvDialogConfirm = tvDialogConfirm;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
