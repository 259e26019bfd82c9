package ru.pelrorex.events.imp;

import ru.pelrorex.events.BaseEvent;
import ru.pelrorex.task.comments.RateCommentTask;

/**
 * The rating result travels as the inherited value.
 */
public class RateCommentEvent extends BaseEvent<RateCommentTask.RateResult> {
}
