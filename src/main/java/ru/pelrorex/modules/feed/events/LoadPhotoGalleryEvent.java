/*
 * Event type that binds BaseEvent to Feed and adds no members.
 */
package ru.pelrorex.modules.feed.events;

import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.feed.api.model.Feed;

public class LoadPhotoGalleryEvent extends BaseEvent<Feed> {

}
