/*
 * Event whose value is a CommentItem; it adds nothing beyond BaseEvent.
 */
package ru.pelrorex.events.imp;

import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.comments.ui.items.CommentItem;

public class SendCommentEvent extends BaseEvent<CommentItem> {
}
