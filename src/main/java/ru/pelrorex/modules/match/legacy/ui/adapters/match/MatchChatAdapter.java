/*
 * Shows a match chat as a RecyclerView list of timestamped items: own and others' messages,
 * action, goal and text event rows, a finished-match row and a progress row. Each view type is a
 * layout id that onCreateViewHolder inflates and maps to a holder built with the shared callback.
 * New messages enter through addChatMessageItem, which keeps a trailing goal message last and sets
 * the new message's divider. findChatDividers re-marks dividers over a range, and setItems swaps
 * the whole list using a precomputed diff.
 */
package ru.pelrorex.modules.match.legacy.ui.adapters.match;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ru.pelrorex.modules.core.ui.adapters.list.base.BaseItemAdapter;
import ru.pelrorex.modules.core.ui.holders.BaseItemHolder;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.legacy.utils.CollectionUtils;
import ru.pelrorex.modules.match.databinding.ItemChatEventFinishedBinding;
import ru.pelrorex.modules.match.ui.adapters.holders.ChatEventActionViewHolder;
import ru.pelrorex.modules.match.ui.adapters.holders.ChatEventFinishedViewHolder;
import ru.pelrorex.modules.match.ui.adapters.holders.ChatEventGoalViewHolder;
import ru.pelrorex.modules.match.ui.adapters.holders.ChatEventTextViewHolder;
import ru.pelrorex.modules.match.ui.adapters.holders.chat.ChatMessageViewHolder;
import ru.pelrorex.modules.match.ui.adapters.holders.chat.ProgressItemHolder;
import ru.pelrorex.modules.match.ui.delegates.ChatEventVoteDelegate;
import ru.pelrorex.modules.match.ui.items.ChatEventActionItem;
import ru.pelrorex.modules.match.ui.items.ChatMessageItem;
import ru.pelrorex.modules.match.ui.items.ChatProgressItem;
import ru.pelrorex.modules.match.ui.items.TimestampItem;
import ru.pelrorex.modules.match.ui.items.chat.ChatEventFinishedItem;
import ru.pelrorex.modules.utils.DevUtils;

public class MatchChatAdapter extends BaseItemAdapter<TimestampItem> {

    /**
     * One listener that combines the message, finished, vote and goal holder callbacks, so a
     * single object serves every holder role.
     */
    public interface Callback extends ChatMessageViewHolder.Callback, ChatEventFinishedViewHolder.Callback,
            ChatEventVoteDelegate.Callback, ChatEventGoalViewHolder.Callback {

    }

    private final LayoutInflater layoutInflater;
    /**
     * Read whenever a holder is created, so holders built before setCallback receive whatever
     * value the field held then; set it before the first layout.
     */
    private Callback callback;

    public MatchChatAdapter(Context context) {
        layoutInflater = LayoutInflater.from(context);
        // Starts with an empty list so getItems() and the add methods work before any data
        // arrives.
        setNewItems(new ArrayList<>());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type doubles as the layout resource id, so one value picks both the layout and
        // the holder below.
        View view = layoutInflater.inflate(viewType, parent, false);
        BaseItemHolder<?> holder = null;
        if (viewType == ChatMessageItem.VIEW_TYPE_OWN || viewType == ChatMessageItem.VIEW_TYPE_OTHER) {
            holder = new ChatMessageViewHolder(view, callback);
            setOnItemClickListenerInViewHolder(holder);
        } else if (viewType == ChatEventActionItem.VIEW_TYPE_ACTION) {
            holder = new ChatEventActionViewHolder(view, callback);
        } else if (viewType == ChatEventActionItem.VIEW_TYPE_GOAL) {
            holder = new ChatEventGoalViewHolder(view, callback, callback);
        } else if (viewType == ChatEventActionItem.VIEW_TYPE_TEXT) {
            holder = new ChatEventTextViewHolder(view);
        } else if (viewType == ChatEventFinishedItem.VIEW_TYPE) {
            holder = new ChatEventFinishedViewHolder(ItemChatEventFinishedBinding.bind(view), callback, callback);
        } else if (viewType == ChatProgressItem.VIEW_TYPE) {
            holder = new ProgressItemHolder(view);
        } else {
            DevUtils.errorHere("Unexpected view type");
        }
        return holder;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void addChatMessageItem(ChatMessageItem chatMessageDataItem) {
        // Insert position, the end by default; it moves one step back when the last row is a goal
        // message, so that row stays last. Example: with [event, goalMessage] the new message goes
        // to index 1 and gets a divider because index 0 is an event, giving [event, new,
        // goalMessage].
        int chatMessageScore = getItems().size();
        if (CollectionUtils.notEmpty(getItems()) && getItems().get(getItems().size() - 1) instanceof ChatMessageItem) {
            ChatMessageItem lastMessageData = (ChatMessageItem) getItems().get(getItems().size() - 1);
            if (lastMessageData.isGoalItem()) {
                chatMessageScore = getItems().size() - 1;
                // The goal message now follows a message, so its divider is cleared and its row
                // rebound.
                lastMessageData.setShowDivider(false);
                notifyItemChanged(getItems().size() - 1, null);
            }
        }
        // Show a divider only when the preceding item is not a chat message.
        chatMessageDataItem.setShowDivider(CollectionUtils.notEmpty(getItems())
                && !(getItems().get(chatMessageScore - 1) instanceof ChatMessageItem));
        addItem(chatMessageDataItem, chatMessageScore);
    }

    /**
     * Only turns dividers on, never off, for each message within offset positions from
     * startPosition that directly follows a non-message item. The i < size - 1 bound keeps i + 1
     * inside the list, and a negative start does nothing.
     */
    public void findChatDividers(int startPosition, int offset) {
        if (startPosition < 0) return;
        for (int i = startPosition; i < startPosition + offset && i < getItems().size() - 1; i++) {
            // a chat message that follows a non-message item gets a divider
            if (!(getItems().get(i) instanceof ChatMessageItem)
                    && getItems().get(i + 1) instanceof ChatMessageItem
            ) {
                ((ChatMessageItem) getItems().get(i + 1)).setShowDivider(true);
                notifyItemChanged(i + 1, null);
            }
        }
    }

    /**
     * Scans from the end using equals, so it returns the index of the last equal item; returns -1
     * for null or for no match.
     */
    public int getLastPosition(TimestampItem chatItem) {
        if (chatItem == null) {
            return -1;
        }
        for (int i = getItems().size() - 1; i >= 0; --i) {
            if (getItems().get(i).equals(chatItem)) {
                return i;
            }
        }
        return -1;
    }

    public void setItems(List<TimestampItem> items, DiffUtil.DiffResult diffResult) {
        setNewItems(items);
        // The list is replaced first so the item count already matches the new data when the
        // diff's notifications arrive; the diff must have been computed from the old list to
        // items.
        diffResult.dispatchUpdatesTo(this);
    }
}
