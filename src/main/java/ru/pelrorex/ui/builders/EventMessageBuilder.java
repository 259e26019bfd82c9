/*
 * Turns a match's broadcast messages into EventMessage display objects, newest first. build sorts
 * the caller's list in place by descending timestamp, then maps each message. Each mapping sets
 * the type, a guest-team flag, the formatted minute, the description without a trailing period,
 * the player names and an optional video.
 */
package ru.pelrorex.ui.builders;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import ru.pelrorex.api.model.Broadcast;
import ru.pelrorex.domain.model.EventMessage;
import ru.pelrorex.domain.model.MessageType;
import ru.pelrorex.util.CollectionUtils;
import ru.pelrorex.util.CompareUtils;
import ru.pelrorex.util.text.StringUtils;

public class EventMessageBuilder {

    @Inject
    public EventMessageBuilder() {
    }

    /**
     * This reorders the list the caller passed in, because the sort works in place.
     */
    public List<EventMessage> build(List<Broadcast.Message> messages, long guestTeamId) {
        sortByTimestampDesc(messages);
        List<EventMessage> result = new ArrayList<>(messages.size());
        for (Broadcast.Message message : messages) {
            result.add(build(message, guestTeamId));
        }
        return result;
    }

    private void sortByTimestampDesc(List<Broadcast.Message> messages) {
        Collections.sort(messages, new Comparator<Broadcast.Message>() {
            @Override
            public int compare(Broadcast.Message lhs, Broadcast.Message rhs) {
                // Negating the ascending comparison reverses it, so later timestamps come first.
                return -CompareUtils.compare(lhs.getTimestamp(), rhs.getTimestamp());
            }
        });
    }

    private EventMessage build(Broadcast.Message message, long guestTeamId) {
        EventMessage eventMessage = new EventMessage();
        MessageType type = MessageType.typeOf(message.getType());
        eventMessage.setType(type);
        // Only a team id equal to guestTeamId sets the flag. Every other id reads as not the guest
        // team.
        eventMessage.setGuestTeam(guestTeamId == message.getTeamId());
        eventMessage.setMinutes(StringUtils.formatMinutes(message.getMinute()));
        eventMessage.setDescription(processDescription(message.getDesc()));
        setPlayers(message, eventMessage, type);
        if (message.getVideo() != null) {
            eventMessage.setVideo(message.getVideo());
        }
        return eventMessage;
    }

    /**
     * For substitutions the opponent name goes first and the player second. For all other types
     * the player goes first, and an empty opponent falls back to the first assistant.
     */
    private void setPlayers(Broadcast.Message message, EventMessage eventMessage, MessageType type) {
        // The player name is trimmed first, then passed with the auto flag to formatAutogoal.
        String player = StringUtils.formatAutogoal(StringUtils.trim(message.getPlayerName()), message.isAuto());
        String opponent = StringUtils.trim(message.getOpponentName());
        if (type == MessageType.SUBSTITUTION) {
            eventMessage.setFirstPlayer(opponent);
            eventMessage.setSecondPlayer(player);
        } else {
            if (StringUtils.isEmpty(opponent) && !CollectionUtils.isEmpty(message.getAssistants())) {
                // The assistants list needs a cast to String here. Only the first entry is used.
                opponent = StringUtils.trim((String) message.getAssistants().get(0));
            }
            eventMessage.setFirstPlayer(player);
            eventMessage.setSecondPlayer(opponent);
        }
    }

    /**
     * Removes one trailing period. "Goal." becomes "Goal" and "..." becomes "..". Null and empty
     * strings come back unchanged.
     */
    private String processDescription(String desc) {
        String result = desc;
        if (desc != null && desc.length() > 0) {
            int lastIndex = desc.length() - 1;
            if (desc.charAt(lastIndex) == '.') {
                result = desc.substring(0, lastIndex);
            }
        }
        return result;
    }
}
