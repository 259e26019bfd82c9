/*
 * Event with no payload, reporting that loading the feed failed.
 */
package ru.pelrorex.modules.feed.extended.ui.viewmodels

import ru.pelrorex.modules.core.ui.viewmodels.UIEvent

internal object ErrorOccured : UIEvent
