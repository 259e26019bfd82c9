package ru.pelrorex.modules.match.legacy.ui.builders;

import ru.pelrorex.modules.core.calendar.CalendarManager;
import ru.pelrorex.modules.match.legacy.api.model.BaseMatch;
import ru.pelrorex.modules.match.legacy.api.model.MatchStatus;
import ru.pelrorex.modules.match.legacy.api.model.TournamentMatch;
import ru.pelrorex.modules.match.legacy.util.MatchExtensions;
import ru.pelrorex.modules.match.legacy.util.MatchStatusExtensions;

/**
 * Fills the fields every legacy match model shares (id, category, time, calendar flag, status and
 * the flags derived from it) from its DTO; subclasses build the rest.
 */
public abstract class BaseMatchBuilder<T extends TournamentMatch> {

    private final CalendarManager calendarManager;

    public BaseMatchBuilder(CalendarManager calendarManager) {
        this.calendarManager = calendarManager;
    }

    /**
     * The DTO time comes in seconds and is turned into milliseconds in place before it is copied.
     */
    protected void init(T match, BaseMatch matchDto, long categoryId) {
        match.setId(matchDto.getId());
        match.setCategoryId(categoryId);
        matchDto.setTime(matchDto.getTime() * 1000L);
        match.setTime(matchDto.getTime());
        match.setInCalendar(calendarManager.verifyEvent(matchDto));

        MatchStatus status = MatchStatus.forValue(matchDto.getStatusId());
        match.setStatus(status);

        match.setFinalType(matchDto.getFinalType());

        match.setStarted(MatchStatusExtensions.isStarted(status));
        match.setEnded(MatchStatusExtensions.isEnded(status));

        // Reads the status, start and end flags set above.
        match.setInconsistent(MatchExtensions.isInconsistent(match));
        match.setProgress(MatchStatusExtensions.getProgress(status));
    }
}
