/*
 * Base fragment for screens that let a parent replace the account's profile picture.
 * changeParentPicture opens the image cropper, asking for camera permission first when the cropper
 * needs it. The crop result arrives in onActivityResult, which hands the cropped URI to
 * parentImageUpdated. That method shows the local image at once through updatePicture, then
 * uploads it. On upload success the returned URL is sent to the server, and on failure the stored
 * picture is shown again. When the device is offline, the fragment navigates to the play-offline
 * screen.
 */
package alvovan.kids.learning.games.feature.shared.view

import android.Manifest
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.net.Uri
import androidx.navigation.fragment.findNavController
import com.theartofdev.edmodo.cropper.CropImage
import com.alvovan.lib.extensions.safeNavigate
import com.alvovan.lib.feature.view.ConnectionAwareFragment
import com.alvovan.lib.listeners.QuickRegisterListener
import com.alvovan.lib.managers.AmazonAvatarUpload
import com.alvovan.lib.managers.LoginManager
import com.alvovan.lib.managers.RequestsManager
import alvovan.kids.learning.games.MainNavGraphDirections

abstract class ProfilePictureFragment : ConnectionAwareFragment() {

    /**
     * Subclasses override this to display the picture path they are given; the default does
     * nothing with it.
     */
    open val updatePicture: (String) -> Unit = {}

    override val performOnOffline: () -> Unit = {
        findNavController().safeNavigate(MainNavGraphDirections.actionGlobalPlayOfflineFragment())
    }

    internal fun changeParentPicture() {
        context?.let {
            if (CropImage.isExplicitCameraPermissionRequired(it)) {
                // The result arrives in onRequestPermissionsResult under the same code, 2011.
                requestPermissions(
                    /* permissions = */
                    arrayOf(Manifest.permission.CAMERA), /* requestCode = */2011
                )
            } else {
                CropImage.activity().start(/* context = */it,/* fragment = */this)
            }
        }
    }

    fun fillUserIcon(uri: Uri? = null) {
        val loginManager = LoginManager.getInstance()
        loginManager.currentAccount?.apply {
            // A given URI takes precedence over the account's stored picture. If the chosen value
            // is null, an empty string is passed.
            updatePicture((if (uri != null) uri.path else picture) ?: "")
        }
    }

    private fun parentImageUpdated(uri: Uri) {
        fillUserIcon(uri)
        val loginManager = LoginManager.getInstance()
        loginManager.currentAccount?.let { account ->
            account.userName?.let {
                // The file is named after the user name, so a user name of kid1 uploads kid1.png.
                // Nothing is uploaded unless there is a current account with a user name.
                AmazonAvatarUpload.getInstance().uploadFile(uri, "${it}.png", object :
                    AmazonAvatarUpload.FileProgressListener {
                    override fun onDone(url: String) {
                        RequestsManager.getInstance().updatePicture(url, object : QuickRegisterListener{
                            override fun onSuccess(result: Any, isFirstMerge: Boolean) {

                            }

                            override fun onError(reason: String) {

                            }
                        })
                    }

                    override fun onError(error: String) {
                        // The upload failed, so the stored picture is shown again.
                        activity?.runOnUiThread { fillUserIcon() }
                    }

                    override fun onProgress(progress: Array<String>) {

                    }
                } )
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The cropper is started for this code whatever the grant results hold.
        if (requestCode == 2011) {
            context?.let {
                CropImage.activity().start(it, this)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            val result = CropImage.getActivityResult(data)
            result?.apply {
                // Any other result code, such as a cancelled crop, leaves the picture unchanged.
                when (resultCode) {
                    RESULT_OK -> {
                        val resultUri = result.uri
                        parentImageUpdated(resultUri)
                    }

                    CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE -> {
                        error.printStackTrace()
                    }
                }
            }
        }
    }
}
