package ru.pelrorex.modules.olympics.ui.holders;

import android.view.View;

import ru.pelrorex.modules.core.ui.holders.BaseItemHolder;
import ru.pelrorex.modules.olympics.ui.items.MedalsHeaderItem;

/**
 * The medal table's head row: its layout holds all it shows.
 */
public class MedalsHeaderHolder extends BaseItemHolder<MedalsHeaderItem> {

    public MedalsHeaderHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(MedalsHeaderItem item) {
    }
}
