/*
 * Shows attachment items in a RecyclerView. Every view type gets an AttachmentHolder built from an
 * inflated ItemAttachmentBinding and the callback given at construction. Binding casts the item at
 * each position to AttachmentItem and passes it to the holder.
 */
package ru.pelrorex.modules.core.ui.adapters.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ru.pelrorex.modules.core.databinding.ItemAttachmentBinding;
import ru.pelrorex.modules.core.ui.adapters.list.base.BaseItemAdapter;
import ru.pelrorex.modules.core.ui.holders.AttachmentHolder;
import ru.pelrorex.modules.core.ui.items.AttachmentItem;
import ru.pelrorex.modules.core.ui.items.Item;

public class AttachmentAdapter<T extends Item> extends BaseItemAdapter {

    private AttachmentHolder.Callback callback;

    public AttachmentAdapter(AttachmentHolder.Callback callback) {
        this.callback = callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToParent is false because RecyclerView adds the holder's view itself; attaching
        // here would add it a second time.
        ItemAttachmentBinding binding = ItemAttachmentBinding.inflate(inflater, parent, false);
        return new AttachmentHolder(binding, callback);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AttachmentHolder attachmentHolder = (AttachmentHolder) holder;
        // viewType is never checked, so any item that is not an AttachmentItem throws
        // ClassCastException here.
        attachmentHolder.bindData((AttachmentItem) getItem(position));
    }
}
