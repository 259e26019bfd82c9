/*
 * State with no payload, shown while the feed is loading.
 */
package ru.pelrorex.modules.feed.extended.ui.viewmodels

import ru.pelrorex.modules.core.ui.viewmodels.UIState

internal object Loading : UIState
