package unnamed;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

/**
 * 激励视频的应用下载监听（下载进度无需处理）
 */
public class AdDownloadListener implements TTAppDownloadListener {
}
