/*
 * Base for objects that create a RecyclerView view holder of type T from an inflater and a parent.
 */
package ru.pelrorex.modules.match.ui.builders.holders;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public abstract class VHBuilder<T extends RecyclerView.ViewHolder> {

    public abstract T build(LayoutInflater inflater, ViewGroup parent);

}
