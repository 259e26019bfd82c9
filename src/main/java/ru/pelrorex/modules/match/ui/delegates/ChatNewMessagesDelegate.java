/*
 * Shows and hides the new_messages label of a chat list. onCreateView wires up the label and keeps
 * the list references. notifyNewMessageReceived shows the label when the last row is not visible,
 * and a tap or hideIfNeeded hides it again. onDestroyView drops every reference, after which each
 * call does nothing.
 */
package ru.pelrorex.modules.match.ui.delegates;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.ui.adapters.match.MatchChatAdapter;

/**
 * The "new messages" label of a chat: it shows when a message comes while the list is not
 * scrolled to its end; a tap on it scrolls to the end.
 */
public class ChatNewMessagesDelegate {
    TextView newMessages;

    private final MatchChatAdapter adapter;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;

    public ChatNewMessagesDelegate(MatchChatAdapter adapter) {
        this.adapter = adapter;
    }

    public void onCreateView(View view, RecyclerView recyclerView, LinearLayoutManager layoutManager) {
        this.recyclerView = recyclerView;
        this.layoutManager = layoutManager;
        newMessages = view.findViewById(R.id.new_messages);
        if (newMessages != null) {
            newMessages.setOnClickListener(v -> onNewMessagesClicked());
        }
    }

    public void notifyNewMessageReceived() {
        if (newMessages == null || layoutManager == null) return;
        int count = adapter.getItemCount();
        // Example: with 20 items, a last visible position of 17 shows the label, while 19 leaves
        // it as it is.
        if (count > 0 && layoutManager.findLastVisibleItemPosition() < count - 1) {
            newMessages.setVisibility(View.VISIBLE);
        }
    }

    public void hideIfNeeded() {
        if (newMessages != null && newMessages.getVisibility() == View.VISIBLE) {
            newMessages.setVisibility(View.GONE);
        }
    }

    void onNewMessagesClicked() {
        int count = adapter.getItemCount();
        if (recyclerView != null && count > 0) {
            recyclerView.scrollToPosition(count - 1);
        }
        // The label is hidden even when the list is empty and no scroll happened.
        hideIfNeeded();
    }

    public void onDestroyView() {
        newMessages = null;
        recyclerView = null;
        layoutManager = null;
    }
}
