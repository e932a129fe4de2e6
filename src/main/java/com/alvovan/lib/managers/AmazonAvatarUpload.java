/*
 * Uploads a local image file to Amazon S3 and reports progress, the resulting object URL, or an
 * error to a FileProgressListener. Each upload first fetches the configurations through a use case
 * resolved from Koin. It then rebuilds credentials from that configuration and the logged-in
 * account, builds an S3 client from them, and starts a TransferUtility upload. The target bucket
 * and the folder prefix of the object key are looked up by id in the configuration's paths list.
 * The credentials and client fields belong to the single instance, so every upload shares them,
 * and each new configuration result overwrites them.
 */
package com.alvovan.lib.managers;

import android.net.Uri;
import android.util.Log;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.Protocol;
import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferNetworkLossHandler;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.CannedAccessControlList;
import com.alvovan.lib.application.AlvoVanApplication;
import com.alvovan.lib.repository.model.Account;
import com.alvovan.lib.repository.usecase.GetConfigurationsUseCase;
import com.alvovan.lib.server.ConfigurationsResponse;
import com.alvovan.lib.server.Path;

import java.io.File;
import java.util.List;

import org.koin.java.KoinJavaComponent;

public class AmazonAvatarUpload {

    private static final String PUBLISH_BUCKET_KEY = "publish_bucket";
    private static final String PROFILE_PICTURES_BUCKET_KEY = "profile_pictures";
    private static final String TAG = "AmazonAvatarUpload";
    /**
     * Set by createS3Credentials and createS3Client. The completion callback reads s3Client when
     * it fires, not when the upload starts, so it uses whichever client the most recent upload
     * built.
     */
    private AWSCredentials awsCredentials;
    private AmazonS3 s3Client;

    private static AmazonAvatarUpload amazonAvatarUpload = null;

    /**
     * Created on the first call and kept afterwards; later calls return the same object.
     */
    public static AmazonAvatarUpload getInstance() {
        if (amazonAvatarUpload == null) {
            amazonAvatarUpload = new AmazonAvatarUpload();
        }
        return amazonAvatarUpload;
    }

    // Uploads a single file to a given bucket.
    public void uploadFile(final Uri imageLocalUri, final String resultKey, FileProgressListener listener) {

        //  Get Configurations object to initiate AWS upload
        ((GetConfigurationsUseCase) KoinJavaComponent.get(GetConfigurationsUseCase.class))
                .execute()
                .subscribe(configurationsResponse -> {
                    // Sets up the SDK's network-loss handling, which pauses and resumes transfers
                    // on connectivity changes; it is obtained before the TransferUtility is built.
                    TransferNetworkLossHandler.getInstance(AlvoVanApplication.getAppContext());

                    // Credentials and client are made anew for each upload, from the account
                    // logged in now.
                    awsCredentials = null;
                    s3Client = null;
                    //createS3Credentials must be called before createS3Client
                    createS3Credentials(configurationsResponse);
                    createS3Client();

                    // The transfer utility uses the client just built, so the upload runs with the
                    // credentials derived from this configuration and the current account.
                    TransferUtility transferUtility = TransferUtility.builder()
                            .s3Client(s3Client)
                            .context(AlvoVanApplication.getApplicationInstance().getBaseContext())
                            .build();

                    // Folder and bucket are the titles of the path entries whose ids are
                    // profile_pictures and publish_bucket; a folder titled avatars with resultKey
                    // 7.png gives the object key avatars/7.png.
                    String amazonPathAvatarsFolder = getPathsEntry(PROFILE_PICTURES_BUCKET_KEY, configurationsResponse);
                    String useResultKey = amazonPathAvatarsFolder + "/" + resultKey;

                    // The file is opened from the URI's path, so the URI must carry a local file
                    // path. PublicRead grants read access to everyone, so the plain object URL
                    // returned on completion can be opened by anyone.
                    TransferObserver uploader = transferUtility.upload(
                            getPathsEntry(PUBLISH_BUCKET_KEY, configurationsResponse),
                            useResultKey,
                            new File(imageLocalUri.getPath()),
                            CannedAccessControlList.PublicRead);

                    uploader.setTransferListener(new TransferListener() {

                        @Override
                        public void onStateChanged(int id, TransferState state) {
                            // Only the COMPLETED state is forwarded, and only when a listener was
                            // given; the URL is built from the same bucket and key the upload
                            // used.
                            if (state == TransferState.COMPLETED && listener!= null) {
                                String resultUrl = s3Client.getUrl(getPathsEntry(PUBLISH_BUCKET_KEY, configurationsResponse), useResultKey).toExternalForm();
                                listener.onDone(resultUrl);
                            }
                        }

                        @Override
                        public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                            // Example: 512 of 2048 bytes gives 25.0, sent as the string 25; 1023
                            // of 2048 gives 49.95, sent as 49 because the int cast drops the
                            // fraction.
                            float percentageFinished = (float) bytesCurrent / bytesTotal * 100.0f;
                            // The first element is a fixed status text, the second the
                            // whole-number percentage.
                            String[] message = new String[2];
                            message[0] = "Uploading...";
                            message[1] = String.valueOf((int) percentageFinished);
                            listener.onProgress(message);
                        }

                        @Override
                        public void onError(int id, Exception ex) {
                            // Transfer errors are logged with the transfer id, and only the
                            // exception message is passed on.
                            Log.e(TAG, "Upload error with id " + id, ex);
                            listener.onError(ex.getMessage());
                        }
                    });


                }, throwable -> {
                    // If the configurations cannot be fetched, the upload ends here before any
                    // credentials, client or transfer are created.
                    Log.e(TAG, "Upload error with id ", throwable);
                    listener.onError(throwable.getMessage());
                });
    }


    /**
     * Leaves existing credentials in place; otherwise combines the key from the configuration with
     * the password from the logged-in account. When either part is null it logs and returns, and
     * awsCredentials stays null.
     */
    private void createS3Credentials(ConfigurationsResponse configurationsResponse) {
        if (awsCredentials != null) {
            return;
        }

        String accessKeyID = getAWSKey(configurationsResponse);
        String secret = getAWSPassword();
        if (accessKeyID == null || secret == null) {
            Log.e(TAG, "Can't create AWS Credentials. is user logged in?");
            return;
        }

        awsCredentials = new BasicAWSCredentials(accessKeyID, secret);
    }


    /**
     * Builds the client only when none exists, from the current credentials, with HTTPS, a 60000
     * ms (one minute) socket timeout and the US East 1 region.
     */
    private void createS3Client() {
        if (s3Client == null) {
            ClientConfiguration clientConfig = new ClientConfiguration();
            clientConfig.setSocketTimeout(60000);
            Log.d(TAG, "doInBackground: UploadCenter: " + clientConfig.getSocketTimeout());
            clientConfig.setProtocol(Protocol.HTTPS);
            s3Client = new AmazonS3Client(awsCredentials, Region.getRegion(Regions.US_EAST_1), clientConfig);
        }
    }

    // This method is used to get AccessKeyID
    private String getAWSKey(ConfigurationsResponse configurations) {
        // The key is the map key reversed with the hash appended: map key abc with hash XY gives
        // cbaXY. Missing configuration data, or any exception such as a null map key, gives null.
        if (configurations != null && configurations.getData() != null) {
            try {
                String mapKey = configurations.getData().getMapKey();
                StringBuilder mapKeyReverse = new StringBuilder(mapKey);
                mapKey = mapKeyReverse.reverse().toString();
                return mapKey + configurations.getData().getHash();
            } catch (Exception exception) {
                Log.e(TAG, "getAWSKey", exception);
            }
        }
        return null;
    }


    // This method is used to get Password
    private String getAWSPassword() {

        // Requires a logged-in user. The password is the old token reversed, followed by the new
        // token: old ab with new CD gives baCD. A null account or token, or any other exception,
        // is printed and null is returned.
        if (LoginManager.getInstance() != null && LoginManager.getInstance().isLoggedIn()) {
            Account currentAccount = null;
            try {
                currentAccount = LoginManager.getInstance().getCurrentAccount();
                StringBuilder oldToken = new StringBuilder(currentAccount.getOld_token());
                String passwordString = oldToken.reverse().toString();
                return passwordString + currentAccount.getNew_token();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Log.e(TAG, "User not logged in. Can not create AWS password");
        }
        return null;
    }

    /**
     * Returns the title of the first path whose id equals key, scanning in list order. No match,
     * missing data, or an exception such as a null list or id gives null.
     */
    private String getPathsEntry(String key, final ConfigurationsResponse configurations) {

        if (configurations != null && configurations.getData() != null) {
            try {
                List<Path> paths = configurations.getData().getPaths();
                for (Path path : paths) {
                    if (path.getId().equals(key)) {
                        return path.getTitle();
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return null;
    }


    /**
     * onProgress receives a two-element array of status text and percentage; onDone receives the
     * object URL after completion.
     */
    public interface FileProgressListener {

        void onProgress(String message[]);

        void onDone(String resultUrl);

        void onError(String errorMessage);

    }
}
