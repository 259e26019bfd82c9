/*
 * Base for ListView-style adapters, keeping a LayoutInflater from the given context.
 */
package ru.pelrorex.ui.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;

public abstract class BaseSVAdapter extends android.widget.BaseAdapter {
    protected final LayoutInflater mInflater;

    public BaseSVAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    public LayoutInflater getInflater() {
        return mInflater;
    }
}
