/*
 * Turns search results into RecyclerView items and builds the holders that show them. setData
 * keeps each result that has a tag type, wraps it in a TagSearchItem, copies the flag id only for
 * tournament tags, and passes the list to setItems. onCreateViewHolder builds a
 * SearchTagViewHolder for the two tag view types and gives it the constructor's callback.
 */
package ru.pelrorex.modules.match.ui.adapters.search;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import ru.pelrorex.modules.core.entities.search.TagInfo;
import ru.pelrorex.modules.core.ui.adapters.list.base.BaseItemAdapter;
import ru.pelrorex.modules.core.ui.holders.BaseItemHolder;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.match.ui.holders.search.SearchTagViewHolder;
import ru.pelrorex.modules.match.ui.items.search.TagSearchItem;
import ru.pelrorex.modules.storage.model.match.TagType;

public class TagSearchAdapter extends BaseItemAdapter<Item> {

    private Callback callback;

    public TagSearchAdapter(Callback callback) {
        this.callback = callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The view type is also the layout resource id. RecyclerView attaches the inflated view
        // itself, so attachToRoot is false.
        View view = inflater.inflate(viewType, parent, false);

        if (viewType == TagSearchItem.VIEW_TYPE_TOURNAMENTS || viewType == TagSearchItem.VIEW_TYPE_OTHERS) {
            BaseItemHolder<TagSearchItem> holder = new SearchTagViewHolder(view, callback);
            setOnItemClickListenerInViewHolder(holder);
            return holder;
        } else {
            // setData only makes TagSearchItems, so any other view type is an unexpected item and
            // fails at once.
            throw new RuntimeException("Unexpected view type");
        }
    }

    public void setData(List<TagInfo> tagInfos) {
        List<Item> items = new ArrayList<>(tagInfos.size());

        for (TagInfo result : tagInfos) {
            // Results with a null tag type are dropped, so the item count can be smaller than the
            // input size.
            if (result.getTagType() != null) {
                TagSearchItem item = new TagSearchItem(result);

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
