/*
 * Declares the injection entry points for the four screens of the verification feature: phone,
 * code, result and the flow that hosts them.
 */
package ru.pelrorex.modules.verification.di

import ru.pelrorex.modules.verification.ui.fragments.VerificationCodeFragment
import ru.pelrorex.modules.verification.ui.fragments.VerificationFlowFragment
import ru.pelrorex.modules.verification.ui.fragments.VerificationPhoneFragment
import ru.pelrorex.modules.verification.ui.fragments.VerificationResultFragment

interface VerificationComponent {

    /**
     * Each overload is chosen by the fragment's static type at the call site, so a fragment must
     * call it with its own concrete type.
     */
    fun inject(fragment: VerificationPhoneFragment)
    fun inject(fragment: VerificationCodeFragment)
    fun inject(fragment: VerificationResultFragment)
    fun inject(fragment: VerificationFlowFragment)
}
