/*
 * Keeps the list of choices, the selected item id and the selected position for an Android
 * Spinner, so the selection survives rebinding and state save or restore. Items go into an
 * EnabledSpinnerAdapter owned by this object, and bind attaches that adapter and a listener to one
 * spinner at a time. The listener tracks user choices and reports them through Callbacks. In the
 * expected order of calls, restoreState sets the remembered id before setInitialItems resolves
 * that id into a position.
 */
package ru.pelrorex.modules.core.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.util.ArrayList;

import ru.pelrorex.modules.core.ui.adapters.list.EnabledSpinnerAdapter;

public class Selector {

    private Spinner spinner;
    protected final Callbacks callbacks;
    private final String itemIdKey;

    private ArrayAdapter<Item> adapter;

    /**
     * -1 means no item chosen yet, which makes setInitialItems adopt the first item's id.
     */
    private long selectedItemId = -1;
    private int selection;

    private AdapterView.OnItemSelectedListener listener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            Item item = (Item) parent.getItemAtPosition(position);
            // Selecting the item that is already selected, including the spinner's own echo of
            // setSelection, does not notify callbacks again.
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

    public Selector(Context context, Callbacks callbacks, String prefix) {
        this.callbacks = callbacks;

        // For example, a prefix of "tour" stores the id under the key "tourId", so two selectors
        // need different prefixes to share one Bundle.
        this.itemIdKey = prefix + "Id";

        adapter = new EnabledSpinnerAdapter(context, new ArrayList<Item>());
    }

    public static class Item {
        public final long id;
        public final String name;
        public final Object data;
        private boolean enabled = true;

        public Item(long id, String name, Object data) {
            this.id = id;
            this.name = name;
            this.data = data;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public Item(long id, String name) {
            this(id, name, null);
        }

        @Override
        public String toString() {
            return name;
        }
    }

    /**
     * Needs a non-empty array, since items[0] is read directly. The restored id is looked up among
     * enabled items: with ids [5, 7, 9] and 7 remembered, selection becomes 1. If 7 is disabled or
     * absent, selection falls back to 0 while selectedItemId stays 7.
     */
    public void setInitialItems(Item[] items) {
        adapter.clear();
        if (selectedItemId < 0) {
            selectedItemId = items[0].id;
        } else {
            selection = indexOf(items, selectedItemId, 0);
        }
        if (spinner != null) {
            spinner.setSelection(selection);
        }
        adapter.addAll(items);
    }

    /**
     * Replaces the contents and always resets to the first item, discarding any previous
     * selection.
     */
    public void setItems(Item[] items) {
        selection = 0;
        selectedItemId = items[0].id;
        adapter.clear();
        adapter.addAll(items);
        if (spinner != null) {
            spinner.setSelection(selection);
        }
    }

    public void restoreState(Bundle savedInstanceState, long defaultItemId) {
        if (savedInstanceState != null) {
            selectedItemId = savedInstanceState.getLong(itemIdKey, defaultItemId);
        } else {
            selectedItemId = defaultItemId;
        }
    }

    /**
     * Falls back to -1, so the next setInitialItems picks the first item.
     */
    public void restoreState(Bundle savedInstanceState) {
        restoreState(savedInstanceState, -1);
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
     * Reads by position, so it returns the item at the current selection index even after the list
     * has changed.
     */
    public Item getSelectedItem() {
        return adapter.getItem(selection);
    }

    /**
     * The previous spinner is detached first, so only one spinner ever shares this adapter and
     * listener.
     */
    public void bind(Spinner spinner) {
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

    public void setEnabled(boolean enabled) {
        if (spinner != null) {
            spinner.setEnabled(enabled);
        }
    }

    /**
     * Only an enabled item counts as a match. The first enabled item with the id wins, and
     * defaultValue is returned otherwise.
     */
    private static int indexOf(Item[] tours, long tourId, int defaultValue) {
        for (int i = 0; i < tours.length; i++) {
            if (tours[i].id == tourId && tours[i].isEnabled()) {
                return i;
            }
        }
        return defaultValue;
    }

    public interface Callbacks {
        void onItemSelected(Item item);
    }
}
