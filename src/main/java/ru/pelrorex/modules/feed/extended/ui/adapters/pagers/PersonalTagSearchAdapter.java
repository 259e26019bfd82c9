/*
 * RecyclerView adapter for personal tag search. It always shows two fixed header rows, a text row
 * at position 0 and the search field at position 1, above the items stored in BaseItemAdapter.
 * Every adapter position from 2 onward is shifted down by two before it reaches the base class,
 * and item-change notifications shift base positions back up by two. View types also serve as
 * layout resources: the type is inflated directly, then wrapped in the matching holder.
 */
package ru.pelrorex.modules.feed.extended.ui.adapters.pagers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ru.pelrorex.modules.core.databinding.ViewHolderFavoriteTagItemBinding;
import ru.pelrorex.modules.core.ui.adapters.list.base.BaseItemAdapter;
import ru.pelrorex.modules.core.ui.holders.SimpleItemViewHolder;
import ru.pelrorex.modules.core.ui.holders.search.TourFavouriteTagItemHolder;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.core.ui.items.search.SearchFavoriteTagItem;
import ru.pelrorex.modules.core.ui.util.ImageLoader;
import ru.pelrorex.modules.feed.extended.ui.holders.personalsearch.PersonalSearchViewHolder;
import ru.pelrorex.modules.feed.extended.ui.items.personalsearch.PersonalProgressItem;
import ru.pelrorex.modules.feed.extended.ui.items.personalsearch.PersonalSearchTextItem;
import ru.pelrorex.modules.feed.extended.ui.items.personalsearch.PersonalSearchViewItem;
import ru.pelrorex.modules.feed.extended.ui.items.personalsearch.PersonalZeroDataItem;
import ru.pelrorex.modules.feed_extended.databinding.ItemPersonalSearchViewBinding;

public class PersonalTagSearchAdapter extends BaseItemAdapter<Item> {
    /**
     * Created once in the constructor, so rows 0 and 1 always return the same two objects.
     */
    private Item textItem;
    private Item editTextItem;
    private ImageLoader imageLoader;
    private Callback callback;

    public PersonalTagSearchAdapter(ImageLoader imageLoader, Callback callback) {
        textItem = new PersonalSearchTextItem();
        editTextItem = new PersonalSearchViewItem();
        this.imageLoader = imageLoader;
        this.callback = callback;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The viewType is used as the layout resource to inflate, which means every supported
        // VIEW_TYPE constant has to be a layout id.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);

        if (viewType == PersonalSearchViewItem.VIEW_TYPE) {
            return new PersonalSearchViewHolder(ItemPersonalSearchViewBinding.bind(view), callback);
        } else if (viewType == SearchFavoriteTagItem.VIEW_TYPE) {
            return new TourFavouriteTagItemHolder(ViewHolderFavoriteTagItemBinding.bind(view), imageLoader, callback);
        } else if (viewType == PersonalSearchTextItem.VIEW_TYPE ||
                viewType == PersonalZeroDataItem.VIEW_TYPE ||
                viewType == PersonalProgressItem.VIEW_TYPE) {
            return new SimpleItemViewHolder(view);
        } else {
            // Fails immediately if the base list holds an item whose type has no branch here.
            throw new IllegalStateException("type not supported");
        }
    }

    @Override
    public int getItemCount() {
        // Even with an empty base list, the adapter still reports two rows.
        return super.getItemCount() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) return PersonalSearchTextItem.VIEW_TYPE;
        else if (position == 1) return PersonalSearchViewItem.VIEW_TYPE;
        else return super.getItemViewType(position - 2);
    }

    @Override
    public Item getItem(int position) {
        if (position == 0) return textItem;
        else if (position == 1) return editTextItem;
        else return super.getItem(position - 2);
    }

    @Override
    public void notifyItemChanged(Item item) {
        int type = item.getViewType();
        if (type == PersonalSearchTextItem.VIEW_TYPE) notifyItemChanged(0);
        else if (type == PersonalSearchViewItem.VIEW_TYPE) notifyItemChanged(1);
        else notifyItemChanged(getPosition(item) + 2);
    }

    /**
     * Walks every position through getItem and returns the first item reporting the search-view
     * type, or -1 if none does.
     */
    public int getEditTextPosition() {
        for (int i = 0; i < getItemCount(); i++) {
            Item item = getItem(i);
            if (item.getViewType() == PersonalSearchViewItem.VIEW_TYPE) return i;
        }

        return -1;
    }

    /**
     * A single object serves as the listener for both the search-field holder and the
     * favourite-tag holders.
     */
    public interface Callback extends PersonalSearchViewHolder.Callback, TourFavouriteTagItemHolder.FavouriteTagItemClickListener {
    }
}
