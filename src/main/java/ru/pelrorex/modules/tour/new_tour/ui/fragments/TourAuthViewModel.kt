/*
 * Supplies the tour's auth step with a footer text whose agreement and privacy links become URL
 * events for the screen to open.
 */
package ru.pelrorex.modules.tour.new_tour.ui.fragments

import javax.inject.Inject

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

import ru.pelrorex.modules.core.applinks.TourApplinks
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.repositories.PrivacyPolicyRepository
import ru.pelrorex.modules.core.ui.viewmodels.BaseViewModel
import ru.pelrorex.modules.core.util.AuthFooterTextBuilder

class TourAuthViewModel @Inject constructor(
    private val privacyPolicyRepository: PrivacyPolicyRepository,
    footerTextBuilder: AuthFooterTextBuilder
) : BaseViewModel() {

    val appLink: AppLink = TourApplinks.Auth()

    /**
     * Built once at construction. The two click lambdas forward to the private handlers below,
     * which read the URL from the repository at click time.
     */
    val footerText: CharSequence = footerTextBuilder.build(onAgreementClick = { onAgreementClick() }, onPrivacyClick = { onPrivacyClick() })

    private val _openUrlEvents = Channel<String>()
    /**
     * receiveAsFlow hands each queued URL to only one collector.
     */
    val openUrlEvents: Flow<String>
        get() = _openUrlEvents.receiveAsFlow()

    private fun onAgreementClick() {
        _openUrlEvents.trySend(privacyPolicyRepository.agreementUrl)
    }

    private fun onPrivacyClick() {
        _openUrlEvents.trySend(privacyPolicyRepository.privacyPolicyUrl)
    }
}
