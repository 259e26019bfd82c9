/*
 * Formats a match's stadium line. Without TV channels it is a coloured "label stadium" pair from
 * buildSpannable. With channels it is a single gray line of the stadium name, an inline icon, and
 * the first channel's name.
 */
package ru.pelrorex.domain.format;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;

import java.util.List;

import javax.inject.Inject;

import ru.pelrorex.api.model.match.MatchOnlineDTO;
import ru.pelrorex.util.CollectionUtils;

public class StadiumFormatter extends BaseFormatter {

    /**
     * The Context is kept because ImageSpan needs one to load its drawable. The Resources in the
     * base class comes from this same context.
     */
    private final Context context;

    @Inject
    public StadiumFormatter(final Context context) {
        super(context.getResources());
        this.context = context;
    }

    /**
     * Only the first entry of the TV list is used. An empty list, as judged by CollectionUtils,
     * chooses the label variant.
     */
    public CharSequence format(final MatchOnlineDTO matchDto) {
        final CharSequence result;
        final List<MatchOnlineDTO.Tv> tv = matchDto.getTv();
        if (!CollectionUtils.isEmpty(tv)) {
            result = format(matchDto.getStadium().getName(), tv.get(0).getTvName());
        } else {
            result = format(matchDto.getStadium().getName());
        }
        return result;
    }

    private CharSequence format(final String stadium) {
        final String label = res.getString(2131165782);
        return buildSpannable(label, stadium);
    }

    private CharSequence format(final String stadium, final String tv) {
        final SpannableStringBuilder ssb = new SpannableStringBuilder();
        final int grayColor = res.getColor(2131624441);
        final ForegroundColorSpan spanGray = new ForegroundColorSpan(grayColor);
        // This is the index where the three spaces begin. For "Arena" (length 5) the spaces sit at
        // 5, 6 and 7, so the icon covers index 6 alone.
        final int number = stadium.length();
        ssb.append(stadium).append("   ").append(tv);
        // icon replaces the middle of the three spaces
        ssb.setSpan(new ImageSpan(context, 2130838076, DynamicDrawableSpan.ALIGN_BASELINE), number + 1,  number + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The gray span covers the whole text, icon included. Because it is INCLUSIVE_INCLUSIVE,
        // text inserted at either end later also turns gray.
        ssb.setSpan(spanGray, 0, ssb.length(),  Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return ssb;
    }
}
