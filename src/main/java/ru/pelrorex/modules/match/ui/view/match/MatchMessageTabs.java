/*
 * Wires a text-feed tab and an events tab so the selected one shows an accent strip and clicking
 * an unselected tab reports the switch to the Callback. The constructor finds both tabs, builds
 * their backgrounds, and, when translations are off, disables and hides the live tab. bind sets
 * the initial selection from the match state, and onClick then moves the selection between the two
 * views.
 */
package ru.pelrorex.modules.match.ui.view.match;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.TextView;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.api.model.MatchOnline;
import ru.pelrorex.modules.match.legacy.api.model.MatchOnlineState;
import ru.pelrorex.modules.match.ui.drawable.SelectedTabDrawable;
import ru.pelrorex.modules.match.ui.view.assist.MatchOnlineBinder;
import ru.pelrorex.modules.utils.CollectionUtils;
import ru.pelrorex.modules.utils.ColorUtils;
import ru.pelrorex.modules.utils.ui.ViewCompat;
import ru.pelrorex.modules.utils.ui.Views;

/**
 * Табы с переключением текстовой и событийной ленты
 */
public class MatchMessageTabs implements View.OnClickListener, MatchOnlineBinder {
	public final View view;
	private TextView liveTab;
	private TextView eventTab;
	private Callback callback;

	public MatchMessageTabs(View view, Callback callback, boolean translationsEnabled) {
		this.view = view;
		this.callback = callback;
		init(view, translationsEnabled);
	}

	/**
	 * Must run before bind or onClick, since both read the tab fields it assigns.
	 */
	private void init(View view, boolean translationsEnabled) {
		liveTab = (TextView) Views.find(view, R.id.message_tab_live);
		eventTab = (TextView) Views.find(view, R.id.message_tab_events);
		// The enabled flag doubles as the record of translationsEnabled; bind reads it back
		// instead of storing a separate field.
		liveTab.setEnabled(translationsEnabled);
		if (translationsEnabled) {
			liveTab.setOnClickListener(this);
		} else {
			liveTab.setVisibility(View.GONE);
		}
		eventTab.setOnClickListener(this);

		Resources res = view.getResources();
		// One strip drawable is shared by both state lists, so both tabs show the same indicator
		// height and accent color.
		Drawable activeStrip = buildActiveStrip(res);
		if (translationsEnabled) {
			ViewCompat.setBackground(liveTab, buildStateList(activeStrip));
		}
		ViewCompat.setBackground(eventTab, buildStateList(activeStrip));
	}

	@Override
	public void bind(MatchOnline match, MatchOnlineState state) {
		// The live tab is preselected only when it is enabled and the state has live messages; an
		// empty or missing list falls back to the events tab.
		if (liveTab.isEnabled() && !CollectionUtils.isEmpty(state.getLiveMessages())) {
			liveTab.setSelected(true);
		} else {
			eventTab.setSelected(true);
		}
	}

	@Override
	public void onClick(View tab) {
		// Clicking the tab that is already selected does nothing, so the callback fires only on an
		// actual switch.
		if (!tab.isSelected()) {
			View other;
			if (tab == liveTab) { // выбрана текстовая лента, показываем
				other = eventTab;
				callback.onLiveTabSelected();
			} else { // выбрана лента событий, показываем
				other = liveTab;
				callback.onEventTabSelected();
			}
			// Clearing the other tab keeps the strip on a single tab at a time.
			other.setSelected(false);
			tab.setSelected(true);
		}
	}

	private Drawable buildActiveStrip(Resources res) {
		SelectedTabDrawable.Builder builder = new SelectedTabDrawable.Builder()
				.setHeight(res.getDimensionPixelSize(R.dimen.selected_tab_indicator_height))
				.setColor(res.getColor(R.color.accent));
		return builder.build();
	}

	/**
	 * Selected state shows the strip; any other state has no background.
	 */
	private Drawable buildStateList(Drawable strip) {
		StateListDrawable result = new StateListDrawable();
		result.addState(ColorUtils.DRAWABLE_STATE_SELECTED, strip);
		// StateListDrawable uses the first matching state, so this catch-all with null must stay
		// after the selected entry or the strip would never show.
		result.addState(ColorUtils.DRAWABLE_STATE_WILD_CARD, null);
		return result;
	}

	public interface Callback {
		void onLiveTabSelected();

		void onEventTabSelected();
	}
}
