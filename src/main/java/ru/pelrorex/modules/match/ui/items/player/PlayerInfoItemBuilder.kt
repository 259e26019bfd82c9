/*
 * Builds the two text lines of a player's info card as styled CharSequences. The first line lists
 * each flag as an image plus a country name, then the playing position. The second line lists
 * birth date, age, any death date, height and weight. Both lines join their parts with " | "
 * dividers from appendDivider, which dims only the bar character. Dates arrive as yyyy-MM-dd
 * strings and are shown in a long, locale-dependent form.
 */
package ru.pelrorex.modules.match.ui.items.player

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import ru.pelrorex.modules.core.entities.Countries
import ru.pelrorex.modules.core.util.DateTimeUtils
import ru.pelrorex.modules.core.util.FlagHelper
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.api.model.player.PlayerInfo
import ru.pelrorex.modules.match.legacy.entities.AmpluaConfigurer
import ru.pelrorex.modules.match.ui.items.player.career.PlayerInfoItem

class PlayerInfoItemBuilder @Inject constructor(
    private val context: Context,
    private val flagHelper: FlagHelper
) {
    fun build(player: PlayerInfo): PlayerInfoItem {
        val firstLine = buildFirstLine(player)
        val secondLine = buildSecondLine(player)
        return PlayerInfoItem(firstLine, secondLine)
    }

    private fun buildFirstLine(player: PlayerInfo): CharSequence {
        val sb = SpannableStringBuilder()

        val flags = player.flags
        if (flags?.isNotEmpty() == true) {
            for (flag in flags) {
                val country = Countries.get(flag.id)
                // length is re-read after a divider so the image span below starts at the first of
                // the two spaces appended next.
                var length = sb.length
                if (length > 0) {
                    appendDivider(sb, length)
                    length = sb.length
                }
                // the first space is covered by the flag image
                sb.append("  ")
                // If no drawable comes back, the two spaces stay as plain text before the country
                // name.
                val flagDrawable = AppCompatResources.getDrawable(context, flagHelper.getFlagResId(country))
                flagDrawable?.let {
                    // The bounds are set to the drawable's intrinsic size before it is wrapped in
                    // the ImageSpan.
                    it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
                    val imageSpan = ImageSpan(it, ImageSpan.ALIGN_BASELINE)
                    sb.setSpan(imageSpan, length, length + 1, SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                sb.append(context.getString(country.nameResId))
            }
        }

        val amplua = player.amplua?.toInt()?.let {
            AmpluaConfigurer.get(player.sportId, it)
        }

        // The position name is appended only when isUnknown is false.
        if (amplua != null && !amplua.isUnknown) {
            // A divider is added only when flags were written first, so a player with no flags
            // gets just the position name.
            val length = sb.length
            if (length > 0) {
                appendDivider(sb, length)
            }
            sb.append(context.getString(amplua.nameResId))
        }

        return sb
    }

    private fun buildSecondLine(player: PlayerInfo): CharSequence {
        val sb = SpannableStringBuilder()
        // values holds text pieces and " | " markers. The loop below turns markers into styled
        // dividers and drops a marker in the last slot.
        val values: MutableList<String> = ArrayList()

        // If the birth date cannot be parsed, the whole date and age section is skipped, not just
        // the date.
        if (player.birthDate != null) {
            var years = 0
            val birthDate = player.birthDate.let(::parseBirthDate)

            if (birthDate != null) {
                // An unparseable death date gives null and is treated as no death date.
                val deathDate: Date? = player.ddate?.let(::parseDeathDate)

                if (deathDate != null) {
                    birthDate?.let {
                        years = DateTimeUtils.getYearsPassed(it, deathDate)
                        values += formatBirthDate(it) + " - " + formatBirthDate(deathDate)
                    }
                } else {
                    birthDate?.let {
                        // Without a death date, age is counted up to the current moment.
                        years = DateTimeUtils.getYearsPassed(it, Date(System.currentTimeMillis()));
                        values += formatBirthDate(it)
                    }
                }

                values += " | "
                // years is both the plural quantity and the format argument, so 25 picks the
                // plural form for 25 and prints 25.
                values += context.resources.getQuantityString(R.plurals.ages, years, years)

                // With a death date, the dates and age end with a line break, so height and weight
                // start a new line instead of following a divider.
                if (deathDate != null) values += "\n"
                else values += " | "
            }
        }

        if (player.height?.isNotEmpty() == true) {
            values += context.getString(R.string.pattern_player_height, player.height)
            values += " | "
        }

        if (player.weight?.isNotEmpty() == true) {
            values += context.getString(R.string.pattern_player_weight, player.weight)
        }

        val size = values.size

        // Example: birth date, no death date, height and no weight give [date, " | ", age, " | ",
        // height, " | "]. The markers at indexes 1 and 3 become dividers, and the one at index 5
        // is skipped because it is last.
        for (i in 0 until size) {
            val value = values[i]
            if (" | " == value && i < size - 1) {
                appendDivider(sb, sb.length)
            } else {
                sb.append(value)
            }
        }

        return sb
    }

    /**
     * Appends " | " and colors only the bar. With a 10-character builder, the span covers 11 to
     * 12. The callers pass the builder's current length as index.
     */
    private fun appendDivider(builder: SpannableStringBuilder, index: Int) {
        builder.append(" | ")
        val span = ForegroundColorSpan(ContextCompat.getColor(context, R.color.black20))
        builder.setSpan(span, index + 1, index + 2, SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * A new SimpleDateFormat is made on each call, so no formatter instance is shared. If the
     * start of the string cannot be parsed, the result is null.
     */
    private fun parseBirthDate(rawDate: String): Date? {
        val format = SimpleDateFormat(DATE_PATTERN, Locale.US)
        return try {
            format.parse(rawDate)
        } catch (e: ParseException) {
            null
        }
    }

    /**
     * Parses exactly like parseBirthDate, with the same null on failure.
     */
    private fun parseDeathDate(rawDate: String): Date? {
        val format = SimpleDateFormat(DATE_PATTERN, Locale.US)
        return try {
            format.parse(rawDate)
        } catch (e: ParseException) {
            null
        }
    }

    /**
     * The default locale is read on each call. Russian uses a fixed day, month name, year pattern,
     * and every other language uses the locale's long date style.
     */
    private fun formatBirthDate(date: Date): String = (
            if ("ru" == Locale.getDefault().language) {
                SimpleDateFormat("dd MMMM yyyy")
            } else {
                DateFormat.getDateInstance(DateFormat.LONG)
            }
            ).format(date)

    companion object {
        // Parsing pairs this pattern with Locale.US, so it does not depend on the device locale.
        private val DATE_PATTERN = "yyyy-MM-dd"
    }
}
