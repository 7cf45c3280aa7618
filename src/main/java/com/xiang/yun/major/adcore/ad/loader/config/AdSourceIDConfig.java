package com.xiang.yun.major.adcore.ad.loader.config;

/** Server-given credentials of one ad platform. */
public class AdSourceIDConfig {
    public String platform;
    public String appId;
    public String appKey;
    public String appSecret;
}
