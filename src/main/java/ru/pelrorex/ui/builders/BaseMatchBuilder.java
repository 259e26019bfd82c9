/*
 * Copies the fields shared by every match from an API match object into a domain match of subtype
 * T. The started, ended and progress values all come from the parsed status.
 */
package ru.pelrorex.ui.builders;

import ru.pelrorex.domain.model.BaseMatch;
import ru.pelrorex.domain.model.Status;
import ru.pelrorex.extensions.MatchExtensions;
import ru.pelrorex.extensions.StatusExtensions;

public abstract class BaseMatchBuilder<T extends BaseMatch> {

    protected void init(T match, ru.pelrorex.api.model.BaseMatch dto, long categoryId) {
        match.setId(dto.getId());
        match.setCategoryId(categoryId);
        // The time is scaled by 1000. The long literal keeps the product in long arithmetic, so
        // large values don't overflow int.
        match.setTime(dto.getTime() * 1000L);
        Status status = Status.forValue(dto.getStatusId());
        match.setStatus(status);
        match.setFinalType(dto.getFinalType());
        match.setStarted(StatusExtensions.isStarted(status));
        match.setEnded(StatusExtensions.isEnded(status));
        // This runs after the fields above are set, because it receives the partly filled match.
        match.setInconsistent(MatchExtensions.isInconsistent(match));
        match.setProgress(StatusExtensions.getProgress(status));
    }
}
