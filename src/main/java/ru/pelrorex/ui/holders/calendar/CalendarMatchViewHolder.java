/*
 * Binds a calendar match row: the base class binds the shared match data first, then the inherited
 * bindTeamNames fills the two team views from the item, and a section label appears only when the
 * item carries a section name.
 */
package ru.pelrorex.ui.holders.calendar;

import android.view.View;
import android.widget.TextView;

import ru.pelrorex.ui.holders.MatchViewHolderBase;
import ru.pelrorex.ui.items.calendar.CalendarMatchItem;
import ru.pelrorex.ui.util.Views;
import ru.pelrorex.ui.views.text.RichTextView;

public class CalendarMatchViewHolder extends MatchViewHolderBase<CalendarMatchItem> {

	private RichTextView homeTeamText;
	private RichTextView guestTeamText;
	private TextView sectionText;

	public CalendarMatchViewHolder(View itemView, SharedInfo shared, Callback callback) {
		super(itemView, shared, callback);

		homeTeamText = (RichTextView) Views.find(itemView, 2131427725);
		guestTeamText = (RichTextView) Views.find(itemView, 2131427726);
		sectionText = (TextView) Views.find(itemView, 2131427727);
	}

	@Override
	public void bindData(CalendarMatchItem matchItem) {
		super.bindData(matchItem);
		bindTeamNames(homeTeamText, guestTeamText, matchItem);

		// Visibility is set on every bind because holders are recycled, so a match without a
		// section name must hide a label a previous item left visible.
		sectionText.setText(matchItem.getSectionName());
		sectionText.setVisibility(matchItem.getSectionName() != null ? View.VISIBLE : View.GONE);
	}
}
