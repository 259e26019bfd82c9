/*
 * Vertical pair of text views, a title above a body text, built in code rather than inflated. init
 * reads the optional ttw_* XML attributes for both texts, their colors and their sizes. Anything
 * missing falls back to the text_gray and primary colors and to default_text_size. It then creates
 * the children and pushes every value through the public setters, which can later change either
 * line independently.
 */
package ru.pelrorex.modules.core.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import ru.pelrorex.modules.core.R;

public class TitleTextView extends LinearLayout {
    /**
     * Children created in initViews; every setter dereferences them.
     */
    TextView titleTextView;
    TextView textView;

    public TitleTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    /**
     * With null attrs, both texts stay null and every color and size keeps its default. initViews
     * must run before the setters, because they write into the children.
     */
    private void init(@Nullable AttributeSet attrs) {
        int defaultTitleColor = ContextCompat.getColor(getContext(), R.color.text_gray);
        int defaultTextColor = ContextCompat.getColor(getContext(), R.color.primary);
        float defaultFontSize = getContext().getResources().getDimension(R.dimen.default_text_size);
        String title = null;
        String text = null;
        int titleTextColor = defaultTitleColor;
        int textColor = defaultTextColor;
        float titleFontSize = defaultFontSize;
        float textFontSize = defaultFontSize;
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.TitleTextView);
            title = typedArray.getString(R.styleable.TitleTextView_ttw_title);
            text = typedArray.getString(R.styleable.TitleTextView_ttw_text);
            titleTextColor = typedArray.getColor(R.styleable.TitleTextView_ttw_title_color, defaultTitleColor);
            textColor = typedArray.getColor(R.styleable.TitleTextView_ttw_text_color, defaultTextColor);
            // getDimension returns pixels, which matches the COMPLEX_UNIT_PX used by the size
            // setters.
            titleFontSize = typedArray.getDimension(R.styleable.TitleTextView_ttw_title_text_size, defaultFontSize);
            textFontSize = typedArray.getDimension(R.styleable.TitleTextView_ttw_text_size, defaultFontSize);
            typedArray.recycle();
        }
        initViews();
        setTitle(title);
        setText(text);
        setTitleTextColor(titleTextColor);
        setTextColor(textColor);
        setTitleTextSize(titleFontSize);
        setTextSize(textFontSize);
    }

    private void initViews() {
        setOrientation(VERTICAL);
        titleTextView = new TextView(getContext());
        textView = new TextView(getContext());
        // The order of addView puts the title on top in the vertical layout.
        addView(titleTextView);
        addView(textView);
    }


    public void setTitle(@StringRes int titleId) {
        titleTextView.setText(titleId);
    }

    public void setTitle(String title) {
        titleTextView.setText(title);
    }

    public void setText(@StringRes int textId) {
        textView.setText(textId);
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public void setTitleTextColor(@ColorInt int color) {
        titleTextView.setTextColor(color);
    }

    public void setTextColor(@ColorInt int color) {
        textView.setTextColor(color);
    }

    /**
     * The size is in pixels, not sp: passing 30f gives 30 pixels.
     */
    public void setTitleTextSize(float textSize) {
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    public void setTextSize(float textSize) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }
}
