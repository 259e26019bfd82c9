/*
 * Gives Dagger a PlayoffApi that the injected Retrofit instance builds from the interface's
 * declarations.
 */
package ru.pelrorex.modules.playoff.di

import dagger.Module
import dagger.Provides

import retrofit2.Retrofit

import ru.pelrorex.modules.playoff.api.PlayoffApi

@Module
object PlayoffModule {

    @Provides
    fun provideTeamApi(retrofit: Retrofit): PlayoffApi {
        return retrofit.create(PlayoffApi::class.java)
    }

}
