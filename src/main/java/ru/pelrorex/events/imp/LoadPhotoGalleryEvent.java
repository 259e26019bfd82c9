/*
 * Event whose value is a Feed; it adds nothing beyond BaseEvent.
 */
package ru.pelrorex.events.imp;

import ru.pelrorex.api.model.feed.Feed;
import ru.pelrorex.modules.core.events.BaseEvent;

public class LoadPhotoGalleryEvent extends BaseEvent<Feed> {
}
