/*
 * Copies each broadcast message field by field into a new ChatEventMessage, one event per message
 * with no duplicates removed. It then sorts the result by timestamp, ascending.
 */
package ru.pelrorex.modules.match.ui.items.chat;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.pelrorex.modules.match.api.model.team.ChatBroadcastDTO;
import ru.pelrorex.modules.match.entities.ChatMessageType;
import ru.pelrorex.modules.match.entities.ChatEventMessage;

/**
 * Turns the match events of match_broadcast_with_poll.json into chat event messages, oldest first.
 */
public class ChatEventMessageBuilder {

    @Inject
    public ChatEventMessageBuilder() {
    }

    public List<ChatEventMessage> build(List<ChatBroadcastDTO.Message> messages) {
        // Sized for one event per message, since none are skipped.
        List<ChatEventMessage> events = new ArrayList<>(messages.size());
        for (ChatBroadcastDTO.Message message : messages) {
            ChatEventMessage event = new ChatEventMessage();
            event.setId(message.getId());
            // A null type is passed as an empty string, so typeOf never gets null here.
            event.setType(ChatMessageType.typeOf(message.getType() == null ? "" : message.getType()));
            event.setTimestamp(message.getTimestamp());
            event.setMinutes(message.getMinutes());
            event.setFirstPlayer(message.getFirstPlayer());
            event.setSecondPlayer(message.getSecondPlayer());
            event.setDescription(message.getDescription());
            ChatBroadcastDTO.Video video = message.getVideo();
            // A video without a URL is dropped, leaving the event with no video.
            if (video != null && video.getUrl() != null) {
                event.setVideo(new ChatEventMessage.Video(video.getLicensed(), video.getUrl()));
            }
            event.setPollGoodCount(message.getPollGoodCount());
            event.setPollBadCount(message.getPollBadCount());
            events.add(event);
        }
        // List.sort is stable, so events with the same timestamp keep their input order.
        events.sort((a, b) -> Long.compare(a.getTimestamp(), b.getTimestamp()));
        return events;
    }
}
