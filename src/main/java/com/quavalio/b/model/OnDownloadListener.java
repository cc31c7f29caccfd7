/*
 * Callbacks for a file download: progress updates, the finished file, or a failure.
 */
package com.quavalio.b.model;

import java.io.File;

/**
 * 下载监听
 */
public interface OnDownloadListener {
    void onDownloadSuccess(File file);

    void onDownloading(int progress);

    void onDownloadFailed();
}
