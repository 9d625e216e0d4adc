/*
 * Builds a text colour state list for a TextView from up to six optional colour attributes and
 * applies it to the view. The constructor reads all six from a TypedArray that the caller still
 * owns, so it must run before that array is recycled. intoTextColorIfDefined then pairs each
 * non-null colour with its state and ends the list with a catch-all default entry.
 */
package com.weltetra.wslib.shape.builder;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.widget.TextView;

import com.weltetra.wslib.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Text colour of a Shape* text view: shape_textColor with pressed/checked/disabled/focused/selected
 * variants, applied as a ColorStateList. Without any of them the view keeps its android:textColor.
 */
public final class TextColorBuilder {

    private final TextView mView;
    private final Integer mTextColor, mTextPressedColor, mTextCheckedColor, mTextDisabledColor, mTextFocusedColor, mTextSelectedColor;

    public TextColorBuilder(TextView view, TypedArray a, int[] styleable) {
        mView = view;
        ShapeAttrs attrs = new ShapeAttrs(a, styleable);
        mTextColor = attrs.getColorOrNull(R.attr.shape_textColor);
        mTextPressedColor = attrs.getColorOrNull(R.attr.shape_textPressedColor);
        mTextCheckedColor = attrs.getColorOrNull(R.attr.shape_textCheckedColor);
        mTextDisabledColor = attrs.getColorOrNull(R.attr.shape_textDisabledColor);
        mTextFocusedColor = attrs.getColorOrNull(R.attr.shape_textFocusedColor);
        mTextSelectedColor = attrs.getColorOrNull(R.attr.shape_textSelectedColor);
    }

    public void intoTextColorIfDefined() {
        if (mTextColor == null && mTextPressedColor == null && mTextCheckedColor == null && mTextDisabledColor == null
                && mTextFocusedColor == null && mTextSelectedColor == null) {
            return;
        }
        // With only state colours given, the default entry reuses the colour the view shows now.
        // For example, pressed red over black text gives states [[pressed],[]] and colours [red,
        // black].
        int normal = mTextColor != null ? mTextColor : mView.getCurrentTextColor();
        // Same state order as the background: the first matching state wins.
        List<int[]> states = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        // The negated attribute matches a view that is not enabled. Because it is listed first,
        // the disabled colour wins over pressed or checked.
        add(states, colors, -android.R.attr.state_enabled, mTextDisabledColor);
        add(states, colors, android.R.attr.state_pressed, mTextPressedColor);
        add(states, colors, android.R.attr.state_checked, mTextCheckedColor);
        add(states, colors, android.R.attr.state_selected, mTextSelectedColor);
        add(states, colors, android.R.attr.state_focused, mTextFocusedColor);
        // An empty state set matches every state, so it must stay last; any entry after it would
        // never be reached.
        states.add(new int[]{});
        colors.add(normal);
        int[] colorArray = new int[colors.size()];
        for (int i = 0; i < colorArray.length; i++) {
            colorArray[i] = colors.get(i);
        }
        mView.setTextColor(new ColorStateList(states.toArray(new int[0][]), colorArray));
    }

    /**
     * Null colours are skipped in both lists, so index i of states always pairs with index i of
     * colors.
     */
    private static void add(List<int[]> states, List<Integer> colors, int state, Integer color) {
        if (color != null) {
            states.add(new int[]{state});
            colors.add(color);
        }
    }
}
