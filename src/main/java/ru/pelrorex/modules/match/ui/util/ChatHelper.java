/*
 * Static helpers for a chat list of timestamped items: marking where a run of messages starts,
 * reading stored votes for a match, finding the finish time, ordering and diffing. The comparator,
 * divider marking and diff all work on TimestampItem lists and key identity on getId; no state is
 * kept between calls.
 */
package ru.pelrorex.modules.match.ui.util;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.Comparator;
import java.util.List;

import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.legacy.utils.CollectionUtils;
import ru.pelrorex.modules.match.entities.ChatEventMessage;
import ru.pelrorex.modules.match.entities.ChatMessageType;
import ru.pelrorex.modules.match.ui.items.ChatMessageItem;
import ru.pelrorex.modules.match.ui.items.Divider;
import ru.pelrorex.modules.match.ui.items.TimestampItem;
import ru.pelrorex.modules.storage.model.match.ChatEventUserVote;
import ru.pelrorex.modules.storage.model.match.ChatEventUserVote_Table;

public class ChatHelper {
    public static List<TimestampItem> findChatDividers(List<TimestampItem> items) {
        if (CollectionUtils.emptyOrNull(items)) return items;
        // Scans adjacent pairs; when a message follows a non-message, that message is swapped for
        // a copy with its divider shown, leaving the object that was in the list untouched.
        // Example: [header, msg A, msg B] replaces only A. The list is changed in place and also
        // returned.
        for (int i = 0; i < items.size() - 1; i++) {
            Item prev = items.get(i);
            Item cur = items.get(i + 1);
            if (!(prev instanceof ChatMessageItem) && cur instanceof ChatMessageItem) {
                ChatMessageItem messageItem = new ChatMessageItem((ChatMessageItem) cur);
                messageItem.setShowDivider(true);
                items.set(i + 1, messageItem);
            }
        }
        // The loop never touches index 0, so a leading Divider is handled here, and it is changed
        // in place rather than copied.
        if (items.get(0) instanceof Divider) {
            Divider divider = (Divider) items.get(0);
            divider.setShowDivider(false);
        }
        return items;
    }

    /**
     * Runs the query synchronously on the calling thread and returns every stored vote row for the
     * match.
     */
    public static List<ChatEventUserVote> loadVotedChatEvents(long matchId) {
        return SQLite.select()
            .from(ChatEventUserVote.class)
            .where(ChatEventUserVote_Table.matchId.eq(matchId))
            .queryList();
    }

    @Nullable
    public static Long findMatchEndedTime(List<ChatEventMessage> events) {
        // Returns the timestamp of the first FINISHED event in list order, or null if there is
        // none.
        for (ChatEventMessage m : events) {
            if (m.getType() == ChatMessageType.FINISHED) {
                return m.getTimestamp();
            }
        }
        return null;
    }

    public static Comparator<TimestampItem> getChatComparator() {
        return (o1, o2) -> {
            // Same id compares as equal; otherwise the earlier timestamp sorts first, and an equal
            // timestamp yields 1, so o1 goes after o2.
            if (o1.getId() == o2.getId()) return 0;
            return o1.getTimestamp() < o2.getTimestamp() ? -1 : 1;
        };
    }

    public static DiffUtil.DiffResult findDiffResult(List<TimestampItem> oldItems, List<TimestampItem> items) {
        return DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldItems.size();
            }

            @Override
            public int getNewListSize() {
                return items.size();
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                // Rows match by id and their content by equals, so an item whose equals changes is
                // redrawn in place rather than removed and inserted.
                return oldItems.get(oldItemPosition).getId() == items.get(newItemPosition).getId();
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                return oldItems.get(oldItemPosition).equals(items.get(newItemPosition));
            }
        });
    }
}
