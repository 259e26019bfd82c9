/*
 * Sits between a chat screen and MatchChatAdapter: the adapter holds the items, and this class
 * decides where new ones go and when to ask for more. onCreateView attaches the adapter and a
 * scroll listener; onDestroyView detaches both and drops the view references, so position-based
 * work is skipped in between. Paging takes two steps: loadMore puts a progress row at 0, sets
 * loadingMore and asks the callback for a page, and the next addItems clears the flag, removes
 * that row and merges the page.
 */
package ru.pelrorex.modules.match.ui.delegates;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ru.pelrorex.modules.core.auth.AuthManager;
import ru.pelrorex.modules.core.ui.util.ImageLoader;
import ru.pelrorex.modules.core.util.DateTimeUtils;
import ru.pelrorex.modules.match.entities.ChatEventMessage;
import ru.pelrorex.modules.match.entities.ChatMessageType;
import ru.pelrorex.modules.match.legacy.api.model.MatchOnline;
import ru.pelrorex.modules.match.legacy.api.model.chat.ChatPacket;
import ru.pelrorex.modules.match.legacy.ui.adapters.match.MatchChatAdapter;
import ru.pelrorex.modules.match.ui.items.ChatMessageItem;
import ru.pelrorex.modules.match.ui.items.ChatProgressItem;
import ru.pelrorex.modules.match.ui.items.TimestampItem;
import ru.pelrorex.modules.match.ui.util.ChatHelper;

/**
 * The list of a chat: it holds the chat items in time order, adds the messages that come over the
 * socket, asks for older messages when the list is scrolled to its top and forwards the item
 * actions (votes, sharing, videos, replies) to its callback.
 */
public class ChatListDelegate implements MatchChatAdapter.Callback {

    public interface Callback {
        void loadMoreChatMessages(long before, int count);

        void onScrolledToEnd();

        void onChatMessageClicked(String text);

        void onEventVote(long chatEventId, ChatMessageType messageType, boolean voteResult);

        void onVoteAlreadyFinished();

        void onMatchFinishedShare();

        void onGoalShare(String scorerName);

        void playVideo(ChatEventMessage.Video video);
    }

    /** Messages asked for at a time, as for the first page. */
    private static final int PAGE_SIZE = 40;
    /** Id of the message shown at once when the user sends it, until the socket brings it back. */
    private static final long FAKE_ITEM_ID = -1;

    private final Callback callback;
    private final MatchChatAdapter adapter;
    private final ImageLoader imageLoader;
    private final AuthManager authManager;

    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    @Nullable
    private MatchOnline match;
    /**
     * True from loadMore until the next addItems; it blocks a second request in the meantime.
     */
    private boolean loadingMore;
    /**
     * Cleared when a requested page comes back empty, so later scrolls to the top stop asking.
     */
    private boolean hasMore = true;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (layoutManager == null) return;
            int count = adapter.getItemCount();
            if (count > 0 && layoutManager.findLastVisibleItemPosition() == count - 1) {
                callback.onScrolledToEnd();
            }
            // dy < 0 means an upward scroll, so paging starts only while moving towards the top
            // with the first row visible.
            if (dy < 0 && layoutManager.findFirstVisibleItemPosition() == 0) {
                loadMore();
            }
        }
    };

    public ChatListDelegate(Callback callback, MatchChatAdapter adapter, ImageLoader imageLoader, AuthManager authManager) {
        this.callback = callback;
        this.adapter = adapter;
        this.imageLoader = imageLoader;
        this.authManager = authManager;
        adapter.setCallback(this);
        adapter.setOnItemClickListener((view, position, object) -> {
            TimestampItem item = position >= 0 && position < adapter.getItemCount() ? adapter.getItem(position) : null;
            // Clicking someone else's message passes the author's name followed by a comma and a
            // space, e.g. an author named A gives "A, ".
            if (item instanceof ChatMessageItem && !((ChatMessageItem) item).isOwn()) {
                callback.onChatMessageClicked(((ChatMessageItem) item).getAuthor() + ", ");
            }
        });
    }

    public void onCreateView(RecyclerView recyclerView, LinearLayoutManager layoutManager) {
        this.recyclerView = recyclerView;
        this.layoutManager = layoutManager;
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(scrollListener);
    }

    public void onDestroyView() {
        if (recyclerView != null) {
            recyclerView.removeOnScrollListener(scrollListener);
            recyclerView.setAdapter(null);
        }
        // Nulled so that scrollToEnd, the scroll listener and newSocketMessage skip their position
        // checks while no view exists.
        recyclerView = null;
        layoutManager = null;
    }

    public void setMatch(@Nullable MatchOnline match) {
        this.match = match;
    }

    public boolean hasData() {
        return !adapter.getItems().isEmpty();
    }

    public List<TimestampItem> getItems() {
        return adapter.getItems();
    }

    public void clear() {
        loadingMore = false;
        hasMore = true;
        adapter.clear();
    }

    /**
     * Adds a page of items: those older than the first item go on top (an older page), the others
     * at the end; items already in the list are skipped.
     */
    public void addItems(List<TimestampItem> items) {
        List<TimestampItem> current = adapter.getItems();
        // Only a page requested by loadMore changes hasMore; other calls leave it as it is.
        if (loadingMore) {
            loadingMore = false;
            // loadMore put the progress row at 0. It is removed before the ids and the first
            // timestamp are read, so its Long.MIN_VALUE id and zero timestamp don't count.
            if (!current.isEmpty() && current.get(0) instanceof ChatProgressItem) {
                adapter.removeItem(0);
            }
            hasMore = !items.isEmpty();
        }
        Set<Long> ids = new HashSet<>();
        for (TimestampItem item : current) {
            ids.add(item.getId());
        }
        // With an empty list, every incoming item counts as newer and goes to the end.
        long firstTimestamp = current.isEmpty() ? Long.MAX_VALUE : current.get(0).getTimestamp();
        List<TimestampItem> older = new ArrayList<>();
        List<TimestampItem> newer = new ArrayList<>();
        for (TimestampItem item : items) {
            // Set.add returns false for an id already seen, either in the list or earlier in this
            // page, so such duplicates are dropped.
            if (!ids.add(item.getId())) continue;
            // Example: with the first item at 1000, an incoming item at 900 goes to older, and one
            // at 1000 or 1200 goes to newer.
            if (!current.isEmpty() && item.getTimestamp() < firstTimestamp) {
                older.add(item);
            } else {
                newer.add(item);
            }
        }
        adapter.insertItems(older, 0);
        adapter.addItems(newer);
        // Divider flags depend on neighbouring items, so they are recomputed over the whole list
        // after both inserts, and then the whole list is redrawn.
        ChatHelper.findChatDividers(adapter.getItems());
        adapter.notifyDataSetChanged();
    }

    public void updateItems(List<TimestampItem> items, DiffUtil.DiffResult diffResult) {
        adapter.setItems(items, diffResult);
    }

    public void scrollToEnd() {
        int count = adapter.getItemCount();
        if (layoutManager != null && count > 0) {
            layoutManager.scrollToPosition(count - 1);
        }
    }

    public void addChatMessageItem(ChatMessageItem item) {
        adapter.addChatMessageItem(item);
    }

    /**
     * Searches from the end, so only the latest local copy is removed when several are pending.
     */
    public void removeLastFakeItem() {
        List<TimestampItem> items = adapter.getItems();
        for (int i = items.size() - 1; i >= 0; i--) {
            if (items.get(i) instanceof ChatMessageItem && items.get(i).getId() == FAKE_ITEM_ID) {
                adapter.removeItem(i);
                return;
            }
        }
    }

    /**
     * A message from the socket; the user's own message takes the place of the copy shown when he
     * sent it.
     */
    public void newSocketMessage(ChatPacket.Message message) {
        if (TextUtils.isEmpty(message.getUserName()) || TextUtils.isEmpty(message.getContent())) {
            return;
        }
        // Measured before the new item is added; afterwards the last row would be the new one,
        // which is not yet visible.
        boolean wasAtEnd = layoutManager != null && adapter.getItemCount() > 0
                && layoutManager.findLastVisibleItemPosition() == adapter.getItemCount() - 1;
        long userId = authManager.getId();
        // A stored id of 0 or less never makes a message own.
        boolean own = userId > 0 && message.getUserId() == userId;
        // Linear scan: a message id already in the list, e.g. one delivered twice by the socket,
        // is ignored.
        for (TimestampItem item : adapter.getItems()) {
            if (item.getId() == message.getId()) return;
        }
        if (own) {
            removeLastFakeItem();
        }
        String time = DateTimeUtils.formatChatMessageTime(
                recyclerView != null ? recyclerView.getContext() : null, message.getTimestamp() * 1000L);
        addChatMessageItem(new ChatMessageItem(message, time, own));
        // The list follows new messages only if it was already at the end or the user sent this
        // one.
        if (wasAtEnd || own) {
            scrollToEnd();
        }
    }

    private void loadMore() {
        if (loadingMore || !hasMore) return;
        // before becomes the id of the first real message from the top, skipping non-message rows
        // and the local copy with id -1.
        long before = 0;
        for (TimestampItem item : adapter.getItems()) {
            if (item instanceof ChatMessageItem && item.getId() != FAKE_ITEM_ID) {
                before = item.getId();
                break;
            }
        }
        // With no real message there is nothing to page from, so nothing is requested and no
        // progress row is added.
        if (before <= 0) return;
        loadingMore = true;
        adapter.addItem(new ChatProgressItem(), 0);
        callback.loadMoreChatMessages(before, PAGE_SIZE);
    }

    /**
     * These overrides pass the adapter's row actions on to the screen's callback unchanged.
     */
    @Override
    public void onEventVote(long chatEventId, ChatMessageType messageType, boolean voteResult) {
        callback.onEventVote(chatEventId, messageType, voteResult);
    }

    @Override
    public void onVoteAlreadyFinished() {
        callback.onVoteAlreadyFinished();
    }

    @Override
    public void onMatchFinishedShare() {
        callback.onMatchFinishedShare();
    }

    @Override
    public void onGoalShare(String scorerName) {
        callback.onGoalShare(scorerName);
    }

    @Override
    public void playVideo(ChatEventMessage.Video video) {
        callback.playVideo(video);
    }
}
