// Stand-in for PRDownloader (not served by any registry): why a download failed.
package com.downloader;

/**
 * Lacks the real isServerError and isConnectionError, so callers tell failures apart by which
 * field is set.
 */
public class Error {
    private int responseCode;
    private String serverErrorMessage;
    private Throwable connectionException;

    void setServerError(int responseCode, String serverErrorMessage) {
        this.responseCode = responseCode;
        this.serverErrorMessage = serverErrorMessage;
    }

    void setConnectionException(Throwable connectionException) {
        this.connectionException = connectionException;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getServerErrorMessage() {
        return serverErrorMessage;
    }

    public Throwable getConnectionException() {
        return connectionException;
    }
}
