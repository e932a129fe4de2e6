/*
 * Two-step button: the first tap selects it and shows its label, and the second tap runs the
 * caller's action and then returns to unselected unless setShouldToUnselect turned that off. The
 * host sends this button's taps to handleOnSkipClick and taps elsewhere to handleOnAnotherClick,
 * which clears the selection. Each change of state is reported to OnSelectingListener. XML
 * attributes set the icon, the label text, and whether the icon sits left or right of the label.
 */
package com.alvovan.lib.views;

import android.animation.LayoutTransition;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.alvovan.lib.R;
import com.alvovan.lib.application.AlvoVanApplication;
import com.alvovan.lib.utils.DisplayUtils;

public class DoubleTriggerButton extends ConstraintLayout {

    private GradientDrawable mBackground;
    private TextView mLabel;

    /**
     * Receives true on select and false on unselect, and only when select or unselect actually
     * runs.
     */
    private OnSelectingListener onSelectingListener ;
    private boolean isSelected = false;
    private boolean shouldToUnselect = true;

    /**
     * Both colors are resolved when the fields initialize, which happens after the superclass
     * constructor and before init runs.
     */
    private final int UNSELECTED_COLOR = getResources().getColor(R.color.play_game_controls_background_color);
    private final int SELECTED_COLOR = getResources().getColor(R.color.play_game_controls_background_color);


    public DoubleTriggerButton(Context context) {
        super(context);
        init(null);
    }
    public DoubleTriggerButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public DoubleTriggerButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public void setLabel(int res) {
        mLabel.setText(res);
    }

    private void init(AttributeSet attrs) {
        inflate(getContext(), R.layout.view_skip_arrow, this);
        mLabel = findViewById(R.id.label);
        // Loaded through the application context; it must be a GradientDrawable so that setColor
        // can change its fill.
        mBackground = (GradientDrawable) ContextCompat.getDrawable(AlvoVanApplication.getAppContext(), R.drawable.double_trigger_bg);
        setLayoutTransition();
        setColor(SELECTED_COLOR);

        ImageView imgleft = findViewById(R.id.imgLeft);
        ImageView imgRight = findViewById(R.id.imgRight);

        if(attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.DoubleTriggerButton);
            // ic_next_player is used when the src attribute is absent.
            int src = a.getResourceId(R.styleable.DoubleTriggerButton_src, R.drawable.ic_next_player);
            String text = a.getString(R.styleable.DoubleTriggerButton_android_text);
            int gravity = a.getInt(R.styleable.DoubleTriggerButton_position, -1);
            mLabel.setText(text);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mLabel.getLayoutParams();
            // Position 1 puts the icon to the right of the label and gives the label a 10 dp left
            // margin. Position 0, an absent attribute (read as -1), or any other value puts the
            // icon on the left with a 10 dp right margin.
            switch (gravity){
                case 1:{
                    imgleft.setVisibility(View.GONE);
                    imgRight.setVisibility(View.VISIBLE);
                    imgRight.setImageResource(src);
                    imgRight.setScaleType(ImageView.ScaleType.CENTER);
                    params.setMargins((int) DisplayUtils.dp2Px(10),0,0,0);
                    break;
                }
                default:
                case 0:
                    imgleft.setVisibility(View.VISIBLE);
                    imgRight.setVisibility(View.GONE);
                    imgleft.setImageResource(src);
                    imgleft.setScaleType(ImageView.ScaleType.CENTER);
                    params.setMargins(0,0,(int) DisplayUtils.dp2Px(10),0);

            }
            mLabel.setLayoutParams(params);
            a.recycle();
        }
    }

    private void setColor(int color) {
        if(mBackground != null) {
            mBackground.setColor(color);
            setBackground(mBackground);
        }
    }

    private void setLayoutTransition() {
        ConstraintLayout skipRoot = findViewById(R.id.skip_root);

        LayoutTransition l = new LayoutTransition();
        // Null animators make views appear and disappear without animation, while CHANGE_APPEARING
        // keeps its default animator.
        l.setAnimator(LayoutTransition.APPEARING, null);
        l.setAnimator(LayoutTransition.DISAPPEARING, null);

        l.setAnimator(LayoutTransition.CHANGE_DISAPPEARING, null);

        skipRoot.setLayoutTransition(l);
    }

    /**
     * A null listener still lets the selection toggle. With shouldToUnselect set to false, the
     * button stays selected, so every later tap runs the action again.
     */
    public void handleOnSkipClick(View.OnClickListener onButtonClick) {
        if (!isSelected) {
            select();
        } else {
            if(shouldToUnselect){
                unselect();
            }
            if (onButtonClick != null) {
                onButtonClick.onClick(this);
            }
        }
    }

    /**
     * Only clears the selection; it never runs an action.
     */
    public void handleOnAnotherClick() {
        if (isSelected) {
            unselect();
        }

    }


    private void unselect() {
        mLabel.setVisibility(View.GONE);

        setColor(UNSELECTED_COLOR);

        isSelected = false;
        if(onSelectingListener != null){
            onSelectingListener.onAction(false);
        }
    }



    private void select() {
        mLabel.setVisibility(View.VISIBLE);

        setColor(SELECTED_COLOR);

        isSelected = true;
        if(onSelectingListener != null){
            onSelectingListener.onAction(true);
        }
    }

    public void setOnSelectingListener(OnSelectingListener onSelectingListener) {
        this.onSelectingListener = onSelectingListener;
    }

    public interface OnSelectingListener{
        void onAction(boolean isSelected);
    }

    public void setShouldToUnselect(boolean shouldToUnselect){
        this.shouldToUnselect = shouldToUnselect;
    }

}
