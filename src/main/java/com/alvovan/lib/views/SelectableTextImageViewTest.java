/*
 * A frame that inflates an image, a label and a selection marker from a layout, filling them from
 * the stiv_image and stiv_text attributes. drawflag records the selected state, and clicked,
 * setSelection and removeSelection keep it in step with the marker's visibility.
 */
package com.alvovan.lib.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alvovan.lib.R;

public class SelectableTextImageViewTest extends FrameLayout {
    private View selected;
    private int image;
    private String text;
    private boolean drawflag;

    public SelectableTextImageViewTest(Context context, AttributeSet attrs) {
        super(context, attrs);
        extractAttributes(context, attrs);
        init();
    }

    /**
     * When an attribute is absent, image stays 0 and text stays null; each read is caught
     * separately, so a failure on one does not affect the other.
     */
    private void extractAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SelectableTextImageView, 0, 0);
        try {
            image = a.getResourceId(R.styleable.SelectableTextImageView_stiv_image, 0);
        } catch (Exception e) {
        }
        try {
            text = a.getString(R.styleable.SelectableTextImageView_stiv_text);
        } catch (Exception e) {
        }
        a.recycle();
    }

    private void init() {
        // An image resource is required, and constructing the view without one throws.
        if (image == 0)
            throw new RuntimeException("No image attribute");

        // The root view is passed only for layout parameters, with attachToRoot false; the
        // inflated tree is attached by the addView call below.
        ConstraintLayout root = (ConstraintLayout) LayoutInflater.from(getContext()).inflate(R.layout.view_selectable_text_image, (ViewGroup) getRootView(), false);
        ImageView imageView = root.findViewById(R.id.view_image);
        imageView.setImageResource(image);
        TextView textView = root.findViewById(R.id.view_text);
        textView.setText(text);
        selected = root.findViewById(R.id.view_selected);
        addView(root);
        setOnClickListener(view -> clicked());
    }

    private void clicked() {
        // Each click flips the state; starting from false, the first click shows the marker and
        // the second hides it.
        drawflag = !drawflag;
        if (selected != null) {
            selected.setVisibility(drawflag ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public void removeSelection() {
        drawflag = false;
        if (selected != null)
            selected.setVisibility(View.INVISIBLE);
    }

    public void setSelection() {
        drawflag = true;
        if (selected != null)
            selected.setVisibility(View.VISIBLE);
    }
}
