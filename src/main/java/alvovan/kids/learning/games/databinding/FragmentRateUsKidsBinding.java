/*
 * Holds typed references to the views of the rate-us layout and offers static factories that
 * either inflate that layout or wrap a view that is already inflated. The shorter inflate and bind
 * overloads forward to the deprecated component-taking ones, passing DataBindingUtil's default
 * component. Those overloads cast the result of the library's inflateInternal or bind to this
 * type. The class declares no bindable variables, so there is nothing to bind beyond the views.
 */
package alvovan.kids.learning.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import alvovan.kids.learning.games.R;

public abstract class FragmentRateUsKidsBinding extends ViewDataBinding {

    public final Button buttonBackground;
    public final View buttonClickArea;
    public final Guideline buttonGuideline;
    public final AppCompatTextView buttonSubtitle;
    public final AppCompatTextView buttonTitle;
    public final ImageView closeButton;
    public final ConstraintLayout containerLayout;
    public final TextView feedback;
    public final Space subtitleGuideline;


    /**
     * The views arrive already cast from the subclass's slot array. Each one is assigned once to a
     * final field, and the container parameter is stored as containerLayout.
     */
    protected FragmentRateUsKidsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        Button buttonBackground, View buttonClickArea, Guideline buttonGuideline, AppCompatTextView buttonSubtitle, AppCompatTextView buttonTitle, ImageView closeButton, ConstraintLayout container, TextView feedback, Space subtitleGuideline) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonBackground = buttonBackground;
        this.buttonClickArea = buttonClickArea;
        this.buttonGuideline = buttonGuideline;
        this.buttonSubtitle = buttonSubtitle;
        this.buttonTitle = buttonTitle;
        this.closeButton = closeButton;
        this.containerLayout = container;
        this.feedback = feedback;
        this.subtitleGuideline = subtitleGuideline;
    }

    @NonNull
    public static FragmentRateUsKidsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentRateUsKidsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((FragmentRateUsKidsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_rate_us_kids, root, attachToRoot, component));
    }
    @NonNull
    public static FragmentRateUsKidsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentRateUsKidsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the view is inflated detached and receives no layout
        // params from a parent.
        return ((FragmentRateUsKidsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_rate_us_kids, null, false, component));
    }
    public static FragmentRateUsKidsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentRateUsKidsBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing view rather than inflating one. The layout id tells the library which
        // binding to build for that view.
        return (FragmentRateUsKidsBinding)bind(component, view, R.layout.fragment_rate_us_kids);
    }
}
