/*
 * UI state with no data; as an object, one shared instance.
 */
package ru.pelrorex.modules.feed.ui.viewmodels

import ru.pelrorex.modules.core.ui.viewmodels.UIState

object Error : UIState
