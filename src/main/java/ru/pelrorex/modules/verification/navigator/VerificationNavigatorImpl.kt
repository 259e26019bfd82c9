/*
 * Builds the Intent that opens the verification feature: a ContainerActivity titled with the
 * verification string that hosts the flow fragment.
 */
package ru.pelrorex.modules.verification.navigator

import android.content.Context
import android.content.Intent
import javax.inject.Inject
import ru.pelrorex.modules.core.navigator.VerificationNavigator
import ru.pelrorex.modules.core.ui.activities.ContainerActivity
import ru.pelrorex.modules.verification.R
import ru.pelrorex.modules.verification.ui.fragments.VerificationFlowFragment

class VerificationNavigatorImpl @Inject constructor(): VerificationNavigator {
    /**
     * Each call creates a new VerificationFlowFragment. The Intent is only returned, so the caller
     * must start it.
     */
    override fun createVerificationIntent(context: Context): Intent {
        return ContainerActivity.createIntent(context, R.string.title_verification,
                VerificationFlowFragment.newInstance())
    }
}
