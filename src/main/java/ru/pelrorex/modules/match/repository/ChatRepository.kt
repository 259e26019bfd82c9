/*
 * Loads a chat's messages one page at a time and turns them into timestamped items. When a match
 * is given, it also fetches that match's broadcast events and merges them into the same timeline
 * by timestamp. getChatData and getMoreMessages both go through getChatMessages, which stores the
 * match and paging values in fields that the later merge steps read, so those fields always
 * describe the latest load. getChatBroadcast instead updates an existing item list in place: it
 * rebuilds events already shown and inserts new ones by binary search. Sending messages and votes
 * goes straight to the API, and a successful vote is also saved locally.
 */
package ru.pelrorex.modules.match.repository

import java.io.IOException
import java.util.Collections
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import ru.pelrorex.modules.match.api.ChatApi
import ru.pelrorex.modules.match.api.model.ChatType
import ru.pelrorex.modules.match.api.model.team.ChatBroadcastDTO
import ru.pelrorex.modules.match.api.model.team.PollResult
import ru.pelrorex.modules.match.entities.ChatEventMessage
import ru.pelrorex.modules.match.entities.ChatMessageType
import ru.pelrorex.modules.match.legacy.api.model.MatchOnline
import ru.pelrorex.modules.match.ui.items.TimestampItem
import ru.pelrorex.modules.match.ui.items.chat.ChatEventItem
import ru.pelrorex.modules.match.ui.items.chat.ChatEventItemBuilder
import ru.pelrorex.modules.match.ui.items.chat.ChatEventMessageBuilder
import ru.pelrorex.modules.match.ui.items.chat.TimestampItemsBuilder
import ru.pelrorex.modules.match.ui.util.ChatHelper
import ru.pelrorex.modules.storage.model.match.ChatEventUserVote
import timber.log.Timber

class ChatRepository @Inject constructor(
    private val api: ChatApi,
    private val itemsBuilder: TimestampItemsBuilder,
    private val chatEventMessageBuilder: ChatEventMessageBuilder,
    private val chatEventItemBuilder: ChatEventItemBuilder
) {
    /**
     * Set on every load. The merge helpers dereference it with !!, which holds only because they
     * run just when the load received a non-null match.
     */
    private var matchOnline: MatchOnline? = null
    /**
     * before and count hold the paging of the latest load. A before of zero or less marks the
     * newest page, which lets events outside the loaded messages' range into the merge.
     */
    private var before: Long = 0
    private var count: Int = 0

    /**
     * The first page asks for 40 messages with before set to 0.
     */
    suspend fun getChatData(chatId: String, type: ChatType, matchOnline: MatchOnline?): List<TimestampItem> =
        getChatMessages(chatId, type, matchOnline, 0, 40)

    suspend fun getMoreMessages(chatId: String, type: ChatType, matchOnline: MatchOnline?, before: Long, need: Int): List<TimestampItem> =
        getChatMessages(chatId, type, matchOnline, before, need)

    private suspend fun getChatMessages(chatId: String, type: ChatType, matchOnline: MatchOnline?, before: Long, need: Int): List<TimestampItem> {
        this.matchOnline = matchOnline
        this.before = before
        this.count = need
        val dto = api.get(chatId, type.value, before, need)

        Timber.d(dto.toString())

        return withContext(Dispatchers.IO) {
            // The built list is passed on as mutable because mergeEventsAndChatItems may append
            // events to it directly.
            val list = itemsBuilder.build(dto.messages.asList())
            if (matchOnline == null) {
                return@withContext list
            } else {
                // A null body yields an empty event list, so the merge then returns just the
                // message items.
                val chatBroadcastDTO: ChatBroadcastDTO? = api.getChatBroadcast(matchOnline.id).body()
                return@withContext mergeEventsAndChatItems(list, chatEventMessageBuilder.build(chatBroadcastDTO?.messages ?: emptyList()))
            }
        }
    }

    /**
     * There are three cases. On the first page with no messages, every event is appended in the
     * order given. On an older page with no messages, the empty list is returned. Otherwise the
     * events are filtered and merged.
     */
    private fun mergeEventsAndChatItems(list: MutableList<TimestampItem>, events: List<ChatEventMessage>): List<TimestampItem> {
        val endedTime = ChatHelper.findMatchEndedTime(events)

        val votedEvents: List<ChatEventUserVote> = ChatHelper.loadVotedChatEvents(matchOnline!!.id)
        return if (before <= 0 && list.isEmpty()) {
            for (event in events) {
                list.add(chatEventItemBuilder.build(event, matchOnline!!, votedEvents, endedTime))
            }
            list
        } else if (list.isEmpty()) {
            list
        } else {
            mergeTwoLists(list, events, votedEvents, endedTime)
        }
    }

    /**
     * This assumes list is in ascending order, with list[0] the oldest. An event is kept if it
     * falls in (first, last]. It is also kept if it is newer than the last message, but only on
     * the first page. It is also kept if it is older than the first message, but only on the first
     * page and only when that page returned fewer than count items. Example: three messages at 100
     * to 500 with count 40 and before 0, so event 50 is kept. With before 300, it is dropped. An
     * event stamped exactly at the first message's time matches no branch and is dropped.
     */
    private fun mergeTwoLists(list: List<TimestampItem>, events: List<ChatEventMessage>, votedEvents: List<ChatEventUserVote>, matchEndedTime: Long?): List<TimestampItem> {
        val newList = ArrayList<TimestampItem>(list.size + events.size)
        val filteredEvents: MutableList<ChatEventMessage> = ArrayList()
        for (message in events) {
            if (message.timestamp <= list[list.size - 1].timestamp && message.timestamp > list[0].timestamp) {
                filteredEvents.add(message)
            } else if (message.timestamp > list[list.size - 1].timestamp && before <= 0) {
                filteredEvents.add(message)
            } else if (message.timestamp < list[0].timestamp && before <= 0 && list.size < count) {
                filteredEvents.add(message)
            }
        }

        merge(list, filteredEvents, votedEvents, matchEndedTime, newList)
        return newList
    }

    /**
     * A two-way merge of two ascending sequences. Each event is built into an item before it is
     * compared, and on equal timestamps the event goes first, because a message wins only when its
     * timestamp is strictly smaller.
     */
    private fun merge(sorted: List<TimestampItem>, events: List<ChatEventMessage>, votedEvents: List<ChatEventUserVote>, matchEndedTime: Long?, merged: MutableList<TimestampItem>) {
        var sortedIndex = 0
        var eventsIndex = 0
        while (sortedIndex < sorted.size && eventsIndex < events.size) {
            val mappedEvent = chatEventItemBuilder.build(events[eventsIndex], matchOnline!!, votedEvents, matchEndedTime)
            if (sorted[sortedIndex].timestamp < mappedEvent.timestamp) {
                merged.add(sorted[sortedIndex])
                sortedIndex++
            } else {
                merged.add(mappedEvent)
                eventsIndex++
            }
        }

        // Once either side is used up, the rest of the other side is appended as is.
        while (sortedIndex < sorted.size) {
            merged.add(sorted[sortedIndex])
            sortedIndex++
        }

        while (eventsIndex < events.size) {
            val mappedEvent = chatEventItemBuilder.build(events[eventsIndex], matchOnline!!, votedEvents, matchEndedTime)
            merged.add(mappedEvent)
            eventsIndex++
        }
    }

    suspend fun sendMessage(chatId: String, type: ChatType, text: String): SendResult {
        val response = api.add(chatId, text, type.value)
        return buildSendResult(response)
    }

    /**
     * Reading the body is blocking, so it runs on IO. A read failure counts as failure without the
     * unauthorized flag.
     */
    private suspend fun buildSendResult(response: ResponseBody): SendResult =
        withContext(Dispatchers.IO) {
            val resultText = try {
                response.string()
            } catch (e: IOException) {
                return@withContext SendResult(false)
            }

            // Any body containing "content" counts as success. isUnauthorized is set only when the
            // whole body equals that exact text.
            if (resultText.contains("content")) {
                SendResult(true)
            } else {
                SendResult(false, "Unauthorized user" == resultText)
            }
        }

    suspend fun getChatBroadcast(matchOnline: MatchOnline, items: MutableList<TimestampItem>): List<TimestampItem> {
        val chatBroadcastDTO: ChatBroadcastDTO? = api.getChatBroadcast(matchOnline.id).body()
        // The list work runs on Default. ChatHelper.findChatDividers receives the same items list
        // after it has been changed in place.
        return withContext(Dispatchers.Default) {
            ChatHelper.findChatDividers(formNewItemsList(items, chatEventMessageBuilder.build(chatBroadcastDTO?.messages ?: emptyList()), matchOnline))
        }
    }

    /**
     * Both items and events are mutated here. Events that are already shown are rebuilt in place
     * and removed from events, and the rest are inserted in comparator order. An empty items list
     * simply receives every event in the given order.
     */
    private fun formNewItemsList(items: MutableList<TimestampItem>, events: MutableList<ChatEventMessage>, matchOnline: MatchOnline): List<TimestampItem> {
        val endedTime = ChatHelper.findMatchEndedTime(events)
        val votedEvents: List<ChatEventUserVote> = ChatHelper.loadVotedChatEvents(matchOnline.id)
        if (items.isEmpty()) {
            events.forEach {
                items.add(chatEventItemBuilder.build(it, matchOnline, votedEvents, endedTime))
            }
            return items
        }

        extractAlreadyInListEventsAndUpdateThem(events, items, votedEvents, endedTime, matchOnline)

        val iterator: Iterator<ChatEventMessage> = events.iterator()
        while (iterator.hasNext()) {
            val mappedEvent: TimestampItem = chatEventItemBuilder.build(iterator.next(), matchOnline, votedEvents, endedTime)
            // This requires items to be sorted by ChatHelper.getChatComparator. A miss returns
            // -(insertion point) - 1.
            var index: Int = Collections.binarySearch(items, mappedEvent, ChatHelper.getChatComparator())
            // Only items not found in the list are inserted at their sorted position
            if (index < 0) {
                // Example: index -3 becomes -2 after the increment, so insertIndex is 2.
                val insertIndex: Int = -(++index)
                if (insertIndex == items.size) {
                    items.add(mappedEvent)
                } else {
                    items.add(insertIndex, mappedEvent)
                }
            }
        }
        return items
    }

    /**
     * The loop walks events backwards so that removeAt(index) shifts only entries that have
     * already been visited. Each event replaces only the first ChatEventItem with the same
     * eventId, and no new item is added for it.
     */
    private fun extractAlreadyInListEventsAndUpdateThem(events: MutableList<ChatEventMessage>, items: MutableList<TimestampItem>, votedEvents: List<ChatEventUserVote>, endedTime: Long?, matchOnline: MatchOnline) {
        var index = events.size - 1
        while (index >= 0) {
            val event: ChatEventMessage = events[index]
            for (i in items.indices) {
                val item: TimestampItem = items[i]
                if (item is ChatEventItem && event.id == item.eventId) {
                    events.removeAt(index)
                    val mappedItem: TimestampItem = chatEventItemBuilder.build(event, matchOnline, votedEvents, endedTime)
                    items[i] = mappedItem
                    break
                }
            }
            index--
        }
    }

    suspend fun sendVote(matchId: Long, eventId: Long, type: ChatMessageType, result: Boolean): PollResult {
        val pollResult = api.sendVote(matchId, eventId, type.serverName, result)
        // The vote is recorded locally only when the server reports result as true. The save runs
        // on IO with the current time as its timestamp.
        if (pollResult.result) {
            withContext(Dispatchers.IO) {
                val chatEvent = ChatEventUserVote()
                chatEvent.eventId = eventId
                chatEvent.matchId = matchId
                chatEvent.result = result
                chatEvent.timestamp = System.currentTimeMillis()
                chatEvent.save()
            }
        }
        return pollResult
    }

    /**
     * isUnauthorized is false unless set, so only buildSendResult's failure path can make it true.
     */
    class SendResult(val isSuccess: Boolean, val isUnauthorized: Boolean = false)
}
