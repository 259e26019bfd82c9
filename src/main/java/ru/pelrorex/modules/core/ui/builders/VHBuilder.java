/*
 * Abstract factory that inflates and returns a RecyclerView view holder of type T under the given
 * parent.
 */
package ru.pelrorex.modules.core.ui.builders;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public abstract class VHBuilder<T extends RecyclerView.ViewHolder> {
    public abstract T build(LayoutInflater inflater, ViewGroup parent);
}
