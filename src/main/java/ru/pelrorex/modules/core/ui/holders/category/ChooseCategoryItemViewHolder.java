/*
 * Binds one selectable category row: a text label with the category name and a checkbox with the
 * item's checked flag. A tap anywhere on the row flips the checkbox, copies the new state into the
 * bound item, then reports the category and that state to the callback when one was given.
 * bindData must run before the first tap, because the click handler reads the item it stores.
 */
package ru.pelrorex.modules.core.ui.holders.category;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import ru.pelrorex.modules.core.R;
import ru.pelrorex.modules.core.ui.holders.BaseItemHolder;
import ru.pelrorex.modules.core.ui.items.category.ChooseCategoryItem;
import ru.pelrorex.modules.storage.model.categories.Category;
import ru.pelrorex.modules.utils.ui.Views;

public class ChooseCategoryItemViewHolder extends BaseItemHolder<ChooseCategoryItem> {

    private TextView text;
    private CheckBox checkBox;

    private ChooseCategoryItem item;

    private ChooseCategoryCallback callback;

    public ChooseCategoryItemViewHolder(View itemView, ChooseCategoryCallback callback) {
        super(itemView);
        this.text = Views.find(itemView, R.id.text);
        this.checkBox = Views.find(itemView, R.id.checkbox);
        this.callback = callback;
        itemView.setOnClickListener(v -> {
            this.checkBox.setChecked(!this.checkBox.isChecked());
            // Writing the state back to the item lets a later bindData, after the row is recycled,
            // restore the same checkbox state.
            item.setChecked(this.checkBox.isChecked());
            this.onChosen(this.checkBox.isChecked());
        });
    }

    @Override
    public void bindData(ChooseCategoryItem item) {
        this.item = item;
        final Category category = item.getCategory();
        this.text.setText(category.getName());
        this.checkBox.setChecked(item.isChecked());
    }

    private void onChosen(boolean isChecked){
        if (this.callback != null){
            this.callback.onCategoryChosen(this.item.getCategory(), isChecked);
        }
    }

    public interface ChooseCategoryCallback{
        void onCategoryChosen(Category category, boolean isChecked);
    }
}
