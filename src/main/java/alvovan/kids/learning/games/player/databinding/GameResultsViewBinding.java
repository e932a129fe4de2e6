/*
 * Exposes the results popup's views as typed, non-null fields, and offers static factories that
 * either inflate the game_results_view layout or attach to a view that already holds it. Every
 * inflate path ends in ViewDataBinding.inflateInternal and every bind path in
 * ViewDataBinding.bind, always with the same layout id. Each overload without a component argument
 * passes DataBindingUtil.getDefaultComponent() to the deprecated overload that takes one. The
 * class is abstract: a subclass resolves each view and hands it to the protected constructor,
 * which only stores it. Because the fields are final, the references stay fixed for the life of
 * the binding object.
 */
package alvovan.kids.learning.games.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvovan.lib.views.NextGameButtonWithProgress;

import alvovan.kids.learning.games.player.R;

public abstract class GameResultsViewBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout dialogContainer;

    @NonNull
    public final Button followButton;

    @NonNull
    public final TextView noStarsMessage;

    @NonNull
    public final ConstraintLayout popupContainer;

    @NonNull
    public final NextGameButtonWithProgress progressWheel;

    @NonNull
    public final ImageButton replayBtn;

    @NonNull
    public final TextView scoreDescription;

    @NonNull
    public final TextView scoreText;

    @NonNull
    public final ImageView shareBtn;

    @NonNull
    public final ImageView star1ImageView;

    @NonNull
    public final ImageView star2ImageView;

    @NonNull
    public final ImageView star3ImageView;

    @NonNull
    public final Guideline starGuidelineTop;

    /**
     * _localFieldCount goes straight to ViewDataBinding. The thirteen views must already be
     * resolved, because they are taken by position: a subclass that swaps two arguments of the
     * same type would bind the wrong view to a field without any error.
     */
    protected GameResultsViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     ConstraintLayout dialogContainer, Button followButton, TextView noStarsMessage,
                                     ConstraintLayout popupContainer, NextGameButtonWithProgress progressWheel,
                                     ImageButton replayBtn, TextView scoreDescription, TextView scoreText,
                                     ImageView shareBtn, ImageView star1ImageView, ImageView star2ImageView,
                                     ImageView star3ImageView, Guideline starGuidelineTop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dialogContainer = dialogContainer;
        this.followButton = followButton;
        this.noStarsMessage = noStarsMessage;
        this.popupContainer = popupContainer;
        this.progressWheel = progressWheel;
        this.replayBtn = replayBtn;
        this.scoreDescription = scoreDescription;
        this.scoreText = scoreText;
        this.shareBtn = shareBtn;
        this.star1ImageView = star1ImageView;
        this.star2ImageView = star2ImageView;
        this.star3ImageView = star3ImageView;
        this.starGuidelineTop = starGuidelineTop;
    }

    /**
     * root and attachToRoot are passed through unchanged, so they work the same as in
     * LayoutInflater.inflate. With attachToRoot false, the caller still has to add getRoot() to a
     * parent.
     */
    @NonNull
    public static GameResultsViewBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GameResultsViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<GameResultsViewBinding>inflateInternal(inflater, R.layout.game_results_view, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent and attachToRoot false, so the popup is not added to any container
     * until the caller places getRoot() somewhere.
     */
    @NonNull
    public static GameResultsViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GameResultsViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<GameResultsViewBinding>inflateInternal(inflater, R.layout.game_results_view, null, false, bindingComponent);
    }

    /**
     * Use this when the layout was inflated by other means. It supplies the default component and
     * relies on the deprecated overload below for the cast to this type.
     */
    public static GameResultsViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GameResultsViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (GameResultsViewBinding)bind(bindingComponent, view, R.layout.game_results_view);
    }
}
