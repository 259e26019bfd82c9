/*
 * Shows an integer as text and colors it one way when the value is zero and another way otherwise.
 * The two colors come from the normalTextColor and zeroTextColor attributes, or from fixed color
 * resources when no attributes are given. Every text change passes through the setText override,
 * which parses the text and picks the color before displaying it. Changing a color through its
 * setter recolors the current text in the same way.
 */
package ru.pelrorex.modules.match.ui.views.match;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.utils.DevUtils;
import ru.pelrorex.modules.utils.text.StringUtils;

import timber.log.Timber;

public class ZeroTextView extends RichTextView {

    @ColorInt
    private int normalColor;
    @ColorInt
    private int zeroColor;

    public ZeroTextView(Context context) {
        super(context);
        init(context, null);
    }

    public ZeroTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ZeroTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        // Views created in code have no attributes, so both colors fall back to the resource
        // defaults.
        if (attrs == null) {
            initDefaults(context);
            return;
        }

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ZeroTextView);

        normalColor = a.getColor(
                R.styleable.ZeroTextView_normalTextColor,
                ContextCompat.getColor(context, R.color.text_black));
        zeroColor = a.getColor(
                R.styleable.ZeroTextView_zeroTextColor,
                ContextCompat.getColor(context, R.color.zero_value));
        a.recycle();

        // Text set from the layout during super construction was colored before the colors were read.
        if (!StringUtils.emptyOrNull(getText())) {
            updateTextColor();
        }
    }

    private void initDefaults(Context context) {
        normalColor = ContextCompat.getColor(context, R.color.text_black);
        zeroColor = ContextCompat.getColor(context, R.color.zero_value);
    }

    /**
     * Empty text also fails to parse here, so changing a color while the view is empty logs the
     * error and leaves the text color unchanged.
     */
    private void updateTextColor() {
        String text = getText().toString();
        try {
            int data = Integer.parseInt(text);
            setTextColor(data == 0 ? zeroColor : normalColor);
        } catch (NumberFormatException e) {
            Timber.e("Text must be integer value");
        }
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // Empty or null text is shown without parsing and keeps whatever color was last set.
        if (StringUtils.emptyOrNull(text)) {
            super.setText(text, type);
            return;
        }
        try {
            int data = Integer.parseInt(text.toString());
            // For example, "0" and "00" both parse to 0 and get zeroColor, while "-3" or "12" get
            // normalColor.
            setTextColor(data == 0 ? zeroColor : normalColor);
            super.setText(text, type);
        } catch (NumberFormatException e) {
            DevUtils.errorHere("Text must be integer value");
            // Non-integer text such as "1.5" is still displayed, keeping the previous color, after
            // the error is reported.
            super.setText(text, type);
        }
    }

    /**
     * TextView.setText(CharSequence) forwards to the two-argument setText, so this call goes
     * through the override and is colored by its value.
     */
    public void setValue(int value) {
        setText(String.valueOf(value));
    }

    public void setNormalColor(@ColorInt int normalColor) {
        this.normalColor = normalColor;
        updateTextColor();
    }

    public void setZeroColor(@ColorInt int zeroColor) {
        this.zeroColor = zeroColor;
        updateTextColor();
    }
}
