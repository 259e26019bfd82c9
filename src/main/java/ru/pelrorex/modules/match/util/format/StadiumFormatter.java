/*
 * Formats the stadium line of an online match. When the match lists TV channels, the first channel
 * is shown after a TV icon. Without channels it falls back to a labeled stadium name built through
 * the inherited buildSpannable.
 */
package ru.pelrorex.modules.match.util.format;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;

import java.util.List;

import javax.inject.Inject;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.api.model.MatchOnlineDTO;
import ru.pelrorex.modules.utils.CollectionUtils;

public class StadiumFormatter extends BaseFormatter {

    @Inject
    public StadiumFormatter(Context ctx) {
        super(ctx);
    }

    public CharSequence format(MatchOnlineDTO onlineDTO) {
        List<MatchOnlineDTO.Tv> channels = onlineDTO.getTv();
        // Only the first channel is shown. getStadium must return a non-null value in both
        // branches.
        if (!CollectionUtils.isEmpty(channels)) {
            return format(onlineDTO.getStadium().getName(), channels.get(0).getTvName());
        } else {
            return format(onlineDTO.getStadium().getName());
        }
    }

    private CharSequence format(String stadiumName) {
        String name = ctx.getString(R.string.match_online_stadium);
        return buildSpannable(name, stadiumName);
    }

    /**
     * The name and channel are separated by three spaces, and the icon replaces the middle one,
     * leaving one space on each side. Example: "Arena" (5 chars) gives "Arena   Ch", with the icon
     * span over index 6 only. The color span then covers the whole text, so no part keeps a
     * separate label color.
     */
    private CharSequence format(String stadiumName, String tvChannelName) {
        SpannableStringBuilder builder = new SpannableStringBuilder();

        final int color = ContextCompat.getColor(ctx, R.color.text_primary_sv);

        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);

        final int nameLength = stadiumName.length();

        builder.append(stadiumName);
        builder.append("   ");
        builder.append(tvChannelName);
        builder.setSpan(new ImageSpan(ctx, R.drawable.ic_tv, ImageSpan.ALIGN_BASELINE), nameLength + 1, nameLength + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(colorSpan, 0, builder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        return builder;
    }
}
