/*
 * Tracks the chosen Item of a spinner list by its id, so the choice survives
 * saveState/restoreState and list rebuilds. The Selector owns one adapter that bind attaches to a
 * Spinner. selectedItemId and selection move together, set by the setters or by the spinner
 * listener, which tells Callbacks only of real changes. restoreState must come before
 * setInitialItems for a restored id to choose the position.
 */
package ru.pelrorex.modules.core.ui.view.assist;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Objects;

import ru.pelrorex.modules.core.ui.adapters.list.EnabledSpinnerAdapter;

public class Selector {

	protected final Callbacks callbacks;
	private final String itemIdKey;
	private ArrayAdapter<Item> adapter;

	/**
	 * -1 means no item chosen; setInitialItems treats any negative value as nothing restored.
	 */
	private long selectedItemId = -1;
	private int selection;
	private Spinner spinner;

	private AdapterView.OnItemSelectedListener listener = new AdapterView.OnItemSelectedListener() {
		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			Item selectedItem = (Item) parent.getItemAtPosition(position);
			// The id guard drops repeats, so a spinner reporting the position already stored, as
			// after setItems picks position 0, fires no callback.
			if (selectedItemId != selectedItem.id) {
				selectedItemId = selectedItem.id;
				selection = position;
				callbacks.onItemSelected(selectedItem);
			}
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
			//do nothing
		}
	};

	public Selector(Context context, Callbacks callbacks, String keyPrefix) {
		this(context, callbacks, keyPrefix, false);
	}

	public Selector(Context context, Callbacks callbacks, String keyPrefix, boolean disabledAdapter) {
		this.callbacks = callbacks;

		itemIdKey = keyPrefix + "Id";

		adapter = new EnabledSpinnerAdapter(context, new ArrayList<>(), disabledAdapter);
	}

	public void setInitialItems(Item[] items) {
		adapter.clear();
		// Nothing restored: take the first item's id, so items must not be empty here, while
		// selection keeps its current value.
		if (selectedItemId < 0) {
			selectedItemId = items[0].id;
		} else {
			// Example: restored id 7 in ids [3, 7, 9] gives 1; if 7 is missing or disabled it
			// falls back to 0, but selectedItemId stays 7.
			selection = indexOf(items, selectedItemId, 0);
		}
		if (spinner != null) {
			spinner.setSelection(selection);
		}
		adapter.addAll(items);
	}

	public void setItems(Item[] items) {
		selection = 0;
		if (items.length > 0) {
			selectedItemId = items[0].id;
		} else {
			selectedItemId = -1;
		}
		adapter.clear();
		adapter.addAll(items);
		if (spinner != null) {
			spinner.setSelection(selection);
		}
	}

	public void restoreState(Bundle bundle, long defaultItemId) {
		if (bundle != null) {
			// The key is keyPrefix plus "Id", so prefix "city" gives "cityId"; the value only
			// picks a position once setInitialItems runs.
			selectedItemId = bundle.getLong(itemIdKey, defaultItemId);
		} else {
			selectedItemId = defaultItemId;
		}
	}

	public void restoreState(Bundle bundle) {
		restoreState(bundle, -1);
	}

	public void saveState(Bundle bundle) {
		bundle.putLong(itemIdKey, selectedItemId);
	}

	public int getItemCount() {
		return adapter.getCount();
	}

	public int getSelection() {
		return selection;
	}

	@Nullable
	public Item getSelectedItem() {
		try {
			// ArrayAdapter.getItem throws IndexOutOfBoundsException for a position past the list,
			// for example after setItems with an empty array.
			return adapter.getItem(selection);
		} catch (IndexOutOfBoundsException e) {
			return null;
		}
	}

	/**
	 * <b>Важно!</b> Сначала надо проинициализировать модели с помощью {@link Selector#setInitialItems(Item[])} и только
	 * потом устанавливать selection через этот метод.
	 */
	public void setSelectionById(long itemId) {
		for (int i = 0; i < adapter.getCount(); i++) {
			// Only enabled items match; an unknown or disabled id leaves the selection unchanged.
			if (Objects.requireNonNull(adapter.getItem(i)).id == itemId && adapter.getItem(i).isEnabled()) {
				this.selection = i;
				this.selectedItemId = itemId;

				if (spinner != null) {
					spinner.setSelection(i);
				}
				return;
			}
		}
	}

	public void bind(Spinner spinner) {
		// Clears the old spinner's adapter and listener so it no longer drives this Selector's
		// state.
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

	/**
	 * Only the currently bound spinner is affected; the flag is not kept for later bind calls.
	 */
	public void setEnabled(boolean enabled) {
		if (spinner != null) {
			spinner.setEnabled(enabled);
		}
	}

	private static int indexOf(Item[] items, long itemId, int defaultIndex) {
		if (items.length == 0) {
			return defaultIndex;
		}
		for (int i = 0; i < items.length; i++) {
			Item item = items[i];
			if (item.id == itemId && item.isEnabled()) {
				return i;
			}
		}
		return defaultIndex;
	}

	public interface Callbacks {
		void onItemSelected(Item selectedItem);
	}

	public static class Item {
		public final long id;
		public final String name;

		@Nullable
		public final Object data;
		private boolean enabled = true;

		public Item(long id, String name) {
			this(id, name, null);
		}

		public Item(long id, String name, @Nullable Object data) {
			this.id = id;
			this.name = name;
			this.data = data;
		}

		@NonNull
		@Override
		public String toString() {
			return name;
		}

		public boolean isEnabled() {
			return enabled;
		}

		public void setEnabled(boolean enabled) {
			this.enabled = enabled;
		}
	}
}
