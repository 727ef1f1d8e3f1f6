/*
 * A text view that acts as a checkable "mark" button. setChecked records the state and switches
 * the background, text colour and label between the marked and unmarked resources.
 */
package ru.selnedor.itil4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import ru.selnedor.itil4.R;

public class CustomCheckBox extends AppCompatTextView implements Checkable{
    /**
     * Every constructor starts this as false but applies no visuals. The initial appearance comes
     * from XML until setChecked is first called.
     */
    private boolean checked;

    public CustomCheckBox(Context context) {
        super(context);
        checked = false;
    }

    public CustomCheckBox(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        checked = false;
    }

    public CustomCheckBox(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        checked = false;
    }

    @Override
    public boolean performClick() {
        // toggle runs before super.performClick, so registered click listeners run after it.
        toggle();
        return super.performClick();
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        if (checked) {
            // Context.getDrawable(int) needs API 21 and Context.getColor(int) needs API 23.
            setBackground(getContext().getDrawable(R.drawable.marked_button));
            setTextColor(getContext().getColor(R.color.color_text_white));
            setText(getResources().getString(R.string.question_marked_text));
            // The drawable state is refreshed after the background changes, so state-based
            // drawables pick up the new background.
            refreshDrawableState();
        } else {
            setBackground(getContext().getDrawable(R.drawable.unmarked_button));
            setTextColor(getContext().getColor(R.color.color_not_choisen_mark_text));
            setText(getResources().getString(R.string.question_mark_text));
            refreshDrawableState();
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {

    }
}
