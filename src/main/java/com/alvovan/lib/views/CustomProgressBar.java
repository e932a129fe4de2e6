/*
 * Full-screen loading overlay that plays a frame animation from its spinner image, with an
 * optional caption and a background. show starts the animation and makes the view visible. stop
 * halts the animation but leaves the view shown with its background hidden. hide halts the
 * animation and removes the view from layout. Because stop and hide clear the drawable reference,
 * start fetches it again each time. Pass-through mode lets touches reach the views underneath.
 */
package com.alvovan.lib.views;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvovan.lib.R;

public class CustomProgressBar extends FrameLayout {

    protected ImageView gifView;
    protected View background;
    protected AnimationDrawable gifDrawable;
    private boolean isPassThrough;

    public boolean isPassThrough() {
        return isPassThrough;
    }

    /**
     * Updates the inflated container at once, so that a clickable container does not keep taking
     * taps after pass-through is turned on.
     */
    public void setPassThrough(boolean isPassThrough) {
        this.isPassThrough = isPassThrough;

        View container = findViewById(R.id.container);
        if (container != null) {
            container.setClickable(!isPassThrough);
            container.setFocusable(!isPassThrough);
        }
    }

    public CustomProgressBar(Context context) {
        super(context);
        init();
    }

    public CustomProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false declines the touch, so the event is passed on to views beneath.
        if(isPassThrough) {
            return false;
        }

        return super.onTouchEvent(event);
    }

    private void init() {

        // Inflates the layout only if it is not already present, so repeated init calls do not add
        // a second copy.
        if (findViewById(R.id.my_spinner_img) == null) {
            LayoutInflater.from(getContext()).inflate(R.layout.progress_bar_layout, this, true);
        }

        if (gifView == null) {
            gifView = (ImageView) this.findViewById(R.id.my_spinner_img);
        }

        if (background == null) {
            background = findViewById(R.id.spinner_background);
        }
    }

    public void show() {
        start();
        if (background != null) {
            background.setVisibility(View.VISIBLE);
        }
        // Needs the layout's caption view; the no-text form removes the caption from layout.
        TextView tvProgress = (TextView) findViewById(R.id.progress_bar_textview);
        tvProgress.setVisibility(View.GONE);
        setVisibility(View.VISIBLE);
    }

    public void show(String text) {
        start();
        if (background != null) {
            background.setVisibility(View.VISIBLE);
        }
        TextView tvProgress = (TextView) findViewById(R.id.progress_bar_textview);
        tvProgress.setText(text);
        tvProgress.setVisibility(View.VISIBLE);
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        if (background != null) {
            background.setVisibility(View.VISIBLE);
        }
        setVisibility(View.GONE);
        if (gifDrawable != null) {
            gifDrawable.stop();
        }
        gifDrawable = null;
    }

    public void stop() {
        if (background != null) {
            background.setVisibility(View.INVISIBLE);
        }
        if (gifDrawable != null) {
            gifDrawable.stop();
        }
        gifDrawable = null;
    }

    private void start() {
        // The spinner image's drawable must be an AnimationDrawable or this cast throws. Calling
        // setVisible with restart set to true rewinds the animation to its first frame.
        gifDrawable = (AnimationDrawable) gifView.getDrawable();
        gifDrawable.setVisible(true, true);
        gifDrawable.start();
    }
}
