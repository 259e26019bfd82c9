/*
 * String adapter built on ArrayAdapter that takes a context and a row layout resource id and
 * starts with no items.
 */
package ru.pelrorex.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

public class MatchDatesAdapter extends ArrayAdapter<String> {
    public MatchDatesAdapter(Context context, int textViewResourceId)
    {
        super(context,textViewResourceId);

    }
}
