/*
 * Shows a tappable profile picture: init inflates the layout, finds the image and edit button, and
 * wires both to forward clicks to one optional listener. fill either shows a default add-user
 * drawable for an empty source or loads the source with Glide, resized to the profile_view_size
 * dimension and circle-cropped. The edit button is hidden at the start of fill and shown again
 * only from Glide's success or failure callback.
 */
package alvovan.kids.learning.games.feature.onboarding.view.onboarding.screen;

import static com.bumptech.glide.request.RequestOptions.circleCropTransform;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.alvovan.lib.utils.LogUtils;

import alvovan.kids.learning.games.R;

public class OnboardingProfileView extends FrameLayout {
    ImageView profileImage;
    private ImageView profileEdit;
    /**
     * Set through setListener and possibly null, in which case taps on the image or the edit
     * button are ignored.
     */
    ProfileViewChangedListener listener;
    private int targetSize;


    public OnboardingProfileView(Context context) {
        super(context);
        init();
    }

    public OnboardingProfileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.onboarding_profile_view, this);
        profileImage = findViewById(R.id.profile_image);
        profileEdit = findViewById(R.id.edit_profile_button);

        setListeners();
        // Read after inflation and used as both width and height in the Glide override, so the
        // requested image is square at this pixel size.
        targetSize = (int) getResources().getDimension(R.dimen.profile_view_size);
        // FrameLayout skips its own drawing by default; this turns that drawing back on.
        setWillNotDraw(false);

    }


    private void setListeners() {
        profileImage.setOnClickListener(view -> {
            if (listener != null) listener.onClicked();
        });
        profileEdit.setOnClickListener(view -> {
            if (listener != null) listener.onClicked();
        });
    }


    public void fill(String src) {
        // A GONE view returns at once, so neither the image nor the edit button's visibility
        // changes.
        if (getVisibility() == GONE) return;
        // In the empty-source branch the button stays hidden, because only the Glide callbacks
        // make it visible again.
        profileEdit.setVisibility(GONE);

        if (TextUtils.isEmpty(src)) {
            profileImage.setImageResource(R.drawable.onboarding_add_user);
        } else {
            // DATA caches the fetched source data on disk, so the resize and circle crop are
            // applied again on each load.
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA);
            options = options.override(targetSize, targetSize).fitCenter();
            LogUtils.log("Updating profile image...");

            // Bails out before starting Glide if the view has no context, leaving the edit button
            // hidden.
            if (getContext() == null) {
                return;
            }

            Glide.with(getContext()).load(src).apply(options).apply(circleCropTransform()).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    Log.e("", "onLoadFailed: GLIDE ERROR " + e);
                    profileEdit.setVisibility(VISIBLE);
                    // Returning false lets Glide carry on with its normal handling of the target
                    // after this callback.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    Log.e("", "onResourceReady: GLIDE SUCCESS");
                    profileEdit.setVisibility(VISIBLE);
                    return false;
                }
            }).into((ImageView) findViewById(R.id.profile_image));


        }
    }



    public void setListener(ProfileViewChangedListener listener) {
        this.listener = listener;
    }


    public interface ProfileViewChangedListener {
        void onClicked();
    }
}
