/*
 * Turns a match's stadium, and its first TV channel if it has one, into styled text for display.
 * The public format returns null when there is no stadium and otherwise picks one of two private
 * overloads. With a channel, it builds the stadium name, a TV icon and the channel name, all in
 * one color. Without one, it passes a label string resource and the stadium name to the inherited
 * buildSpannable.
 */
package ru.pelrorex.modules.match.legacy.util.format;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;

import androidx.core.content.ContextCompat;

import java.util.List;

import javax.inject.Inject;

import ru.pelrorex.modules.legacy.utils.CollectionUtils;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.api.model.MatchOnlineDTO;

public class StadiumFormatter extends BaseFormatter {

	@Inject
	public StadiumFormatter(Context ctx) {
		super(ctx);
	}

	public CharSequence format(MatchOnlineDTO matchOnline) {
		if (matchOnline.getStadium() == null) {
			return null;
		}

		List<MatchOnlineDTO.Tv> tv = matchOnline.getTv();

		// Only the first Tv entry is shown; a null or empty list falls back to the stadium-only
		// form.
		return !CollectionUtils.emptyOrNull(tv)
			   ? format(matchOnline.getStadium().getName(), tv.get(0).getTvName())
			   : format(matchOnline.getStadium().getName());
	}

	private CharSequence format(String stadium) {
		return buildSpannable(ctx.getString(R.string.match_online_stadium), stadium);
	}

	/**
	 * The stadium name must be non-null here, because its length is read to place the icon.
	 */
	private CharSequence format(String stadium, String tv) {
		SpannableStringBuilder s = new SpannableStringBuilder();

		int color = ContextCompat.getColor(ctx, R.color.text_primary_sv);
		ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);

		// The name's length is taken before appending, so it is the offset just past the name. For
		// "Arena" (5) the three spaces take indices 5 to 7, and the icon covers index 6 only.
		int stadiumEnd = stadium.length();
		s.append(stadium).append("   ").append(tv);
		// TV icon replaces the middle of the three spaces
		s.setSpan(new ImageSpan(ctx, R.drawable.ic_tv, ImageSpan.ALIGN_BASELINE), stadiumEnd + 1, stadiumEnd + 2,
				  Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		// The color span runs from 0 to the full length, so it covers the name, the icon slot and
		// the channel name.
		s.setSpan(colorSpan, 0, s.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
		return s;
	}
}
