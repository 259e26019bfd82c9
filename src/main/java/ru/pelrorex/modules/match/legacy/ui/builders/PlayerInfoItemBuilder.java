/*
 * Turns a PlayerInfo into the two styled lines of a PlayerInfoItem. The first line lists each flag
 * as an image plus a country name, followed by the playing position when it is known. The second
 * line shows the dates and age, then height and weight. Parts on both lines are joined by a
 * divider whose bar takes a color read once in the constructor, and build calls the two line
 * builders in turn.
 */
package ru.pelrorex.modules.match.legacy.ui.builders;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import ru.pelrorex.modules.core.api.model.Flag;
import ru.pelrorex.modules.core.entities.Countries;
import ru.pelrorex.modules.core.entities.Country;
import ru.pelrorex.modules.core.util.DateTimeUtils;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.api.model.player.PlayerInfo;
import ru.pelrorex.modules.match.legacy.entities.Amplua;
import ru.pelrorex.modules.match.legacy.entities.AmpluaConfigurer;
import ru.pelrorex.modules.match.legacy.ui.items.player.PlayerInfoItem;
import ru.pelrorex.modules.utils.CollectionUtils;
import ru.pelrorex.modules.utils.text.StringUtils;

public class PlayerInfoItemBuilder {

	private final Resources res;
	private final int dividerColor;

	@Inject
	public PlayerInfoItemBuilder(Resources res) {
		this.res = res;
		this.dividerColor = res.getColor(R.color.black20);
	}

	/**
	 * Callers pass the current length as start, and only the bar is tinted: for a builder of
	 * length 6 the bar lands at index 7 and the span covers 7 to 8, leaving both spaces uncolored.
	 */
	private void appendDivider(SpannableStringBuilder ssb, int start) {
		ssb.append(" | ");
		ssb.setSpan(new ForegroundColorSpan(dividerColor), start + 1, start + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	}

	private CharSequence buildFirstLine(PlayerInfo info) {
		SpannableStringBuilder ssb = new SpannableStringBuilder();

		Flag[] flags = info.getFlags();
		if (!CollectionUtils.emptyOrNull(flags)) {
			for (int i = 0; i < flags.length; i++) {
				Flag flag = flags[i];
				Country country = Countries.get(flag.getId());

				int start = ssb.length();

				// Each entry after the first gets a divider, and start moves past it so the image
				// span below covers the new spaces, not the divider.
				if (start > 0) {
					appendDivider(ssb, start);
					start = ssb.length();
				}

				// The first space is replaced by the flag image and the second keeps a gap before
				// the country name; if no drawable is returned, both stay plain spaces.
				ssb.append("  ");

				Drawable drawable = res.getDrawable(country.flagResId);
				if (drawable != null) {
					drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
					ssb.setSpan(new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE),
							start, start + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}

				ssb.append(res.getString(country.nameResId));
			}
		}

		Amplua amplua = AmpluaConfigurer.get(info.getSportId(), info.getAmplua());
		// The position name is appended only when isUnknown() returns false.
		if (!amplua.isUnknown()) {
			int start = ssb.length();
			if (start > 0) {
				appendDivider(ssb, start);
			}

			ssb.append(res.getString(amplua.getNameResId()));
		}

		return ssb;
	}

	private CharSequence buildSecondLine(PlayerInfo info) {
		// Parts are collected first, with " | " as separator tokens, so a trailing separator can
		// be dropped when the line is assembled below.
		List<String> secondLine = new ArrayList<>();

		// If the birth date does not parse, the whole date and age block is left out.
		Date birthDate = parseBirthDate(info.getBirthDate());
		if (birthDate != null) {
			// A death date that fails to parse counts as absent, so the age runs to the current
			// time.
			Date deathDate = info.getDDate() != null ? parseDeathDate(info.getDDate()) : null;
			int age;

			if (deathDate != null) {
				age = DateTimeUtils.getYearsPassed(birthDate, deathDate);
				secondLine.add(formatBirthDate(birthDate) + " - " + formatBirthDate(deathDate));
			} else {
				age = DateTimeUtils.getYearsPassed(birthDate, new Date(System.currentTimeMillis()));
				secondLine.add(formatBirthDate(birthDate));
			}

			secondLine.add(" | ");
			// age both picks the plural form and fills the format argument.
			secondLine.add(res.getQuantityString(R.plurals.ages, age, age));

			// After a death date, height and weight start on a new line instead of following a
			// divider.
			if (deathDate != null) {
				secondLine.add("\n");
			} else {
				secondLine.add(" | ");
			}
		}

		if (!StringUtils.emptyOrNull(info.getHeight())) {
			secondLine.add(res.getString(R.string.pattern_player_height, info.getHeight()));
			secondLine.add(" | ");
		}

		if (!StringUtils.emptyOrNull(info.getWeight())) {
			secondLine.add(res.getString(R.string.pattern_player_weight, info.getWeight()));
		}

		SpannableStringBuilder ssb = new SpannableStringBuilder();
		for (int i = 0, size = secondLine.size(); i < size; i++) {
			String part = secondLine.get(i);
			// A separator token becomes a tinted divider unless it is the last part; with a birth
			// date and no height or weight the parts are date, " | ", age, " | ", and the final
			// token is skipped.
			if (" | ".equals(part) && i < size - 1) {
				appendDivider(ssb, ssb.length());
			} else {
				ssb.append(part);
			}
		}

		return ssb;
	}

	private static String formatBirthDate(Date date) {
		// Russian locales get an explicit day, full month name and year pattern, and other locales
		// use their own long date style.
		Locale locale = Locale.getDefault();
		return ("ru".equals(locale.getLanguage())
				? new SimpleDateFormat("dd MMMM yyyy")
				: DateFormat.getDateInstance(DateFormat.LONG)).format(date);
	}

	private static Date parseBirthDate(String birthDate) {
		// Birth dates are parsed with a time part and death dates without one, and both helpers
		// return null on a parse failure instead of throwing.
		SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
		Date parsed = null;
		try {
			parsed = dft.parse(birthDate);
		} catch (ParseException ignored) { }
		return parsed;
	}

	private static Date parseDeathDate(String deathDate) {
		SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
		Date parsed = null;
		try {
			parsed = dft.parse(deathDate);
		} catch (ParseException ignored) { }
		return parsed;
	}

	public PlayerInfoItem build(PlayerInfo info) {
		CharSequence firstLine = buildFirstLine(info);
		CharSequence secondLine = buildSecondLine(info);
		return new PlayerInfoItem(firstLine, secondLine);
	}
}
