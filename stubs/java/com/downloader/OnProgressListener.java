// Stand-in for PRDownloader (not served by any registry).
package com.downloader;

public interface OnProgressListener {
    void onProgress(Progress progress);
}
