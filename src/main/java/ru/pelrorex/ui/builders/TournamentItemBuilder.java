/*
 * Wraps a Tournament in a list item and adds a live-match caption: a resource string followed by
 * the online match count.
 */
package ru.pelrorex.ui.builders;

import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.mikepenz.materialize.R;

import javax.inject.Inject;

import ru.pelrorex.api.model.Tournament;
import ru.pelrorex.ui.items.center.TournamentItem;

public class TournamentItemBuilder {
    private final Resources res;

    @Inject
    public TournamentItemBuilder(Resources res) {
        this.res = res;
    }

    public TournamentItem build(Tournament tournament) {
        TournamentItem item = new TournamentItem(tournament);
        item.setLiveText(buildLiveText(tournament));
        return item;
    }

    private CharSequence buildLiveText(Tournament tournament) {
        SpannableStringBuilder res = null;

        // When the count is zero the caption stays null and the item gets no live text.
        if (tournament.getMatchOnlineCount() != 0) {
            int accentColor = this.res.getColor(R.color.accent);
            String start = this.res.getString(2131165839);
            res = new SpannableStringBuilder(start);
            res.append(String.valueOf(tournament.getMatchOnlineCount()));
            // The span covers the last character of the start string plus the count: a 6-character
            // start and count 12 give an 8-character text colored from index 5 to 8.
            res.setSpan(new ForegroundColorSpan(accentColor), start.length() - 1, res.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return res;
    }
}
