/*
 * Wires a spinner inside the given view to switch between a live feed and an events list, and
 * shows the spinner only while the match broadcast is live. The constructor fills the spinner with
 * two entries in fixed order and forwards each selection to the Callback. bind is then called with
 * each match update to toggle visibility.
 */
package ru.pelrorex.modules.match.ui.view.match;

import android.content.res.Resources;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.beans.ConstructorProperties;
import java.util.ArrayList;
import java.util.List;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.api.model.MatchOnline;
import ru.pelrorex.modules.match.legacy.api.model.MatchOnlineState;
import ru.pelrorex.modules.match.ui.view.assist.MatchOnlineBinder;
import ru.pelrorex.modules.utils.ui.Views;

public class MatchMessageSelector implements MatchOnlineBinder {

	private Spinner selector;
	
	public MatchMessageSelector(View view, final Callback callback) {
		selector = Views.find(view, R.id.spinner);
		
		Resources res = view.getResources();
		List<MessageType> messageTypes = new ArrayList<>(2);
		messageTypes.add(new MessageType(res.getString(R.string.match_event_bar_live)));
		messageTypes.add(new MessageType(res.getString(R.string.match_event_bar_events)));
		
		ArrayAdapter<MessageType> dropDownAdapter = new ArrayAdapter<>(view.getContext(), 
				R.layout.item_message_selector_drop_down_item, R.id.text, messageTypes);
		
		selector.setAdapter(dropDownAdapter);
		selector.setSelection(0);
		selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Position 0 is the live entry, added first in the constructor. Every other
				// position, which with two entries can only be 1, means events.
				if (position == 0) {
					callback.onLiveTabSelected();
				} else {
					callback.onEventTabSelected();
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
		});
	}

	/**
	 * GONE rather than INVISIBLE, so the hidden spinner takes no room in its parent.
	 */
	@Override
	public void bind(MatchOnline match, MatchOnlineState state) {
		if (match.isBroadcastLive()) {
			selector.setVisibility(View.VISIBLE);
		} else {
			selector.setVisibility(View.GONE);
		}
	}

	/**
	 * ArrayAdapter shows each item through toString, so the entry's label is its name.
	 */
	private static class MessageType {

		private final String name;

		@ConstructorProperties("name")
		public MessageType(String name) {
			this.name = name;
		}

		@Override
		public String toString() {
			return name;
		}
	}

	public interface Callback {
		
		void onLiveTabSelected();

		void onEventTabSelected();
	}
}
