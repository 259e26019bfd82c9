/*
 * Lists favourite tags for search, with a stub row type. The view type is used directly as the
 * layout resource to inflate, and then it picks the holder. Favourite tags get a binding, a shared
 * ImageLoader and the click listener; stubs get a plain holder. Each tag holder takes the listener
 * when it is created, so the listener must be set before holders are built.
 */
package ru.pelrorex.modules.core.ui.adapters.list.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ru.pelrorex.modules.core.databinding.ViewHolderFavoriteTagItemBinding;
import ru.pelrorex.modules.core.ui.adapters.list.base.BaseItemAdapter;
import ru.pelrorex.modules.core.ui.holders.search.TourFavouriteTagItemHolder;
import ru.pelrorex.modules.core.ui.holders.search.TourFavouriteTagStubItemHolder;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.core.ui.items.search.SearchFavoriteTagItem;
import ru.pelrorex.modules.core.ui.items.search.StubItem;
import ru.pelrorex.modules.core.ui.util.ImageLoader;
import ru.pelrorex.modules.core.ui.util.gilde.GlideApp;

public class TagSearchAdapter extends BaseItemAdapter<Item> {

    private TourFavouriteTagItemHolder.FavouriteTagItemClickListener favouriteTagItemClickListener;

    /**
     * Made with the first holder, for the list's context.
     */
    private ImageLoader imageLoader;

    public TagSearchAdapter() {
        // Stable ids require getItemId to return the same id for an item across updates.
        setHasStableIds(true);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflation happens before the type check, so an unknown type is still inflated as a
        // layout before the exception is thrown.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        if(viewType == SearchFavoriteTagItem.VIEW_TYPE) {
            // Created once, with the first parent's context, and reused by all later tag holders.
            if (imageLoader == null) {
                imageLoader = new ImageLoader(parent.getContext(), GlideApp.with(parent.getContext()));
            }
            return new TourFavouriteTagItemHolder(ViewHolderFavoriteTagItemBinding.bind(view), imageLoader, favouriteTagItemClickListener);
        } else if (viewType == StubItem.VIEW_TYPE) {
            return new TourFavouriteTagStubItemHolder(view);
        } else {
            // Reached for any view type other than the two handled above.
            throw new IllegalStateException("type not supported");
        }
    }

    public void setFavouriteTagItemClickListener(TourFavouriteTagItemHolder.FavouriteTagItemClickListener favouriteTagItemClickListener) {
        this.favouriteTagItemClickListener = favouriteTagItemClickListener;
    }
}
