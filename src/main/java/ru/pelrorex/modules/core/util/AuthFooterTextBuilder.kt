package ru.pelrorex.modules.core.util

import android.content.Context
import javax.inject.Inject
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.util.extensions.buildTextWithLinks

/**
 * The note under the sign-in and sign-up forms: "by signing up you accept the user agreement and
 * the privacy policy", both links tappable.
 */
class AuthFooterTextBuilder @Inject constructor(private val context: Context) {

    fun build(onAgreementClick: () -> Unit, onPrivacyClick: () -> Unit): CharSequence = buildTextWithLinks(
        context,
        R.string.sign_up_agreement_propose,
        R.string.agreement_action to onAgreementClick,
        R.string.sign_up_privacy_policy to onPrivacyClick
    )
}
