package com.elravo.tool.launch;

import com.blizzard.tool.network.response.IResponse;
import com.blizzard.tool.router.service.ILaunchModuleService;

import unnamed.ChannelChecker;
import unnamed.StringResolver;

// The launch module's router service, registered by ModuleLoader.start().
public class LaunchModuleServiceImpl implements ILaunchModuleService {
    // Its route, hidden like the caller's (LaunchConfigurer.requestReviewStatus).
    public static final String PATH = StringResolver.decode("");

    @Override
    public void queryReviewStatus(IResponse response) {
        response.onSuccess(String.valueOf(ChannelChecker.isReviewChannel()));
    }
}
