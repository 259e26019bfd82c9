/*
 * Holds a loading row that binds no data; getView returns the root view cast unchecked to whatever
 * View subtype the caller expects.
 */
package ru.pelrorex.modules.match.ui.adapters.holders.chat;

import android.view.View;

import ru.pelrorex.modules.core.ui.holders.BaseItemHolder;
import ru.pelrorex.modules.core.ui.items.Item;

public class ProgressItemHolder extends BaseItemHolder<Item> {

    public ProgressItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(Item data) {
    }

    public <T extends View> T getView() {
        return (T) itemView;
    }
}
