/*
 * Turns broadcast messages into display event messages, newest first. build sorts the DTO list,
 * then maps each message: type, side flag, formatted minute, players, description with one
 * trailing period dropped, and video when present. Substitutions have their two player names
 * swapped.
 */
package ru.pelrorex.modules.match.ui.builders;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import ru.pelrorex.modules.match.api.model.Broadcast;
import ru.pelrorex.modules.match.api.model.EventMessage;
import ru.pelrorex.modules.match.entities.live.LiveMessageType;
import ru.pelrorex.modules.utils.CollectionUtils;
import ru.pelrorex.modules.utils.CompareUtils;
import ru.pelrorex.modules.utils.text.StringUtils;

public class EventMessageBuilder {

    @Inject
    public EventMessageBuilder() {
    }

    /**
     * Sorts the caller's list in place before mapping, so the caller sees the new order too.
     */
    public List<EventMessage> build(List<Broadcast.Message> messagesDto, long curTeam) {
        sortByTimestampDesc(messagesDto);
        List<EventMessage> messages = new ArrayList<>(messagesDto.size());
        for (Broadcast.Message messageDto : messagesDto) {
            EventMessage message = build(messageDto, curTeam);
            messages.add(message);
        }
        return messages;
    }

    private void sortByTimestampDesc(List<Broadcast.Message> messages) {
        // Negating the comparison reverses it: timestamps 5, 9, 7 come out as 9, 7, 5.
        Collections.sort(messages, (lhs, rhs)
                -> -CompareUtils.compare(lhs.getTimestamp(), rhs.getTimestamp()));
    }

    private EventMessage build(Broadcast.Message messageDto, long curTeam) {

        EventMessage message = new EventMessage();
        message.setType(LiveMessageType.typeOf(messageDto.getType()));
        // True only when the message's team id equals curTeam.
        message.setGuestTeam(curTeam == messageDto.getTeamId());
        message.setMinutes(StringUtils.formatMinutes(messageDto.getMinute()));
        message.setFirstPlayer(
                StringUtils.formatAutogoal(StringUtils.trim(messageDto.getPlayerName()), messageDto.isAuto())
        );
        String secondPlayer = StringUtils.trim(messageDto.getOpponentName());
        // With no opponent name, the first assistant fills the second player slot.
        if (StringUtils.isEmpty(secondPlayer) && !CollectionUtils.isEmpty(messageDto.getAssistants())) {
            secondPlayer = StringUtils.trim(messageDto.getAssistants().get(0));
        }
        message.setSecondPlayer(secondPlayer);
        String description = messageDto.getDesc();
        description = processDescription(description);
        message.setDescription(description);
        if (messageDto.getVideo() != null) {
            message.setVideo(messageDto.getVideo());
        }

        // For substitutions the two names change places after both are set, so the opponent or
        // assistant name ends up first.
        if (message.getType() == LiveMessageType.SUBSTITUTION) {
            String firstPlayer = message.getFirstPlayer();
            message.setFirstPlayer(message.getSecondPlayer());
            message.setSecondPlayer(firstPlayer);
        }
        return message;
    }

    /**
     * Removes exactly one trailing period: "Goal." becomes "Goal", and "Goal.." becomes "Goal.";
     * null and empty text come back unchanged.
     */
    private String processDescription(String description) {
        String result = description;
        if (description != null && !description.isEmpty()) {
            int lastIndex = description.length() - 1;
            if (description.charAt(lastIndex) == '.') {
                result = description.substring(0, lastIndex);
            }
        }
        return result;
    }

}
