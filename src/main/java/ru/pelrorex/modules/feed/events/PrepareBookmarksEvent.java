/*
 * Event type that binds BaseEvent to a list of BookmarkItem and adds nothing.
 */
package ru.pelrorex.modules.feed.events;

import java.util.List;

import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.feed.ui.items.BookmarkItem;

public class PrepareBookmarksEvent extends BaseEvent<List<BookmarkItem>> {

}
