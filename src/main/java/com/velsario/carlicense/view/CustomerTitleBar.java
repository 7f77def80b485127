/*
 * Builds a title bar from an inflated layout with a left icon and caption, a centred title, and an
 * optional right icon or text. Construction inflates the layout, keeps its child views in public
 * fields, applies the XML attributes, and then makes the left icon finish the hosting Activity.
 * Later setters change the text, visibility, colours and listeners of those views. The stored
 * context is used to look up colours.
 */
package com.velsario.carlicense.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.velsario.carlicense.R;

public class CustomerTitleBar extends RelativeLayout {
    public ViewGroup titleContainer;
    public TextView tvLeftTitle;
    public ImageView ivLeft;
    public TextView tvTitle;
    public TextView tvRightTitle;
    public ImageView ivRight;
    /**
     * Kept from init so that setRightTextColor and setRightTextEnable can resolve colour
     * resources.
     */
    public Context context;

    public CustomerTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * defStyle is ignored; this delegates to the two-argument constructor, which does all the
     * setup.
     */
    public CustomerTitleBar(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs) {
        this.context = context;
        // Inflating with this as the root puts the layout's views directly under the bar, so the
        // findViewById calls can find them. applyAttributes must come after those calls because it
        // writes into these fields.
        LayoutInflater.from(context).inflate(R.layout.layout_top_title_bar, this);
        titleContainer = findViewById(R.id.title_container);
        tvLeftTitle = findViewById(R.id.tv_left_title);
        ivLeft = findViewById(R.id.iv_left);
        tvTitle = findViewById(R.id.tv_title);
        tvRightTitle = findViewById(R.id.tv_right_title);
        ivRight = findViewById(R.id.iv_right);
        applyAttributes(context, attrs);
        // Set last so that it is the default; setLeftClickListener replaces it, while a left icon
        // given in XML only changes the image.
        ivLeft.setOnClickListener(new BackClickListener(context));
    }


    public final void applyAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // Attributes are read by their index in the styleable. A missing string comes back
            // null, which leaves the text view empty.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.topTitleBarAttrs);
            CharSequence title = typedArray.getString(4);
            tvTitle.setText(title);
            CharSequence leftTitle = typedArray.getString(2);
            tvLeftTitle.setText(leftTitle);
            // Without a colour attribute, both the left caption and the title fall back to
            // textDarkGrey. The right text keeps whatever colour the layout gives it.
            @ColorInt int titleColor = typedArray.getColor(5, ContextCompat.getColor(context, R.color.textDarkGrey));
            tvLeftTitle.setTextColor(titleColor);
            tvTitle.setTextColor(titleColor);
            Drawable leftIcon = typedArray.getDrawable(1);
            if (leftIcon != null) {
                ivLeft.setImageDrawable(leftIcon);
            }
            // The right icon is only forced visible when a drawable is supplied; otherwise it
            // keeps the layout's visibility.
            Drawable rightIcon = typedArray.getDrawable(3);
            if (rightIcon != null) {
                ivRight.setVisibility(View.VISIBLE);
                ivRight.setImageDrawable(rightIcon);
            }
            Drawable titleBackground = typedArray.getDrawable(0);
            if (titleBackground != null) {
                titleContainer.setBackground(titleBackground);
            }
            // Returns the array for reuse; it must not be read after this.
            typedArray.recycle();
        }
    }

    public void setRightIcon(@DrawableRes int resId, View.OnClickListener listener) {
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(resId);
        ivRight.setOnClickListener(listener);
    }

    public void setRightText(String text, View.OnClickListener listener) {
        // Null or empty text hides the right label and returns early, so any listener set before
        // stays attached.
        if (TextUtils.isEmpty(text)) {
            tvRightTitle.setVisibility(GONE);
            return;
        }
        tvRightTitle.setVisibility(VISIBLE);
        tvRightTitle.setText(text);
        tvRightTitle.setOnClickListener(listener);
    }

    public void setIvLeftVisibility(int visibility) {
        ivLeft.setVisibility(visibility);
    }

    public void setLeftClickListener(View.OnClickListener listener) {
        ivLeft.setOnClickListener(listener);
    }

    public void setLeftTitle(String leftTitle) {
        tvLeftTitle.setVisibility(VISIBLE);
        tvLeftTitle.setText(leftTitle);
    }

    public void setRightTextColor(@ColorRes int res) {
        tvRightTitle.setTextColor(ContextCompat.getColor(context, res));
    }

    /**
     * Sets both the enabled state and the colour: white when enabled, hint grey when disabled.
     * Either way this overrides a colour set through setRightTextColor.
     */
    public void setRightTextEnable(boolean enable) {
        tvRightTitle.setEnabled(enable);
        if (enable) {
            tvRightTitle.setTextColor(ContextCompat.getColor(context, R.color.colorWhiteText));
        } else {
            tvRightTitle.setTextColor(ContextCompat.getColor(context, R.color.textHintGrey));
        }
    }

    public void setTitle(String title) {
        tvTitle.setVisibility(VISIBLE);
        tvTitle.setText(title);
    }

    /**
     * An inner class, so each instance also holds the enclosing title bar.
     */
    public class BackClickListener implements View.OnClickListener {
        public final Context context;
        public BackClickListener(Context context) {
            this.context = context;
        }

        @Override
        public void onClick(View v) {
            // If the context is not an Activity, a tap does nothing.
            if (context instanceof Activity){
                ((Activity) context).finish();
            }
        }
    }
}
