/*
 * Shows one match in a calendar list. The base class binds the shared match fields, then this
 * holder fills in the home and guest team names and a section label. The three views are looked up
 * once in the constructor and reused for each bound item.
 */
package ru.pelrorex.modules.match.ui.holders.calendar;

import android.view.View;
import android.widget.TextView;

import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.ui.holders.MatchViewHolderBase;
import ru.pelrorex.modules.match.ui.items.CalendarMatchItem;
import ru.pelrorex.modules.utils.ui.Views;

public class CalendarMatchViewHolder extends MatchViewHolderBase<CalendarMatchItem> {

    private RichTextView homeTeamText;
    private RichTextView guestTeamText;
    private TextView sectionText;

    public CalendarMatchViewHolder(View itemView, SharedInfo sharedInfo, Callback callback) {
        super(itemView, sharedInfo, callback);

        homeTeamText = Views.find(itemView, R.id.match_team_home);
        guestTeamText = Views.find(itemView, R.id.match_team_guest);
        sectionText = Views.find(itemView, R.id.match_section);
    }

    @Override
    public void bindData(CalendarMatchItem item) {
        super.bindData(item);

        bindTeamNames(homeTeamText, guestTeamText, item);

        sectionText.setText(item.getSectionName());
        // A null section name hides the label with GONE, so it takes no space; an empty string
        // still leaves it visible.
        sectionText.setVisibility(item.getSectionName() != null ? View.VISIBLE : View.GONE);
    }

}
