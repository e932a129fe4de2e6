// Stand-in for PRDownloader (not served by any registry): one download.
package com.downloader;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadRequest {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final String url;
    private final File file;
    private OnProgressListener progressListener;

    DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.file = new File(dirPath, fileName);
    }

    public DownloadRequest build() {
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        progressListener = listener;
        return this;
    }

    /**
     * Always downloads from the first byte, while the real library can pause and resume a partial
     * download.
     */
    public int start(OnDownloadListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Error error = new Error();
            try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful()) {
                    error.setServerError(response.code(), response.body() == null ? response.message() : response.body().string());
                    main.post(() -> listener.onError(error));
                    return;
                }
                long total = response.body().contentLength();
                File dir = file.getParentFile();
                if (dir != null) dir.mkdirs();
                File temp = new File(file.getPath() + ".temp");
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(temp)) {
                    byte[] buffer = new byte[8192];
                    long current = 0;
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        current += n;
                        if (progressListener != null) {
                            Progress progress = new Progress(current, total);
                            main.post(() -> progressListener.onProgress(progress));
                        }
                    }
                }
                if (!temp.renameTo(file)) throw new IOException("Could not write " + file);
                main.post(listener::onDownloadComplete);
            } catch (IOException e) {
                error.setConnectionException(e);
                main.post(() -> listener.onError(error));
            }
        }).start();
        // The id hashes only the target path, where the real library also uses the URL, so
        // different URLs to one file share an id here.
        return file.getPath().hashCode();
    }
}
