/*
 * Abstract factory whose build creates a RecyclerView view holder of type T from an inflater and
 * parent.
 */
package ru.pelrorex.ui.builders;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public abstract class VHBuilder<T extends RecyclerView.ViewHolder> {
    public abstract T build(LayoutInflater inf, ViewGroup parent);
}
