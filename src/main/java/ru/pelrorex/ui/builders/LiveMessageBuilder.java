/*
 * Converts raw live-match messages into LiveMessage objects, using LiveMessageContentBuilder to
 * parse each message's content. Messages with empty content, or whose content cannot be built, are
 * dropped; the rest keep their source order. Video URLs found along the way are gathered and
 * handed in one batch to a fresh LoadLiveVideosTask on the TaskExecutor.
 */
package ru.pelrorex.ui.builders;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import ru.pelrorex.api.model.match.MatchOnlineDTO;
import ru.pelrorex.domain.model.LiveMessage;
import ru.pelrorex.domain.model.MessageType;
import ru.pelrorex.domain.model.livemessages.ContentType;
import ru.pelrorex.domain.model.livemessages.LiveMessageContent;
import ru.pelrorex.domain.model.livemessages.LiveMessageVideo;
import ru.pelrorex.modules.core.tasks.TaskExecutor;
import ru.pelrorex.task.match.LoadLiveVideosTask;
import ru.pelrorex.util.CollectionUtils;
import ru.pelrorex.util.text.StringUtils;

public class LiveMessageBuilder {

	private final TaskExecutor taskExecutor;
	private final LiveMessageContentBuilder contentBuilder;
	/**
	 * This is held as a Provider rather than a task, so each build call that finds videos gets its
	 * own LoadLiveVideosTask.
	 */
	private final Provider<LoadLiveVideosTask> liveVideoProvider;

	@Inject
    public LiveMessageBuilder(TaskExecutor taskExecutor,
							  LiveMessageContentBuilder contentBuilder,
							  Provider<LoadLiveVideosTask> liveVideoProvider) {
		this.taskExecutor = taskExecutor;
		this.contentBuilder = contentBuilder;
		this.liveVideoProvider = liveVideoProvider;
	}

	public List<LiveMessage> build(List<MatchOnlineDTO.Message> source) {

		// Empty input, as CollectionUtils judges it, returns Collections.emptyList(), which
		// callers cannot modify.
		if (CollectionUtils.isEmpty(source)) {
			return Collections.emptyList();
		}

		List<LiveMessage> messages = new ArrayList<>();
		List<String> videoIds   = new ArrayList<>();

		for (MatchOnlineDTO.Message message : source) {
			if (StringUtils.isEmpty(message.getContent()))
				continue;

			MessageType type = MessageType.typeOf(message.getType());
			LiveMessageContent content = contentBuilder.build(message);

			if (content == null)
				continue;

			if (content.getType() == ContentType.VIDEO) {
				LiveMessageVideo liveMessageVideo = (LiveMessageVideo) content;
				videoIds.add(liveMessageVideo.url);
			}

			int minute = message.getMinute();
			// A minute of 0 or below keeps the raw minute value but gets no formatted time.
			String time = minute > 0 ? StringUtils.formatMinutes(minute) : null;

			messages.add(new LiveMessage(minute, time, type, content));
		}

		// The task is started only when at least one video was found, and it receives all the URLs
		// together.
		if (videoIds.size() != 0)
			taskExecutor.execute(liveVideoProvider.get().withParams(videoIds));

		return messages;
	}

}
