// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), which no registry serves: only what the app calls.
// The stand-in serves no app downloads, so it calls none of the download callbacks and declares none.
package com.bytedance.sdk.openadsdk;

public interface TTAppDownloadListener {
}
