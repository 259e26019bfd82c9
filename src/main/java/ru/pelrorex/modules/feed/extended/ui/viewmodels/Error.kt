/*
 * State with no payload, marking that the feed failed to load.
 */
package ru.pelrorex.modules.feed.extended.ui.viewmodels

import ru.pelrorex.modules.core.ui.viewmodels.UIState

internal object Error : UIState
