/*
 * Builds one SpannableStringBuilder in segments. append records where the new text begins, and
 * every styling call spans from that point to the current end, so a style must be set after the
 * append it belongs to and before the next one. Each setter returns the same object for chaining,
 * and build or create return the live builder itself.
 */
package com.velsario.carlicense.utils;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

/**
 * Builder for styled text: each append starts a segment, and the set* calls that follow style that
 * last segment.
 */
public class SpannableUtil {

    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    /**
     * Index in builder where the latest segment begins. It is 0 before any append and after clear,
     * so a span set then covers everything appended so far.
     */
    private int start;

    public SpannableUtil append(CharSequence text) {
        // Taken before the append, so a null text still moves start to the end and a span set next
        // covers zero characters.
        start = builder.length();
        if (text != null) {
            builder.append(text);
        }
        return this;
    }

    public SpannableUtil appendText(String text) {
        return append(text);
    }

    public SpannableUtil setSpan(Object span) {
        // EXCLUSIVE_EXCLUSIVE keeps text appended later at the span's end out of it; e.g.
        // append("ab").setBold().append("cd") bolds only "ab".
        builder.setSpan(span, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpannableUtil setColor(int color) {
        return setSpan(new ForegroundColorSpan(color));
    }

    public SpannableUtil setFontSize(int size, boolean isDp) {
        return setSpan(new AbsoluteSizeSpan(size, isDp));
    }

    public SpannableUtil setTextSize(int size, boolean isDp) {
        return setFontSize(size, isDp);
    }

    public SpannableUtil setSize(int size, boolean isDp) {
        return setFontSize(size, isDp);
    }

    public SpannableUtil setBold() {
        return setSpan(new StyleSpan(Typeface.BOLD));
    }

    public SpannableUtil bold() {
        return setBold();
    }

    public SpannableUtil setUnderline() {
        return setSpan(new UnderlineSpan());
    }

    public SpannableUtil setClickSpan(ClickableSpan span) {
        return setSpan(span);
    }

    public SpannableUtil setClickableSpan(ClickableSpan span) {
        return setSpan(span);
    }

    public SpannableStringBuilder build() {
        // No copy is made, so later appends still change the returned builder.
        return builder;
    }

    public SpannableStringBuilder create() {
        return builder;
    }

    public void clear() {
        // Text and spans are both dropped and start is reset, so the same object can build a new
        // text from scratch.
        builder.clear();
        builder.clearSpans();
        start = 0;
    }

    @Override
    public String toString() {
        return builder.toString();
    }
}
