/*
 * Builds the two text lines of a player info item. The first line shows a flag image and country
 * name for each flag, then the player's position if it is known, with coloured dividers between
 * entries. The second line joins life dates, age, height and weight from a token list. Divider
 * tokens become coloured dividers, and a trailing one is dropped. Birth and death dates arrive as
 * strings in two formats and become null when they cannot be parsed.
 */
package ru.pelrorex.modules.match.ui.builders;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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

import ru.pelrorex.modules.core.util.DateTimeUtils;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.api.model.Flag;
import ru.pelrorex.modules.match.api.model.player.PlayerInfo;
import ru.pelrorex.modules.match.entities.Amplua;
import ru.pelrorex.modules.match.entities.Countries;
import ru.pelrorex.modules.match.entities.Country;
import ru.pelrorex.modules.match.ui.items.player.PlayerInfoItem;
import ru.pelrorex.modules.utils.CollectionUtils;
import ru.pelrorex.modules.utils.text.StringUtils;

public class PlayerInfoItemBuilder {
    private final Resources res;
    /**
     * Colour for the bar character of each divider, read once from resources.
     */
    private final int dividerColor;

    @Inject
    public PlayerInfoItemBuilder(Resources res) {
        this.res = res;
        dividerColor = res.getColor(R.color.black20);
    }

    public PlayerInfoItem build(PlayerInfo dto) {
        CharSequence firstLine = buildFirstLine(dto);
        CharSequence secondLine = buildSecondLine(dto);
        return new PlayerInfoItem(firstLine, secondLine);
    }

    private CharSequence buildFirstLine(PlayerInfo player) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        Flag[] flags = player.getFlags();
        boolean dividerNeeded = false;
        if (!CollectionUtils.isEmpty(flags)) {
            for (int i = 0; i < flags.length; i++) {
                Flag flag = flags[i];
                Country country = Countries.get(flag.getFlagId());
                // start is taken before any divider and reset after it, so the image span below
                // covers the first of the two spaces.
                int start = builder.length();

                if (dividerNeeded) {
                    appendDivider(builder, start);
                    start = builder.length();
                }

                // The first space is drawn as the flag image, and the second separates the image
                // from the country name.
                builder.append("  ");
                Drawable drawable = res.getDrawable(country.flagResId);
                if (drawable != null) {
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    builder.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                builder.append(res.getString(country.nameResId));

                dividerNeeded = true;
            }
        }

        Amplua amplua = Amplua.get(player.getSportId(), player.getAmplua());
        // A position unknown for this sport is left out together with its divider.
        if (amplua != Amplua.UNKNOWN) {
            int start = builder.length();

            if (dividerNeeded) {
                appendDivider(builder, start);
            }

            builder.append(res.getString(amplua.getNameResId()));
        }

        return builder;
    }

    private CharSequence buildSecondLine(PlayerInfo player) {
        List<String> items = new ArrayList<String>();
        // If the birth date cannot be parsed, the dates and the age are left out entirely.
        Date birthDate = parseBirthDate(player.getBirthDate());

        if (birthDate != null) {
            // With a death date, the age is counted up to it and both dates are shown joined by a
            // dash. Otherwise the age is counted up to now.
            Date deathDate = player.getDDate() != null ? parseDeathDate(player.getDDate()) : null;
            int age;
            if (deathDate != null) {
                age = DateTimeUtils.getYearsPassed(birthDate, deathDate);
                items.add(formatBirthDate(birthDate) + " - " + formatBirthDate(deathDate));
            } else {
                age = DateTimeUtils.getYearsPassed(birthDate, new Date(System.currentTimeMillis()));
                items.add(formatBirthDate(birthDate));
            }
            items.add(" | ");
            items.add(res.getQuantityString(R.plurals.ages, age, age));
            if (deathDate != null) {
                // A newline in place of a divider puts height and weight on their own line for a
                // deceased player.
                items.add("\n");
            } else {
                items.add(" | ");
            }
        }

        if (!StringUtils.isEmpty(player.getHeight())) {
            items.add(res.getString(R.string.pattern_player_height, player.getHeight()));
            items.add(" | ");
        }

        if (!StringUtils.isEmpty(player.getWeight())) {
            items.add(res.getString(R.string.pattern_player_weight, player.getWeight()));
        }

        SpannableStringBuilder builder = new SpannableStringBuilder();
        int size = items.size();
        for (int i = 0; i < size; i++) {
            String item = items.get(i);
            // Example: a living player with a height but no weight gives [birth, |, age, |,
            // height, |]. The final bar is the last item, so it is skipped.
            if (" | ".equals(item)) {
                // a trailing divider is dropped
                if (i < size - 1) {
                    appendDivider(builder, builder.length());
                }
            } else {
                builder.append(item);
            }
        }
        return builder;
    }

    /**
     * Appends " | " and colours only the bar at start+1, so start must be the builder length
     * before this append.
     */
    private void appendDivider(SpannableStringBuilder builder, int start) {
        builder.append(" | ");
        builder.setSpan(new ForegroundColorSpan(dividerColor), start + 1, start + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private static Date parseBirthDate(String dateString) {
        Date date = null;
        // Birth dates must carry a time part, such as 1990-05-17 00:00:00. A date-only string
        // fails to parse and yields null.
        SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        try {
            date = parser.parse(dateString);
        } catch (ParseException ignored) {
        }
        return date;
    }

    private static Date parseDeathDate(String dateString) {
        Date date = null;
        // Death dates are date-only. parse(String) need not consume the whole string, so any
        // trailing text is ignored.
        SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        try {
            date = parser.parse(dateString);
        } catch (ParseException ignored) {
        }
        return date;
    }

    private static String formatBirthDate(Date date) {
        String language = Locale.getDefault().getLanguage();
        DateFormat format;
        // When the default language is Russian, the fixed pattern dd MMMM yyyy gives the full
        // month name in the default locale. Other languages use the locale's LONG date style. This
        // is also used for death dates.
        if ("ru".equals(language)) {
            format = new SimpleDateFormat("dd MMMM yyyy");
        } else {
            format = DateFormat.getDateInstance(DateFormat.LONG);
        }
        return format.format(date);
    }
}
