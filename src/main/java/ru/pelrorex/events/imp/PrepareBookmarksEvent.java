/*
 * Event whose value is a list of BookmarkItem objects; it has no fields of its own.
 */
package ru.pelrorex.events.imp;

import java.util.List;

import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.ui.items.BookmarkItem;

public class PrepareBookmarksEvent extends BaseEvent<List<BookmarkItem>> {}
