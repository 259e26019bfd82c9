/*
 * Chooses the old or new match center for a category. It checks category support first, then a
 * single-tournament config, then the remote flag.
 */
package ru.pelrorex.modules.matchcenter.config

import javax.inject.Inject

import ru.pelrorex.modules.core.navigator.MatchCenterConfig
import ru.pelrorex.modules.matchcenter.config.remoteconfig.MatchCenterAbRemoteConfig
import ru.pelrorex.modules.storage.model.categories.Category

class MatchCenterVersionConfig @Inject constructor(
    private val remoteConfig: MatchCenterAbRemoteConfig,
) {
    fun isNewVersionEnabled(category: Category, config: MatchCenterConfig): Boolean {
        return getMatchCenterVersion(category, config) == MatchCenterVersion.NEW
    }

    fun getMatchCenterVersion(category: Category, config: MatchCenterConfig): MatchCenterVersion {
        return getMatchCenterVersion(category.id, config)
    }

    fun getMatchCenterVersion(categoryId: Long, config: MatchCenterConfig?): MatchCenterVersion {
        // Order matters: an unsupported category stays OLD even when the config is
        // single-tournament or the remote flag is on. A null config skips the second check.
        return when {
            !isCategorySupportedInNewMatchCenter(categoryId) -> MatchCenterVersion.OLD
            config?.isSingleTournament == true -> MatchCenterVersion.NEW
            remoteConfig.isNewMatchCenterEnabled() -> MatchCenterVersion.NEW
            else -> MatchCenterVersion.OLD
        }
    }

    /**
     * Only category id 208 qualifies.
     */
    private fun isCategorySupportedInNewMatchCenter(categoryId: Long): Boolean = categoryId == 208L
}
