/*
 * Rebuilds the sidebar header whenever a new manual update button state arrives, asking the
 * activity to turn that state into a header item.
 */
package ru.pelrorex.modules.core.ui.activities

import kotlin.coroutines.Continuation
import ru.pelrorex.modules.core.manualupdate.ui.viewmodels.ManualUpdateViewModel
import ru.pelrorex.modules.core.ui.sidebar.SidebarHeader

internal class SidebarHeaderUpdater(
    private val sidebarHeader: SidebarHeader,
    private val activity: MainActivity
) : Function2<ManualUpdateViewModel.SidebarButtonState, Continuation<Unit>, Unit> {
    override fun invoke(state: ManualUpdateViewModel.SidebarButtonState, continuation: Continuation<Unit>) {
        // Each state replaces the header content as a whole.
        sidebarHeader.setContent(activity.createManualUpdateItem(state))
    }
}
