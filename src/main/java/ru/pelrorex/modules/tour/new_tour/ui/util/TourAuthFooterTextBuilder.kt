/*
 * Builds the tour sign-in footer text by handing the footer string resource to the shared
 * buildTextWithLinks helper, along with two link string resources, each paired with its click
 * callback.
 */
package ru.pelrorex.modules.tour.new_tour.ui.util

import android.content.Context

import javax.inject.Inject

import ru.pelrorex.modules.core.util.extensions.buildTextWithLinks
import ru.pelrorex.modules.tour.R

class TourAuthFooterTextBuilder @Inject constructor(
    private val context: Context
) {
    fun build(
        onAgreementClick: () -> Unit,
        onPrivacyClick: () -> Unit
    ): CharSequence {
        return buildTextWithLinks(
            context = context,
            R.string.tour_auth_footer,
            R.string.tour_auth_user_agreement to onAgreementClick,
            R.string.tour_auth_privacy_policy to onPrivacyClick
        )
    }
}
