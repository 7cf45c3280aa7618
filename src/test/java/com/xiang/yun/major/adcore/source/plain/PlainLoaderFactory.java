package com.xiang.yun.major.adcore.source.plain;

import android.app.Activity;
import android.content.Context;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import unnamed.AdCallback;
import unnamed.AdContext;
import unnamed.AdLoaderFactory;
import unnamed.BaseStrategyConfig;

/** Test loaders of "Plain": answer at once, ad ids starting with "fail" fail; they cannot bid. */
public class PlainLoaderFactory implements AdLoaderFactory {
    @Override
    public AdLoader createLoader(Context context, AdContext source, PositionConfigBean.PositionConfigItem item,
                                 BaseStrategyConfig config, AdCallback callback, String handlerKey) {
        return new AdLoader(context, source, item, config, callback, handlerKey) {
            boolean loaded;

            @Override
            public void loadAd() {
                loaded = !item.getAdId().startsWith("fail");
                if (loaded) listener.onAdLoaded(); else listener.onAdFailed("no fill");
            }

            @Override public boolean isReady() { return loaded; }
            @Override public void showAd(Activity activity) { listener.onAdShowed(); }
            @Override public String getBiddingToken2() { return null; }
            @Override public Object buildJson() { return null; }
        };
    }
}
