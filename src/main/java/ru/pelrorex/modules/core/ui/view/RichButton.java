/*
 * Button that applies a custom font, named either in the fontFamily styleable attribute or passed
 * to setFontFamily, and hands the font lookup to ViewCompat.setTypeface.
 */
package ru.pelrorex.modules.core.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import ru.pelrorex.modules.core.R;
import ru.pelrorex.modules.utils.ui.ViewCompat;

/**
 * Кнопка с возможностью задать кастомный шрифт
 */

public class RichButton extends androidx.appcompat.widget.AppCompatButton {

    public RichButton(Context context) {
        super(context);
        init(context, null);
    }

    public RichButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RichButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     * A null font resets the button to Typeface.SANS_SERIF rather than keeping the previous font.
     */
    public void setFontFamily(String font) {
        if (font != null) {
            ViewCompat.setTypeface(this, font);
        } else {
            setTypeface(Typeface.SANS_SERIF);
        }
    }

    /**
     * Skipped in the layout editor preview. A missing attribute leaves the default typeface, and
     * the TypedArray is recycled after its single read.
     */
    private void init(Context context, @Nullable AttributeSet attrs) {
        if (isInEditMode())
            return;

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RichButton);
        String font = array.getString(R.styleable.RichButton_fontFamily);
        if (font != null) {
            ViewCompat.setTypeface(this, font);
        }
        array.recycle();
    }
}
