package ru.pelrorex.modules.match.legacy.ui.holders.table;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Table row holder whose cells are looked up once by the given ids, in that order; a cell that the
 * row's layout lacks stays null.
 */
public class Row extends RecyclerView.ViewHolder {

    protected final View[] columns;

    public Row(@NonNull View itemView, int[] columnIds) {
        super(itemView);
        columns = new View[columnIds.length];
        for (int i = 0; i < columnIds.length; i++) {
            columns[i] = itemView.findViewById(columnIds[i]);
        }
    }
}
