/*
 * Adds left, centred and right text views to an AppCompat Toolbar by inflating a layout into it.
 * It offers setters that set those views' text and colour, attach click listeners and place icons
 * beside the side labels. The text setters also force their view visible.
 */
package com.velsario.carlicense.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.velsario.carlicense.R;

public class SimpleToolbar extends Toolbar {
    public TextView tvLeftTitle;
    public TextView tvMainTitle;
    public TextView tvRightTitle;

    public SimpleToolbar(Context context, AttributeSet attrs) {
        // Passing 0 instead of the Toolbar's usual toolbarStyle attribute means the theme's
        // toolbar style is not applied.
        this(context, attrs, 0);
    }

    public SimpleToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(Context context) {
        // Inflating with this as the root adds the custom views as children of the Toolbar, so
        // findViewById can locate them.
        LayoutInflater.from(context).inflate(R.layout.layout_simple_toolbar, this);
        tvLeftTitle = findViewById(R.id.txt_left_title);
        tvMainTitle = findViewById(R.id.txt_main_title);
        tvRightTitle = findViewById(R.id.txt_right_title);
    }

    public void setLeftTitleClickListener(View.OnClickListener listener) {
        tvLeftTitle.setOnClickListener(listener);
    }

    public void setLeftTitleColor(@ColorInt int color) {
        tvLeftTitle.setTextColor(color);
    }

    public void setLeftTitleDrawable(int drawableRes) {
        Drawable drawable = ContextCompat.getDrawable(getContext(), drawableRes);
        // setCompoundDrawables draws using the drawable's own bounds, so they are first set to its
        // minimum size; without bounds the icon would not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvLeftTitle.setCompoundDrawables(drawable, null, null, null);
    }

    public void setLeftTitleText(String title) {
        tvLeftTitle.setVisibility(VISIBLE);
        tvLeftTitle.setText(title);
    }

    public void setMainTitle(String mainTitle) {
        // Replaces the Toolbar's built-in title with a single space, so nothing readable shows
        // there beside the centred custom title.
        setTitle(" ");
        tvMainTitle.setVisibility(VISIBLE);
        tvMainTitle.setText(mainTitle);
    }

    public void setMainTitleColor(@ColorInt int color) {
        tvMainTitle.setTextColor(color);
    }

    public void setRightTitleClickListener(View.OnClickListener listener) {
        tvRightTitle.setOnClickListener(listener);
    }

    public void setRightTitleColor(@ColorInt int color) {
        tvRightTitle.setTextColor(color);
    }

    public void setRightTitleDrawable(int drawableRes) {
        // -1 clears any right icon. An id that resolves to no drawable leaves the current icon
        // unchanged.
        if (drawableRes != -1) {
            Drawable drawable = ContextCompat.getDrawable(getContext(), drawableRes);
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvRightTitle.setCompoundDrawables(null, null, drawable, null);
            }
        } else {
            tvRightTitle.setCompoundDrawables(null, null, null, null);
        }
    }

    public void setRightTitleText(String title) {
        tvRightTitle.setVisibility(VISIBLE);
        tvRightTitle.setText(title);
    }
}
