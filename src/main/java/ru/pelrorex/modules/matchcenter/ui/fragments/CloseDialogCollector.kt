package ru.pelrorex.modules.matchcenter.ui.fragments

/**
 * Suspend collector of [ru.pelrorex.modules.matchcenter.ui.viewmodels.MatchCenterViewModel.closeDialogEvents]:
 * closes the categories and options sheets of the match center.
 */
internal class CloseDialogCollector(
    private val fragment: MatchCenterFragment,
) : suspend (Unit) -> Unit {

    override suspend fun invoke(unit: Unit) {
        fragment.closeDialogs()
    }
}
