/*
 * Builds the two styled text lines of a player header. The first line lists each nationality as a
 * flag image plus country name, then the playing role if it is known. The second line shows birth
 * date, optional death date, age, height and weight. Both lines share one routine that inserts " |
 * " and colors only the bar.
 */
package ru.pelrorex.ui.builders;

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

import ru.pelrorex.api.model.Flag;
import ru.pelrorex.api.model.player.PlayerInfo;
import ru.pelrorex.domain.model.Amplua;
import ru.pelrorex.domain.model.Countries;
import ru.pelrorex.domain.model.Country;
import ru.pelrorex.ui.items.player.PlayerInfoItem;
import ru.pelrorex.ui.util.DateTimeUtils;
import ru.pelrorex.util.CollectionUtils;
import ru.pelrorex.util.text.StringUtils;

public class PlayerInfoItemBuilder {
    private final Resources res;
    private final int dividerColor;

    @Inject
    public PlayerInfoItemBuilder(Resources res) {
        this.res = res;
        // Resolved once here, so every divider this builder appends uses the same color.
        this.dividerColor = res.getColor(2131623959);
    }

    public PlayerInfoItem build(PlayerInfo pi) {
        CharSequence firstLine = buildFirstLine(pi);
        CharSequence secondLine = buildSecondLine(pi);

        return new PlayerInfoItem(firstLine, secondLine);
    }

    private CharSequence buildFirstLine(PlayerInfo pi) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();

        Flag[] flags = pi.getFlags();
        if (!CollectionUtils.isEmpty(flags)) {
            for (int i = 0; i < flags.length; i++) {
                Flag flag = flags[i];
                Country country = Countries.get(flag.getId());
                int s = ssb.length();
                if (s > 0) {
                    appendDivider(ssb, s);
                    s = ssb.length();
                }
                // Two spaces are appended and the flag image span covers only the first, which
                // leaves the second as a gap before the country name. If the drawable is null, the
                // spaces stay as plain text.
                ssb.append("  ");
                Drawable flagDrawable = res.getDrawable(country.flagResId);
                if (flagDrawable != null) {
                    flagDrawable.setBounds(
                            0, 0, flagDrawable.getIntrinsicWidth(), flagDrawable.getIntrinsicHeight());
                    ssb.setSpan(new ImageSpan(flagDrawable, ImageSpan.ALIGN_BASELINE), s, s + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                ssb.append(res.getString(country.nameResId));
            }
        }

        Amplua amplua = Amplua.get(pi.getSportId(), pi.getAmplua());
        // An unknown role adds nothing; otherwise a divider precedes the role only when text was
        // already written.
        if (amplua != Amplua.UNKNOWN) {
            int s = ssb.length();
            if (s > 0) {
                appendDivider(ssb, s);
            }
            ssb.append(res.getString(amplua.getNameResId()));
        }

        return ssb;
    }

    private CharSequence buildSecondLine(PlayerInfo pi) {
        List<String> lines = new ArrayList<>();

        // An unparseable birth date skips the whole date and age block, and an unparseable death
        // date is treated as no death date.
        Date birthDate = parseBirthDate(pi.getBirthDate());
        if (birthDate != null) {
            Date deathDate = pi.getDDate() != null ? parseDeathDate(pi.getDDate()) : null;

            int yearsPassed;
            if (deathDate != null) {
                yearsPassed = DateTimeUtils.getYearsPassed(birthDate, deathDate);
                lines.add(formatBirthDate(birthDate) + " - " + formatBirthDate(deathDate));
            } else {
                yearsPassed = DateTimeUtils.getYearsPassed(birthDate, new Date(System.currentTimeMillis()));
                lines.add(formatBirthDate(birthDate));
            }

            lines.add(" | ");
            // The quantity resource is chosen by the age for its plural form and also receives the
            // age as the format argument.
            lines.add(res.getQuantityString(2131689472, yearsPassed, yearsPassed));
            // With a death date, the age is followed by a line break instead of a separator, so
            // height and weight start on a new line.
            if (deathDate != null) {
                lines.add("\n");
            } else {
                lines.add(" | ");
            }
        }

        if (!StringUtils.isEmpty(pi.getHeight())) {
            lines.add(res.getString(2131165863, pi.getHeight()));
            lines.add(" | ");
        }

        if (!StringUtils.isEmpty(pi.getWeight())) {
            lines.add(res.getString(2131165864, pi.getWeight()));
        }

        SpannableStringBuilder ssb = new SpannableStringBuilder();
        int s = lines.size();
        for (int i = 0; i < s; i++) {
            String line = lines.get(i);
            // A separator token becomes a colored divider unless it is the last token, in which
            // case it is appended as plain text.
            if (" | ".equals(line) && i < s - 1) {
                appendDivider(ssb, ssb.length());
            } else {
                ssb.append(line);
            }
        }

        return ssb;
    }

    private void appendDivider(SpannableStringBuilder ssb, int s) {
        // The span covers the bar alone, e.g. with s = 5 the space, bar and space sit at 5, 6 and
        // 7, and only offset 6 is colored.
        ssb.append(" | ");
        ssb.setSpan(new ForegroundColorSpan(dividerColor),
                s + 1, s + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private static Date parseBirthDate(String dateString) {
        Date date = null;

        // Birth dates carry a time part and death dates do not, so each has its own pattern; both
        // return null on a parse error.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        try {
            date = df.parse(dateString);
        } catch (ParseException e) {
            //ignore
        }

        return date;
    }

    private static Date parseDeathDate(String dateString) {
        Date date = null;

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        try {
            date = df.parse(dateString);
        } catch (ParseException e) {
            //ignore
        }

        return date;
    }

    private static String formatBirthDate(Date birthDate) {
        String lang = Locale.getDefault().getLanguage();
        java.text.DateFormat df;
        // Russian uses a fixed day-month-year pattern in the default locale; other languages use
        // the locale's long date style.
        if ("ru".equals(lang)) {
            df = new SimpleDateFormat("dd MMMM yyyy");
        } else {
            df = java.text.DateFormat.getDateInstance(java.text.DateFormat.LONG);
        }
        return df.format(birthDate);
    }
}
