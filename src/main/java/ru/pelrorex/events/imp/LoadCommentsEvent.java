/*
 * Event whose value is a CommentItemContainer; it declares no fields of its own.
 */
package ru.pelrorex.events.imp;

import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.comments.ui.items.containers.CommentItemContainer;

public class LoadCommentsEvent extends BaseEvent<CommentItemContainer> {}
