/*
 * Turns a list of SearchTagInfo into TagSearchItem rows for a BaseItemAdapter and creates a
 * SearchTagViewHolder for each row. setData drops entries without a tag type and gives a flag id
 * only to tournament tags, then passes the new list to setItems. The Callback given to the
 * constructor goes to every holder created.
 */
package ru.pelrorex.modules.match.legacy.ui.adapters.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ru.pelrorex.modules.core.entities.search.SearchTagInfo;
import ru.pelrorex.modules.core.ui.adapters.list.base.BaseItemAdapter;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.match.legacy.ui.holders.search.SearchTagViewHolder;
import ru.pelrorex.modules.match.legacy.ui.items.search.TagSearchItem;
import ru.pelrorex.modules.storage.model.match.TagType;

public class TagSearchAdapter extends BaseItemAdapter<Item> {

    private Callback callback;

    public TagSearchAdapter(final Callback callback) {
        this.callback = callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // The view type doubles as the layout resource id to inflate, so only the two
        // TagSearchItem view types are accepted and any other throws.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        SearchTagViewHolder viewHolder;
        if (viewType == TagSearchItem.VIEW_TYPE_TOURNAMENTS || viewType == TagSearchItem.VIEW_TYPE_OTHERS) {
            viewHolder = new SearchTagViewHolder(view, callback);
        } else {
            throw new RuntimeException("Unexpected view type");
        }
        setOnItemClickListenerInViewHolder(viewHolder);
        return viewHolder;
    }


    public void setData(List<SearchTagInfo> data) {
        List<Item> newData = new ArrayList<>(data.size());
        for (SearchTagInfo i : data) {
            // Entries with no tag type are skipped, so the result can be shorter than the input.
            if (i.getTagType() == null) {
                continue;
            }
            TagSearchItem item = new TagSearchItem(i);
            // Only tournament tags get a setFlagId call; items for other tag types are added
            // without one.
            if (i.getTagType() == TagType.TOURNAMENT) {
                item.setFlagId(i.getFlagId());
            }
            newData.add(item);
        }
        setItems(newData);
    }

    public interface Callback extends SearchTagViewHolder.Callback{

    }

}
