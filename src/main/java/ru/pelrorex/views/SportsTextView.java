/*
 * A text view whose typeface and size come from the user's font preferences rather than from the
 * layout's text attributes. Four custom attributes choose the size (small or big), the style
 * (normal or bold), the preference group (headers, articles or comments) and whether to keep the
 * system size. init reads them and applies the typeface and size once at construction. An unlisted
 * attribute value throws IllegalArgumentException when the matching setting is applied.
 */
package ru.pelrorex.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import ru.pelrorex.R;
import ru.pelrorex.common.FontUtils;

public class SportsTextView extends TextView {

    /**
     * The defaults select small size, normal style and the headers preference group.
     */
    private int mTextSize = 0;
    private int mTextStyle = 0;
    private int mTextType = 0;
    private boolean shouldUseSystemSize;

    public SportsTextView(Context context) {
        super(context);
        init(context, null);
    }

    public SportsTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SportsTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        initValues(context, attrs);
        setValues();
    }

    private void initValues(Context context, AttributeSet attrs) {
        if (attrs == null)
            return;

        TypedArray attributes = null;
        try {
            attributes = context.obtainStyledAttributes(attrs, R.styleable.SportsTextView);
            // Attributes are read by index 0 to 3, so the styleable order must stay size, style,
            // type, then system-size.
            mTextSize = attributes.getInt(0, mTextSize);
            mTextStyle = attributes.getInt(1, mTextStyle);
            mTextType = attributes.getInt(2, mTextType);
            shouldUseSystemSize = attributes.getBoolean(3, false);

        } finally {
            // Recycled in finally, so the TypedArray is released even if reading fails.
            if (attributes != null)
                attributes.recycle();
        }

    }

    private void setValues() {
        setValuesTypeface();
        setValuesSize();
    }

    private void setValuesTypeface() {
        Typeface typeface = getSportsTypeface();
        if (typeface != null)
            super.setTypeface(typeface);
    }

    private void setValuesSize() {
        // The preference size is applied in dip, not sp, so system font scaling does not enlarge
        // it.
        if (shouldUseSystemSize == false)
            super.setTextSize(TypedValue.COMPLEX_UNIT_DIP, getSportsTextSize());
    }

    /**
     * getKeyType and getKeySize share the same type index, so the typeface and size always come
     * from the same preference group.
     */
    private String getKeyType() {
        switch (mTextType) {
            case 0:
                return "font_type_headers";
            case 1:
                return "font_type_articles";
            case 2:
                return "font_type_comments";
            default:
                throw new IllegalArgumentException("Font type is not registered");
        }
    }

    private String getKeySize() {
        switch (mTextType) {
            case 0:
                return "font_size_headers";
            case 1:
                return "font_size_articles";
            case 2:
                return "font_size_comments";
            default:
                throw new IllegalArgumentException("Font type is not registered");
        }
    }

    /**
     * 0 selects the small size, which FontUtils derives from the group's big size; 1 uses the big
     * size directly.
     */
    private int getSportsTextSize() {
        switch (mTextSize) {
            case 0:
                return FontUtils.getSizeSmall(getSportsTextSizeBig());
            case 1:
                return getSportsTextSizeBig();
            default:
                throw new IllegalArgumentException("Font size is not registered");
        }
    }

    private int getSportsTextSizeBig() {
        if (super.getContext() == null)
            return 0;
        return FontUtils.getSizeBig(super.getContext(), getKeySize());
    }

    private Typeface getSportsTypeface() {
        if (super.getContext() == null)
            return null;
        // The style attribute is compared with Typeface.NORMAL and Typeface.BOLD, so its values
        // must be 0 and 1.
        switch (mTextStyle) {
            case Typeface.NORMAL:
                return FontUtils.getTypefaceNormal(getContext(), getKeyType());
            case Typeface.BOLD:
                return FontUtils.getTypefaceBold(getContext(), getKeyType());
            default:
                throw new IllegalArgumentException("Unregistered style of text");
        }
    }

    /**
     * Reapplies only the typeface and leaves the size unchanged; an unlisted style throws here.
     */
    public void setSportsTextStyle(int style) {
        this.mTextStyle = style;
        setValuesTypeface();
    }

}
