/*
 * Abstract BaseAdapter base that builds one LayoutInflater from the constructor's Context and
 * shares it with subclasses through a field and a getter.
 */
package ru.pelrorex.modules.match.ui.adapters.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

public abstract class BaseSVAdapter extends BaseAdapter {

    protected final LayoutInflater mInflater;

    public BaseSVAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    public LayoutInflater getInflater() {
        return mInflater;
    }

}
