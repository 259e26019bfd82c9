/*
 * Fills the shared fields of a tournament match from its API DTO, for subclasses that build
 * concrete match types. init copies the id, category and time, and stores the result of
 * calendarManager.verifyEvent as the in-calendar flag. It then derives the status and the started
 * and ended flags, an inconsistency flag and the progress from the DTO's status id.
 */
package ru.pelrorex.modules.match.legacy.ui.builders;

import ru.pelrorex.modules.core.calendar.CalendarManager;
import ru.pelrorex.modules.match.legacy.api.model.BaseMatch;
import ru.pelrorex.modules.match.legacy.api.model.MatchStatus;
import ru.pelrorex.modules.match.legacy.api.model.TournamentMatch;
import ru.pelrorex.modules.match.legacy.util.MatchExtensions;
import ru.pelrorex.modules.match.legacy.util.MatchStatusExtensions;

public abstract class BaseMatchBuilder<T extends TournamentMatch> {

    private CalendarManager calendarManager;

    public BaseMatchBuilder(CalendarManager calendarManager) {
        this.calendarManager = calendarManager;
    }

    protected void init(T match, BaseMatch matchDto, long categoryId) {
        match.setId(matchDto.getId());
        match.setCategoryId(categoryId);
        // Scales the DTO's own time by 1000 in place, so verifyEvent below and match both see the
        // scaled value; a DTO passed through init twice is scaled twice.
        matchDto.setTime(matchDto.getTime() * 1000L);
        match.setTime(matchDto.getTime());
        match.setInCalendar(calendarManager.verifyEvent(matchDto));

        MatchStatus status = MatchStatus.forValue(matchDto.getStatusId());
        match.setStatus(status);

        match.setFinalType(matchDto.getFinalType());

        match.setStarted(MatchStatusExtensions.isStarted(status));
        match.setEnded(MatchStatusExtensions.isEnded(status));

        // Runs after time, status and the started and ended flags are set on match, so the check
        // reads the filled-in values.
        match.setInconsistent(MatchExtensions.isInconsistent(match));
        match.setProgress(MatchStatusExtensions.getProgress(status));

    }
}
