/*
 * Dagger module that gives one new ABActivator every ABTest bound into the multibound set.
 */
package ru.pelrorex.modules.core.di

import dagger.Module
import dagger.Provides

import ru.pelrorex.modules.core.ab.ABActivator
import ru.pelrorex.modules.core.ab.ABTest

@Module
class ABTestModule {

    @Provides
    fun provideABActivator(
            tests: Set<@JvmSuppressWildcards ABTest>
    ): ABActivator {
        return ABActivator(tests)
    }
}
