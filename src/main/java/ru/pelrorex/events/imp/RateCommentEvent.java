/*
 * Event whose value is a RateCommentTask.RateResult; it adds nothing beyond BaseEvent.
 */
package ru.pelrorex.events.imp;

import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.task.comments.RateCommentTask;

public class RateCommentEvent extends BaseEvent<RateCommentTask.RateResult> {
}
