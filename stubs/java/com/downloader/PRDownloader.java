// Stand-in for PRDownloader (not served by any registry): downloads a URL to a file with the
// served OkHttp on a background thread, reporting progress and the result on the main thread.
package com.downloader;

public final class PRDownloader {
    private PRDownloader() {}

    public static DownloadRequest download(String url, String dirPath, String fileName) {
        return new DownloadRequest(url, dirPath, fileName);
    }
}
