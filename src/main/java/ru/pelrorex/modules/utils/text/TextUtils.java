/*
 * Builds Android display text: spannables with colours, a medium typeface, images and touchable
 * spans, Spanned values parsed from HTML, and numbers with grouped thousands. It extends
 * StringUtils and hides isEmpty and notEmpty with the same blank-is-empty rule. Several public
 * methods only forward to others, so fromHtml, getSpannedFromHtml and
 * fromHtmlWithCharacterEscaping all end in getSpannableFromHtml. findWordRegion yields a
 * SubstringRegion that replaceRegion can take back to swap that word out of the text, and
 * insertRegion reuses replaceRegion with an empty region.
 */
package ru.pelrorex.modules.utils.text;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;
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

import ru.pelrorex.modules.utils.ui.span.CenteredImageSpan;
import ru.pelrorex.modules.utils.ui.span.CustomTypefaceSpan;
import ru.pelrorex.modules.utils.ResourcesUtils;
import ru.pelrorex.modules.utils.Typefaces;
import ru.pelrorex.modules.utils.ui.span.TouchableSpan;
import ru.pelrorex.modules.utils.ui.text.LinkTouchMovementMethod;

public class TextUtils extends StringUtils {

    public static final Pattern URL_PATTERN = Pattern.compile("(?:^|[\\W])((ht|f)tp(s?):\\/\\/|www\\.)"
            + "(([\\w\\-]+\\.){1,}?([\\w\\-.~]+\\/?)*"
            + "[\\p{Alnum}.,%_=?&#\\-+()\\[\\]\\*$~@!:/{};']*)",
            Pattern.CASE_INSENSITIVE | Pattern.MULTILINE | Pattern.DOTALL);

    /**
     * Being static, this hides rather than overrides the parent method, so calls made inside
     * StringUtils still use StringUtils.isEmpty.
     */
    public static boolean isEmpty( CharSequence cs ) {
        return cs == null || android.text.TextUtils.getTrimmedLength(cs) == 0;
    }

    public static boolean notEmpty( CharSequence str ) {
        return !isEmpty(str);
    }

    public static String abbreviateThousands( float count ) {
        // The value is not divided by a thousand: 2.5f gives "2.5k" and 3f gives "3k". At most one
        // fraction digit is kept, and Locale.US makes the separator a dot.
        return new DecimalFormat("#.#k", new DecimalFormatSymbols(Locale.US)).format(count);
    }

    public static String join( CharSequence delimiter, Object... tokens ) {
        return android.text.TextUtils.join(delimiter, tokens);
    }

    public static CharSequence addImage( Context context, CharSequence source, int imageRes ) {
        // Two spaces are appended and the image replaces only the last one, so one space stays
        // between the text and the image.
        SpannableStringBuilder builder = new SpannableStringBuilder(source).append("  ");
        int pos = builder.length();
        builder.setSpan(new ImageSpan(context, imageRes, ImageSpan.ALIGN_BASELINE), pos - 1, pos,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    public static CharSequence buildCard( Resources r, int imageRes ) {
        Drawable cardDrawable = ResourcesUtils.getDrawable(r, imageRes, 10, 15);
        SpannableStringBuilder builder = new SpannableStringBuilder(" ");
        // The single space is the placeholder char that the centred image is drawn over.
        builder.setSpan(new CenteredImageSpan(cardDrawable), 0, 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    public static <T extends CharacterStyle> T getSpan( Class<? extends T> clazz, TextView view, Spannable buffer,
            MotionEvent event ) {
        int x = (int) event.getX();
        int y = (int) event.getY();

        // Converts the touch point into layout coordinates. Padding is removed and scroll is
        // added, e.g. x 50 with left padding 10 and scrollX 30 gives 70.
        x -= view.getTotalPaddingLeft();
        y -= view.getTotalPaddingTop();

        x += view.getScrollX();
        y += view.getScrollY();

        // getLayout is used without a check, so the view must already be laid out.
        Layout layout = view.getLayout();
        int line = layout.getLineForVertical(y);
        int off = layout.getOffsetForHorizontal(line, x);

        // An empty range at the touched offset finds spans that cover that char. Only the first
        // span found is returned, or null when there is none.
        T[] spans = buffer.getSpans(off, off, clazz);
        return spans.length > 0 ? spans[0] : null;
    }

    public static SpannableString getSpannableWithColoredText( Context context, CharSequence text, int color ) {
        SpannableString res = new SpannableString(text);
        // color is a colour resource id, resolved here, not an ARGB value.
        int c = ContextCompat.getColor(context, color);
        ForegroundColorSpan span = new ForegroundColorSpan(c);
        res.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return res;
    }

    public static SpannableString getMediumSpannable( CharSequence text, int start, int end ) {
        SpannableString spannable = new SpannableString(text);
        Typeface typeface = Typefaces.getTypeface("sans-serif-medium");
        // start and end must lie within the text, or setSpan throws.
        spannable.setSpan(new CustomTypefaceSpan(typeface), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    public static Spannable getSpannableWithColoredSubstring( Context context, String text, String substring, @ColorRes int color ) {
        Spannable spannable = new SpannableString(text);
        // Only the first occurrence is coloured. The substring must occur in the text, because a
        // -1 from indexOf would reach setSpan.
        int substringStartIndex = text.indexOf(substring);
        int substringEndIndex = substringStartIndex + substring.length();
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, color)), substringStartIndex,
                substringEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    public static Spanned getSpannableFromHtml( String textWithHtmlTags ) {
        // From API 24 the compact mode is used, which puts fewer blank lines between block
        // elements; older versions fall back to the legacy one-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(textWithHtmlTags, Html.FROM_HTML_MODE_COMPACT);
        } else {
            return Html.fromHtml(textWithHtmlTags);
        }
    }

    /**
     * A part of a text and where it stands in it: start inclusive, end exclusive.
     */
    public static class SubstringRegion {
        public final CharSequence text;
        public final int start;
        public final int end;

        public SubstringRegion( CharSequence text, int start, int end ) {
            this.text = text;
            this.start = start;
            this.end = end;
        }
    }

    /**
     * Null and empty text give an empty Spanned.
     */
    public static Spanned fromHtml( String html ) {
        return getSpannableFromHtml(html != null ? html : "");
    }

    public static Spanned getSpannedFromHtml( String html ) {
        return fromHtml(html);
    }

    /**
     * For plain text that may hold HTML entities and tags: line breaks are kept as breaks.
     */
    public static Spanned fromHtmlWithCharacterEscaping( String text ) {
        // HTML parsing treats newlines as plain whitespace, so each one is turned into a break tag
        // first. Null still reaches fromHtml and yields an empty Spanned.
        return fromHtml(text != null ? text.replace("\n", "<br>") : null);
    }

    /**
     * Groups thousands with a space, e.g. 1500 gives "1 500" and 1500.5f "1 500,5".
     */
    public static String separateThousands( long value ) {
        return thousandsFormat().format(value);
    }

    public static String separateThousands( int value ) {
        // Widening to long keeps the int output identical to the long form.
        return separateThousands((long) value);
    }

    public static String separateThousands( float value ) {
        return thousandsFormat().format(value);
    }

    /**
     * A new format is built on each call, so no DecimalFormat instance is shared between callers.
     * The pattern keeps up to two fraction digits and always one integer digit, e.g. 0 gives "0"
     * and 1234.5f gives "1 234,5".
     */
    private static DecimalFormat thousandsFormat() {
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(new Locale("ru"));
        symbols.setGroupingSeparator(' ');
        return new DecimalFormat("#,##0.##", symbols);
    }

    public static SpannableString buildMediumSpannable( CharSequence text, int start, int end ) {
        return getMediumSpannable(text, start, end);
    }

    public static SpannableString buildMediumSpannable( CharSequence text ) {
        // Applies the medium typeface to the whole text, from 0 to its length.
        return getMediumSpannable(text, 0, text.length());
    }

    /**
     * The text followed by the image, which stands on the text's baseline.
     */
    public static CharSequence buildSpannableWithTextAndImage( Context context, CharSequence text, int imageRes ) {
        return addImage(context, text, imageRes);
    }

    /**
     * Makes the whole text a touchable link in the given colour resources that runs the listener.
     */
    public static void setTouchableSpanWithColors( Context context, Spannable text, @ColorRes int normalColor,
            @ColorRes int pressedColor, android.view.View.OnClickListener listener ) {
        // Both colour resources are resolved once, when the span is built. The listener is
        // captured, so clicks on the span reach it.
        TouchableSpan span = new TouchableSpan(ContextCompat.getColor(context, normalColor),
                ContextCompat.getColor(context, pressedColor)) {
            @Override
            public void onClick(android.view.View widget) {
                listener.onClick(widget);
            }
        };
        // The span covers the text's current length only; with exclusive flags, text appended
        // later stays outside it.
        text.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Lets the links in the view's text be tapped.
     */
    public static void makeTextViewLinkClickable( TextView view ) {
        view.setMovementMethod(LinkTouchMovementMethod.getInstance());
    }

    /**
     * The whitespace-delimited word around the cursor, or null when there is none.
     */
    public static SubstringRegion findWordRegion( CharSequence text, int cursor ) {
        if (text == null || cursor < 0 || cursor > text.length()) {
            return null;
        }
        // Walks left while the previous char is not whitespace, then right while the current char
        // is not. For "ab cd" with cursor 4, start becomes 3 and end becomes 5, giving "cd". With
        // cursor 2, the region is "ab" at 0..2, so a cursor just after a word still finds that
        // word.
        int start = cursor;
        while (start > 0 && !Character.isWhitespace(text.charAt(start - 1))) {
            start--;
        }
        int end = cursor;
        while (end < text.length() && !Character.isWhitespace(text.charAt(end))) {
            end++;
        }
        // The start and end are equal only when both neighbours of the cursor are whitespace or
        // text bounds.
        if (start == end) {
            return null;
        }
        return new SubstringRegion(text.subSequence(start, end), start, end);
    }

    public static CharSequence findWordUnderCursor( CharSequence text, int cursor ) {
        SubstringRegion region = findWordRegion(text, cursor);
        return region != null ? region.text : null;
    }

    /**
     * The text with the region replaced, or null when the region does not fit in it.
     */
    public static String replaceRegion( String text, SubstringRegion region, String replacement ) {
        // Requires 0 <= start <= end <= text length. For example, "ab cd" with region 3..5 and "x"
        // gives "ab x".
        if (text == null || region == null || region.start < 0 || region.start > region.end
                || region.end > text.length()) {
            return null;
        }
        // A null replacement is concatenated as "null".
        return text.substring(0, region.start) + replacement + text.substring(region.end);
    }

    /**
     * The text with the insertion put at the position, or null when the position is outside it.
     */
    public static String insertRegion( String text, String insertion, int position ) {
        // The empty region at the position makes the replacement a pure insert, e.g. ("abc", "X",
        // 1) gives "aXbc". Valid positions run from 0 to the text length.
        return replaceRegion(text, new SubstringRegion("", position, position), insertion);
    }
}
