/*
 * Shows a standings table's column header: the constructor binds the section_name view through
 * ButterKnife, and each bindData copies the item's group name into it when that view is present.
 */
package ru.pelrorex.modules.match.ui.adapters.holders.teamtable;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.pelrorex.modules.core.ui.holders.BaseItemHolder;
import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.ui.items.teamtable.TableTournamentHeaderItem;

/**
 * The column header of a standings table; the grouped variants show the group's name.
 */
public class TableTournamentHeaderHolder extends BaseItemHolder<TableTournamentHeaderItem> {

    @BindView(R.id.section_name) RichTextView groupName;

    public TableTournamentHeaderHolder(View itemView) {
        super(itemView);
        // Binding has to happen here, before any bindData call reads groupName.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(TableTournamentHeaderItem item) {
        if (groupName != null) {
            groupName.setText(item.getGroupName());
        }
    }
}
