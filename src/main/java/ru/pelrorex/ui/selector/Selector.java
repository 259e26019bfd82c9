/*
 * Keeps a spinner's item list and its selected item across spinner rebinds and saved instance
 * state. The current item is tracked both as an id in selectedItemId and as a position in
 * selection. A restored id becomes a position only when setInitialItems runs after restoreState,
 * and bind then shows that position. The listener reports a choice to Callbacks only when the
 * chosen id differs from the current one.
 */
package ru.pelrorex.ui.selector;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.util.ArrayList;

public class Selector {
	protected final Callbacks callbacks;
	protected long selectedItemId = -1;
	protected int selection;
	private final String itemIdKey;

	private Spinner spinner;
	private ArrayAdapter<Item> adapter;

	private AdapterView.OnItemSelectedListener listener = new AdapterView.OnItemSelectedListener() {
		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			final Item item = (Item) parent.getItemAtPosition(position);

			// A Spinner also fires onItemSelected on setSelection and on its first layout;
			// comparing ids keeps these repeat reports of the current item from reaching the
			// callbacks.
			if (selectedItemId != item.id) {
				selectedItemId = item.id;
				selection = position;
				callbacks.onItemSelected(item);
			}
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
		}
	};



	public Selector(Context context, Callbacks callbacks, String selectorName) {
		this.callbacks = callbacks;
		// The bundle key is the selector name plus "Id", e.g. "season" gives "seasonId", so
		// selectors that save into one bundle need distinct names.
		itemIdKey = selectorName + "Id";

		adapter = new ArrayAdapter<Item>(context, android.R.layout.simple_spinner_dropdown_item, android.R.id.text1, new ArrayList<Item>());
	}

	public void setInitialItems(Item[] items) {
		// Items must not be empty. With no saved id the first item's id becomes current and
		// selection keeps its value; otherwise the saved id's position is looked up, falling back
		// to 0 if it is missing.
		if (selectedItemId < 0)
			selectedItemId = items[0].id;
		else
			selection = indexOf(items, this.selectedItemId, 0);

		// Items are appended to whatever the adapter already holds.
		adapter.addAll(items);
	}

	public void setItems(Item[] items) {
		// Replacing the list resets the current item to the first one without calling the
		// callbacks; the spinner's later report of that id is then ignored.
		selection = 0;
		selectedItemId = items[0].id;

		adapter.clear();
		adapter.addAll(items);

		if (spinner != null)
			spinner.setSelection(selection);
	}

	public void restoreState(Bundle state, long defaultItemId) {
		if (state != null)
			selectedItemId = state.getLong(itemIdKey, defaultItemId);
		else
			selectedItemId = defaultItemId;
	}

	public void restoreState(Bundle state) {
		restoreState(state, -1);
	}

	public void saveState(Bundle outState) {
		outState.putLong(itemIdKey, selectedItemId);
	}

	public int getItemCount() {
		return adapter.getCount();
	}

	public int getSelection() {
		return selection;
	}

	/**
	 * Returns the item at the stored position, which setInitialItems, setItems and the listener
	 * keep current.
	 */
	public Item getSelectedItem() {
		return adapter.getItem(selection);
	}

	public void bind(Spinner spinner) {
		// Detaching the old spinner's adapter and listener stops it from reporting selections into
		// this selector.
		unbindPreviousSpinner();
		spinner.setAdapter(adapter);
		spinner.setSelection(selection);
		spinner.setOnItemSelectedListener(listener);

		this.spinner = spinner;
	}

	private void unbindPreviousSpinner() {
		if (spinner != null) {
			spinner.setAdapter(null);
			spinner.setOnItemSelectedListener(null);
			spinner = null;
		}
	}

	private static int indexOf(Item[] items, long itemId, int defaultPosition) {
		for (int i = 0; i < items.length; i++) {
			if (items[i].id == itemId) {
				return i;
			}
		}

		return defaultPosition;
	}

	public interface Callbacks {
		void onItemSelected(Item item);
	}

	public static class Item {
		public final long id;
		public final String name;
		public final Object data;

		public Item(long id, String name, Object data) {
			this.id = id;
			this.name = name;
			this.data = data;
		}

		public Item(long id, String name) {
			this(id, name, null);
		}

		@Override
		public String toString() {
			return name;
		}
	}
}
