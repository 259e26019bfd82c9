/*
 * Turns tag search results into list items and builds one holder class for both tag layouts.
 * setData drops results of undefined type, copies the flag id onto tournament items only, and
 * replaces the adapter's items while keeping the result order.
 */
package ru.pelrorex.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import ru.pelrorex.R;
import ru.pelrorex.api.search.TagSearchResult;
import ru.pelrorex.api.search.TagType;
import ru.pelrorex.ui.adapter.base.BaseItemAdapter;
import ru.pelrorex.ui.holders.base.BaseItemHolder;
import ru.pelrorex.ui.holders.search.SearchTagViewHolder;
import ru.pelrorex.ui.items.Item;
import ru.pelrorex.ui.items.search.TagSearchItem;

public class TagSearchAdapter extends BaseItemAdapter<Item> {

    private Callback callback;

    public TagSearchAdapter(Callback callback) {
        this.callback = callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View view = LayoutInflater.from(parent.getContext()).inflate(type, parent, false);

        switch (type) {
            case R.layout.item_search_tag_common:
            case R.layout.item_search_tag_interesting:
                // Both layouts share SearchTagViewHolder, which receives the Callback. The base
                // adapter's item click helper is applied to the holder before it is returned.
                BaseItemHolder<TagSearchItem> holder = new SearchTagViewHolder(view, callback);
                setOnItemClickListenerInViewHolder(holder);
                return holder;
        }

        // Reached for any view type other than the two tag layouts.
        throw new RuntimeException("Unexpected view type");
    }

    public void setData(List<TagSearchResult> results) {
        List<Item> items = new ArrayList<>(results.size());

        for (TagSearchResult result:results) {
            if (result.getTagType() != TagType.UNDEFINED) {
                TagSearchItem item = new TagSearchItem(result);

                // For example, results [TOURNAMENT, UNDEFINED, another type] give two items, and
                // only the first carries a flag id.
                if (result.getTagType() == TagType.TOURNAMENT) {
                    item.setFlagId(result.getFlagId());
                }

                items.add(item);
            }
        }

        setItems(items);
    }

    public interface Callback extends SearchTagViewHolder.Callback { }
}
