/*
 * Turns tournament data into a list item that carries a "live" label: the localized label text
 * followed by the number of online matches, with the number drawn in the accent color.
 */
package ru.pelrorex.modules.match.legacy.ui.builders;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import javax.inject.Inject;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.api.model.TournamentData;
import ru.pelrorex.modules.match.legacy.ui.items.center.TournamentItem;

public class TournamentItemBuilder {
    private final Context ctx;

    @Inject
    public TournamentItemBuilder(Context ctx) {
        this.ctx = ctx;
    }

    public TournamentItem build(TournamentData tournament) {
        TournamentItem item = new TournamentItem(tournament);
        item.setLiveText(buildLiveText(tournament));
        return item;
    }

    private CharSequence buildLiveText(TournamentData tournament) {
        SpannableStringBuilder string = null;
        // With no online matches the live text stays null.
        if (tournament.getMatchOnlineCount() != 0) {
            int color = ContextCompat.getColor(ctx, R.color.accent);

            String text = ctx.getString(R.string.matches_live);
            string = new SpannableStringBuilder(text);
            string.append(String.valueOf(tournament.getMatchOnlineCount()));

            ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
            // The span starts one character before the appended count, so the label's last
            // character is colored too; a 7-character label with count "12" gets indices 6 through
            // 8 colored.
            string.setSpan(colorSpan, text.length() - 1, string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return string;
    }
}
