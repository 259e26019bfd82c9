/*
 * Binds one calendar list row. The base holder's bindData runs first, then the home and guest
 * names go through the inherited bindTeamNames, and the section header and the divider are shown
 * or hidden for each item. Only a LegacyCalendarMatchItem carries a section name, so any other
 * BaseMatchItem hides the section.
 */
package ru.pelrorex.modules.match.legacy.ui.holders.calendar;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.ui.holders.MatchViewHolderBase;
import ru.pelrorex.modules.match.legacy.ui.items.BaseMatchItem;
import ru.pelrorex.modules.match.legacy.ui.items.LegacyCalendarMatchItem;

@Deprecated
public class CalendarMatchViewHolder extends MatchViewHolderBase<BaseMatchItem> {

    private RichTextView homeTeamText;
    private RichTextView guestTeamText;
    private TextView sectionText;
    @Nullable
    private View divider;

    public CalendarMatchViewHolder(View view, SharedInfo sharedInfo, Callback callback) {
        super(view, sharedInfo, callback);

        homeTeamText = view.findViewById(R.id.match_team_home);
        guestTeamText = view.findViewById(R.id.match_team_guest);
        sectionText = view.findViewById(R.id.match_section);
        divider = view.findViewById(R.id.divider);
    }

    @Override
    public void bindData(BaseMatchItem data) {
        super.bindData(data);

        bindTeamNames(homeTeamText, guestTeamText, data);

        if (data instanceof LegacyCalendarMatchItem) {
            LegacyCalendarMatchItem item = (LegacyCalendarMatchItem) data;
            sectionText.setText(item.getSectionName());
            // A null section name collapses the header with GONE so it takes no space, and any
            // non-null name keeps it visible.
            sectionText.setVisibility(item.getSectionName() != null ? View.VISIBLE : View.GONE);
        } else {
            sectionText.setVisibility(View.GONE);
        }

        // The layout may lack a divider, since findViewById returns null then. When hidden, the
        // divider uses INVISIBLE, so the row keeps its height.
        if (divider != null) {
            divider.setVisibility(data.isShowDivider() ? View.VISIBLE : View.INVISIBLE);
        }
    }

}
