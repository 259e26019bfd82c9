/*
 * UI state with no data; as an object it has one instance.
 */
package ru.pelrorex.modules.feed.ui.viewmodels

import ru.pelrorex.modules.core.ui.viewmodels.UIState

object Deleted : UIState
