package com.elravo.tool.launch;

import com.blizzard.tool.network.response.IResponse;

// Callback of LaunchConfigurer.requestReviewStatus: hands the review status on to the caller's response.
public class FiveServiceImpl$requestReviewStatus$1 implements IResponse {
    private final IResponse response;

    public FiveServiceImpl$requestReviewStatus$1(IResponse response) {
        this.response = response;
    }

    @Override
    public void onSuccess(String body) {
        response.onSuccess(body);
    }

    @Override
    public void onFailure(String message) {
        response.onFailure(message);
    }
}
