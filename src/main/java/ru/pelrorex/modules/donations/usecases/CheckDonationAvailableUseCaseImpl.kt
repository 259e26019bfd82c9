/*
 * Decides whether a document accepts donations. Only blog posts can, and for them a debug-build
 * override is checked before the signed-in check asks the repository.
 */
package ru.pelrorex.modules.donations.usecases

import javax.inject.Inject

import ru.pelrorex.modules.core.api.params.DocType
import ru.pelrorex.modules.core.auth.AuthManager
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.usecases.CheckDonationAvailableUseCase
import ru.pelrorex.modules.core.user.AppPreferences
import ru.pelrorex.modules.donations.data.repositories.DonationsRepository

class CheckDonationAvailableUseCaseImpl @Inject constructor(
    private val authManager: AuthManager,
    private val donationsRepository: DonationsRepository,
    private val prefs: AppPreferences,
    private val appConfig: ApplicationConfig,
) : CheckDonationAvailableUseCase {

    override suspend operator fun invoke(type: DocType, id: Long): Boolean {
        return when (type) {
            DocType.BLOG_POST -> when {
                // The forced flag counts only in debug builds, so a release build ignores it and
                // falls through to the auth check.
                appConfig.isDebug && prefs.isDonationsForceEnabled -> true
                authManager.isUserAuthorized -> donationsRepository.checkCanDonate(id)
                else -> false
            }
            else -> false
        }
    }
}
