/*
 * Dagger module that tells the graph which class serves the verification navigator interface.
 */
package ru.pelrorex.modules.verification.di

import dagger.Binds
import dagger.Module
import ru.pelrorex.modules.core.navigator.VerificationNavigator
import ru.pelrorex.modules.verification.navigator.VerificationNavigatorImpl

@Module
interface VerificationModule {
    @Binds
    fun bindVerificationNavigator(
            verificationNavigator: VerificationNavigatorImpl
    ): VerificationNavigator
}
