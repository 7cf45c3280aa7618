package com.blizzard.tool.router.service;

import com.blizzard.tool.network.response.IResponse;

// Router service of the launch module.
public interface ILaunchModuleService {
    // Answers whether the app is in store review ("true"/"false").
    void queryReviewStatus(IResponse response);
}
