/*
 * Wraps a data-bound key/value row in a FrameLayout so that XML can set the key text, the value
 * text and a flag that hides the bottom line. Construction inflates the binding, adds its root as
 * a child and applies the attributes. The setters then reach the key, value, line and red-dot
 * views through the public binding. The layout intercepts every touch, so the row only responds as
 * a whole.
 */
package com.velsario.carlicense.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.databinding.DataBindingUtil;

import com.velsario.carlicense.R;
import com.velsario.carlicense.databinding.ItemKeyValueBinding;

public class ItemValueLayout extends FrameLayout {

    public ItemKeyValueBinding binding;

    public ItemValueLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ItemValueLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs) {
        // Because there is no parent at inflation, the root's layout width and height from XML are
        // dropped, and addView gives it FrameLayout's default parameters.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_key_value, null, false);
        addView(binding.getRoot());
        applyAttributes(context, attrs);
    }

    public final void applyAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.keyValueLayoutAttrs);
            // Indexes follow the styleable's order. A missing string sets null, which shows empty
            // text.
            CharSequence keyText = typedArray.getString(1);
            binding.tvKey.setText(keyText);
            CharSequence valueText = typedArray.getString(2);
            binding.tvValue.setText(valueText);
            // The line is only hidden when the flag is true; otherwise it keeps the layout's
            // visibility.
            boolean isNoBottomLine = typedArray.getBoolean(0, false);
            if (isNoBottomLine) {
                binding.vLine.setVisibility(GONE);
            }
            typedArray.recycle();
        }
    }

    public void setKey(String text) {
        binding.tvKey.setText(text);
    }

    public TextView getTvKey() {
        return binding.tvKey;
    }

    /**
     * 设置值颜色
     * @param color
     */
    public void setValueColorful(@ColorInt int color) {
        binding.tvValue.setTextColor(color);
    }

    /**
     * 设置key颜色
     * @param color
     */
    public void setKeyColorful(@ColorInt int color) {
        binding.tvKey.setTextColor(color);
    }

    public void setValue(String text) {
        binding.tvValue.setText(text);
    }

    public void setRedPointVisibility(int visibility) {
        binding.vRedPoint.setVisibility(visibility);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepting every event routes all touches to this layout's own handlers, so child
        // views such as the key and value never receive clicks.
        return true;
    }

    public void setKeyTextBold(boolean isBold) {
        TextView tvKey = binding.tvKey;
        if (isBold) {
            // defaultFromStyle swaps in the default font family in that style, replacing any
            // custom typeface the key had.
            tvKey.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            tvKey.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        tvKey.invalidate();
    }
}
