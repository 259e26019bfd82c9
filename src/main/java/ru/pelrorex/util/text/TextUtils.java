package ru.pelrorex.util.text;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.regex.Pattern;

import ru.pelrorex.ui.util.span.CenteredImageSpan;
import ru.pelrorex.ui.util.span.CustomTypefaceSpan;
import ru.pelrorex.util.ResourcesUtils;
import ru.pelrorex.util.Typefaces;

public class TextUtils extends StringUtils {

    /**
     * Match starts at line start or after a non-word char; group 1 is the full URL including its
     * scheme or www prefix.
     */
    public static final Pattern URL_PATTERN = Pattern.compile("(?:^|[\\W])((ht|f)tp(s?):\\/\\/|www\\.)"
            + "(([\\w\\-]+\\.){1,}?([\\w\\-.~]+\\/?)*"
            + "[\\p{Alnum}.,%_=?&#\\-+()\\[\\]\\*$~@!:/{};']*)",
            Pattern.CASE_INSENSITIVE | Pattern.MULTILINE | Pattern.DOTALL);

    /**
     * Same rule as StringUtils.isEmpty, redeclared so calls on TextUtils resolve here.
     */
    public static boolean isEmpty( CharSequence cs ) {
        return cs == null || android.text.TextUtils.getTrimmedLength(cs) == 0;
    }

    public static boolean notEmpty( CharSequence str ) {
        return !isEmpty(str);
    }

    public static String abbreviateThousands( float count ) {
        // Locale.US forces a dot separator; callers pass thousands already divided, e.g. 1.25f
        // gives "1.2k" with default HALF_EVEN rounding.
        return new DecimalFormat("#.#k", new DecimalFormatSymbols(Locale.US)).format(count);
    }

    public static String join( CharSequence delimiter, Object... tokens ) {
        return android.text.TextUtils.join(delimiter, tokens);
    }

    public static CharSequence addImage( Context context, CharSequence source, int imageRes ) {
        // Two spaces appended: the first keeps a gap, the last is replaced by the image.
        SpannableStringBuilder builder = new SpannableStringBuilder(source).append("  ");
        int pos = builder.length();
        builder.setSpan(new ImageSpan(context, imageRes, ImageSpan.ALIGN_BASELINE), pos - 1, pos,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    public static CharSequence buildCard( Resources r, int imageRes ) {
        // The drawable is fetched with the size arguments 10 and 15.
        Drawable cardDrawable = ResourcesUtils.getDrawable(r, imageRes, 10, 15);
        // A single space serves as the placeholder the centered image covers.
        SpannableStringBuilder builder = new SpannableStringBuilder(" ");
        builder.setSpan(new CenteredImageSpan(cardDrawable), 0, 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    public static <T extends CharacterStyle> T getSpan( Class<? extends T> clazz, TextView view, Spannable buffer,
            MotionEvent event ) {
        // Converts touch coordinates into the layout's space by removing padding and adding scroll
        // before finding the offset.
        int x = (int) event.getX();
        int y = (int) event.getY();

        x -= view.getTotalPaddingLeft();
        y -= view.getTotalPaddingTop();

        x += view.getScrollX();
        y += view.getScrollY();

        Layout layout = view.getLayout();
        int line = layout.getLineForVertical(y);
        int off = layout.getOffsetForHorizontal(line, x);

        // Zero-width query returns spans covering the touched offset; the first one wins, null if
        // none.
        T[] spans = buffer.getSpans(off, off, clazz);
        return spans.length > 0 ? spans[0] : null;
    }

    public static SpannableString getSpannableWithColoredText( Context context, CharSequence text, int color ) {
        SpannableString res = new SpannableString(text);
        int c = ContextCompat.getColor(context, color);
        ForegroundColorSpan span = new ForegroundColorSpan(c);
        // Colors the whole text; color is a resource id resolved through the context.
        res.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return res;
    }

    public static SpannableString getMediumSpannable( CharSequence text, int start, int end ) {
        SpannableString spannable = new SpannableString(text);
        Typeface typeface = Typefaces.getTypeface("sans-serif-medium");
        spannable.setSpan(new CustomTypefaceSpan(typeface), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    public static Spannable getSpannableWithColoredSubstring( Context context, String text, String substring, @ColorRes int color ) {
        Spannable spannable = new SpannableString(text);
        // Only the first occurrence is colored; if absent, indexOf gives -1 and setSpan throws.
        int substringStartIndex = text.indexOf(substring);
        int substringEndIndex = substringStartIndex + substring.length();
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, color)), substringStartIndex,
                substringEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    public static Spanned getSpannableFromHtml( String textWithHtmlTags ) {
        // From API 24 on, the compact mode puts less spacing between block elements.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(textWithHtmlTags, Html.FROM_HTML_MODE_COMPACT);
        } else {
            return Html.fromHtml(textWithHtmlTags);
        }
    }
}
