package ru.pelrorex.modules.matchcenter.ui.viewmodels

import ru.pelrorex.modules.matchcenter.model.McCoefsConfig

// Смена конфигурации коэффициентов ничего не делает
private suspend fun MatchCenterPageViewModel.onCoefsConfigChanged(
    config: McCoefsConfig,
    forcePartialUpdate: Boolean,
    markAllDirty: Boolean
) {
}
