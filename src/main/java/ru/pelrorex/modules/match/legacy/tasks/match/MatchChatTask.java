/*
 * Loads the chat of one match and converts its messages into display items. Each item has
 * plain-text author and content, a formatted posting time, and a flag for the current user's own
 * messages. withParams sets the match id before run, and buildEvent supplies an empty Event type
 * for this result.
 */
package ru.pelrorex.modules.match.legacy.tasks.match;

import android.content.Context;
import android.text.Html;
import android.text.format.DateUtils;

import javax.inject.Inject;

import ru.pelrorex.modules.core.auth.AuthManager;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.modules.match.legacy.api.model.chat.MatchChat;
import ru.pelrorex.modules.match.legacy.api.services.ChatApi;
import ru.pelrorex.modules.match.legacy.ui.items.chat.MessageItem;

public class MatchChatTask extends TaskBase<MessageItem[]> {
	private final Context context;
	private final ChatApi api;
	private final AuthManager authManager;
	private long matchId;
	
	@Inject
	public MatchChatTask(Context context, ChatApi api, AuthManager authManager) {
		this.context = context;
		this.api = api;
		this.authManager =authManager;
	}

	public MatchChatTask withParams(long matchId, boolean load) {
		this.matchId = matchId;
		return this;
	}
	
	@Override
	protected Event buildEvent() {
		return new Event();
	}
	
	@Override
	public MessageItem[] run(TaskContext context) throws Exception {
		MatchChat chat = api.getMatchChat(matchId);
		return build(chat.getMessages());
	}
	
	// messages are stored in reverse order
	private MessageItem[] build(MatchChat.Message[] messages) {
		final int len = messages.length;
		MessageItem[] items = new MessageItem[len];
		long userId = authManager.getId();
		// i reads forward while j writes from the end, so items holds messages in the opposite
		// order.
		for (int i = 0, j = len-1; i<len; i++, j--) {
			MatchChat.Message msg = messages[i];
			// Posted times are in seconds, and formatting needs milliseconds.
			long time = msg.getPostedTime() * 1000L;
			// Only a positive current user id can match, so with id 0 no message is marked as
			// mine, even one whose author id is 0.
			boolean mine = userId > 0 && msg.getUserId() == userId;
			items[j] = new MessageItem(msg.getId(),
									Html.fromHtml(msg.getUserName()).toString(),
									Html.fromHtml(msg.getContent()).toString(),
									msg.getPostedTime(),
									formatTime(time),
									mine);
		}	
		return items;
	}
	
	private String formatTime(long millis) {
		// Messages from today show only the time of day; any other day adds the date.
		int flags = DateUtils.isToday(millis) ? DateUtils.FORMAT_SHOW_TIME : DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE; 
		return DateUtils.formatDateTime(context, millis, flags);
	}
	
	public static class Event extends BaseEvent<MessageItem[]> {}
}
