package com.xiang.yun.common.base.common.ad;

/** An ad request: names the ad position to load. */
public class XYAdRequest {
    public final String adId;

    public XYAdRequest(String adId) {
        this.adId = adId;
    }
}
