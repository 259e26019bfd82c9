/*
 * Fills a Spinner with Selector.Item values using the platform's simple spinner layouts. isEnabled
 * reads each item's own flag, and the list uses it to refuse taps on disabled rows.
 * getDropDownView dims those same rows. The closed spinner view ignores item state and follows
 * only the disabledAdapter flag.
 */
package ru.pelrorex.modules.core.ui.adapters.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.List;

import ru.pelrorex.modules.core.ui.view.assist.Selector;

/**
 * Spinner adapter of selector items that keeps the disabled ones from being picked: they can't be
 * chosen in the drop-down and are drawn dimmed. With disabledAdapter every item is shown dimmed.
 */
public class EnabledSpinnerAdapter extends android.widget.ArrayAdapter<Selector.Item> {

    private static final float DISABLED_ALPHA = 0.4f;

    private final boolean disabledAdapter;

    public EnabledSpinnerAdapter(Context context, List<Selector.Item> items, boolean disabledAdapter) {
        super(context, android.R.layout.simple_spinner_item, items);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.disabledAdapter = disabledAdapter;
    }

    /**
     * Returning false makes the drop-down ask isEnabled for each row instead of treating every row
     * as enabled.
     */
    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        Selector.Item item = getItem(position);
        // A null item at the position counts as disabled.
        return item != null && item.isEnabled();
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // Alpha is set in both cases because views are recycled, so a view dimmed earlier has to
        // be reset to 1.
        view.setAlpha(disabledAdapter ? DISABLED_ALPHA : 1f);
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        View view = super.getDropDownView(position, convertView, parent);
        // Example: if the item at position 2 is disabled, that row is drawn at 0.4 alpha and
        // isEnabled keeps it from being chosen. Other rows are reset to full alpha for the same
        // recycling reason as getView.
        view.setAlpha(isEnabled(position) ? 1f : DISABLED_ALPHA);
        return view;
    }
}
