/*
 * Shows a heading in the category chooser by putting the bound item's name into the title text
 * view, which is looked up once in the constructor and reused on every bind.
 */
package ru.pelrorex.modules.core.ui.holders.category;

import android.view.View;
import android.widget.TextView;

import ru.pelrorex.modules.core.R;
import ru.pelrorex.modules.core.ui.holders.BaseItemHolder;
import ru.pelrorex.modules.core.ui.items.category.ChooseCategoryTitleItem;
import ru.pelrorex.modules.utils.ui.Views;

public class ChooseCategoryTitleViewHolder extends BaseItemHolder<ChooseCategoryTitleItem> {

    TextView title;

    public ChooseCategoryTitleViewHolder(View itemView) {
        super(itemView);
        this.title = Views.find(itemView, R.id.title);
    }

    @Override
    public void bindData(ChooseCategoryTitleItem item) {
        this.title.setText(item.getName());
    }
}
