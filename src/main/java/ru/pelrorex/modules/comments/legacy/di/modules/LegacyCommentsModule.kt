/*
 * Gives Dagger a CommentsApi by letting the provided Retrofit instance create the interface.
 */
package ru.pelrorex.modules.comments.legacy.di.modules

import dagger.Module
import dagger.Provides
import retrofit2.Retrofit
import ru.pelrorex.modules.comments.legacy.api.services.CommentsApi

@Module
object LegacyCommentsModule {

    @Provides
    fun provideCommentsApi(retrofit: Retrofit): CommentsApi = retrofit.create(CommentsApi::class.java)
}
