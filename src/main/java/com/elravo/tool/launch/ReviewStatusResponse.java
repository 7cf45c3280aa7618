package com.elravo.tool.launch;

import com.blizzard.tool.network.response.IResponse;

// Callback of LaunchConfigurer.requestReviewStatus: hands the review status on to the caller's response.
public class ReviewStatusResponse implements IResponse {
    private final IResponse response;

    public ReviewStatusResponse(IResponse response) {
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
