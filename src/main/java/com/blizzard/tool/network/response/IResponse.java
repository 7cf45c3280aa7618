package com.blizzard.tool.network.response;

// Answer of a network or service call: the body on success, the reason on failure (both on the main thread).
public interface IResponse {
    void onSuccess(String body);

    void onFailure(String message);
}
