/*
 * Creates view holders for a category-selection list whose rows are a header, section titles,
 * category items and dividers. The view type also serves as the layout resource to inflate. Only
 * category item holders receive the callback passed to the constructor, while header and divider
 * rows share a plain holder.
 */
package ru.pelrorex.modules.core.ui.adapters.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ru.pelrorex.modules.core.ui.adapters.list.base.BaseItemAdapter;
import ru.pelrorex.modules.core.ui.holders.SimpleItemViewHolder;
import ru.pelrorex.modules.core.ui.holders.category.ChooseCategoryItemViewHolder;
import ru.pelrorex.modules.core.ui.holders.category.ChooseCategoryTitleViewHolder;
import ru.pelrorex.modules.core.ui.items.ItemsDividerItem;
import ru.pelrorex.modules.core.ui.items.category.ChooseCategoryHeaderItem;
import ru.pelrorex.modules.core.ui.items.category.ChooseCategoryItem;
import ru.pelrorex.modules.core.ui.items.category.ChooseCategoryTitleItem;

public class ChooseCategoriesAdapter extends BaseItemAdapter {

  private ChooseCategoryAdapterCallback adapterCallback;

  public ChooseCategoriesAdapter(ChooseCategoryAdapterCallback adapterCallback) {
    this.adapterCallback = adapterCallback;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

    RecyclerView.ViewHolder holder = null;
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    // Inflation happens before the type is checked, so every view type must be a valid layout id.
    // A valid layout that matches none of the four types still inflates, and then null is
    // returned.
    View v = inflater.inflate(viewType, parent, false);

    if (viewType == ChooseCategoryHeaderItem.VIEW_TYPE_HEADER) {
      holder = new SimpleItemViewHolder(v);
    } else if (viewType == ChooseCategoryTitleItem.VIEW_TYPE_TITLE) {
      holder = new ChooseCategoryTitleViewHolder(v);
    } else if (viewType == ChooseCategoryItem.VIEW_TYPE_ITEM) {
      holder = new ChooseCategoryItemViewHolder(v, adapterCallback);
    } else if (viewType == ItemsDividerItem.VIEW_TYPE_DIVIDER) {
      holder = new SimpleItemViewHolder(v);
    }
    return holder;
  }

  /**
   * Adds no methods of its own; it is ChooseCategoryItemViewHolder.ChooseCategoryCallback under an
   * adapter-level name.
   */
  public interface ChooseCategoryAdapterCallback extends ChooseCategoryItemViewHolder.ChooseCategoryCallback{}
}
