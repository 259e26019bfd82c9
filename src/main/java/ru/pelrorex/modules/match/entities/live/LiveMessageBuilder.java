/*
 * Turns the raw messages of a match's online feed into LiveMessage entries for display. For each
 * message, LiveMessageType maps the type string to an event kind, and LiveMessageContentBuilder
 * parses the HTML into text, image, gif or video content. Video URLs found along the way are
 * collected and handed to one LoadLiveVideosTask, which runs on the task executor after the loop.
 */
package ru.pelrorex.modules.match.entities.live;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import ru.pelrorex.modules.core.tasks.TaskExecutor;
import ru.pelrorex.modules.match.api.model.MatchOnlineDTO;
import ru.pelrorex.modules.match.api.params.LiveMessageContentType;
import ru.pelrorex.modules.match.entities.live.content.LiveMessageContent;
import ru.pelrorex.modules.match.entities.live.content.LiveMessageContentBuilder;
import ru.pelrorex.modules.match.entities.live.content.VideoLiveMessageContent;
import ru.pelrorex.modules.match.tasks.LoadLiveVideosTask;
import ru.pelrorex.modules.utils.CollectionUtils;
import ru.pelrorex.modules.utils.text.StringUtils;

public class LiveMessageBuilder {

    private final TaskExecutor taskExecutor;
    private final LiveMessageContentBuilder contentBuilder;
    /**
     * A provider rather than a task, so a task is requested through get() during each build that
     * finds videos.
     */
    private final Provider<LoadLiveVideosTask> liveVideoProvider;

    @Inject
    public LiveMessageBuilder(TaskExecutor taskExecutor, LiveMessageContentBuilder contentBuilder, Provider<LoadLiveVideosTask> liveVideoProvider) {
        this.taskExecutor = taskExecutor;
        this.contentBuilder = contentBuilder;
        this.liveVideoProvider = liveVideoProvider;
    }

    /**
     * Empty input gives an empty list. Otherwise there is one entry per message, in input order,
     * and messages with empty content are skipped.
     */
    public List<LiveMessage> build(List<MatchOnlineDTO.Message> messages) {
        if (CollectionUtils.isEmpty(messages)) return Collections.emptyList();

        List<LiveMessage> result = new ArrayList<>();
        List<String> videoUrls = new ArrayList<>();

        for (MatchOnlineDTO.Message message: messages) {
            if (StringUtils.isEmpty(message.getContent())) continue;

            LiveMessageType type = LiveMessageType.typeOf(message.getType());
            LiveMessageContent messageContent = contentBuilder.build(message);
            if (messageContent.getType() == LiveMessageContentType.VIDEO) {
                VideoLiveMessageContent videoContent = (VideoLiveMessageContent) messageContent;
                videoUrls.add(videoContent.url);
            }
            int minutes = message.getMinute();
            // A minute of zero or less gets no formatted label, so only messages with a positive
            // minute carry a time string.
            String minutesString = (minutes > 0) ? StringUtils.formatMinutes(minutes) : null;
            result.add(new LiveMessage(minutes, minutesString, type, messageContent));
        }

        // A task is requested and started only when at least one video was found. It receives all
        // the URLs from this batch at once.
        if (videoUrls.size() != 0) {
            taskExecutor.execute(liveVideoProvider.get().withParams(videoUrls));
        }

        return result;
    }
}
