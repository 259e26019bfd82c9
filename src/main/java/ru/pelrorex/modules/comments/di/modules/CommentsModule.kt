/*
 * Supplies Dagger bindings for the comments feature: an item-builder interface mapping, Retrofit
 * service proxies and a remote-config initializer. The abstract class holds the @Binds mapping,
 * while the companion object holds the @Provides methods.
 */
package ru.pelrorex.modules.comments.di.modules

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import retrofit2.Retrofit
import ru.pelrorex.modules.comments.api.services.CommentsApi
import ru.pelrorex.modules.comments.api.services.ReportApi
import ru.pelrorex.modules.comments.api.services.SpamCheckApi
import ru.pelrorex.modules.comments.config.remoteconfig.ProfileDiscoveryRemoteConfig
import ru.pelrorex.modules.comments.ui.builders.CommentItemBuilder
import ru.pelrorex.modules.comments.ui.builders.ICommentsItemBuilder
import ru.pelrorex.modules.core.config.remoteconfig.IRemoteConfigInitializer
import ru.pelrorex.modules.core.ui.util.ErrorItemsBuilder
import ru.pelrorex.modules.core.ui.util.IErrorItemsBuilder

@Module
abstract class CommentsModule {
    /**
     * Requests for ICommentsItemBuilder get CommentItemBuilder, so the graph must also be able to
     * obtain CommentItemBuilder.
     */
    @Binds
    abstract fun bindCommentItemBuilder(builder: CommentItemBuilder): ICommentsItemBuilder

    companion object {
        /**
         * Each API provider takes the Retrofit instance from the graph. These providers are
         * unscoped, so every injection gets a fresh proxy.
         */
        @Provides
        fun provideReportApi(retrofit: Retrofit): ReportApi {
            return retrofit.create(ReportApi::class.java)
        }

        @Provides
        fun provideErrorItemBuilder(): IErrorItemsBuilder = ErrorItemsBuilder()

        @Provides
        fun provideCommentsApi(retrofit: Retrofit): CommentsApi = retrofit.create(CommentsApi::class.java)

        @Provides
        fun provideSpamCheckApi(retrofit: Retrofit): SpamCheckApi = retrofit.create(SpamCheckApi::class.java)

        @Provides
        @IntoSet
        fun provideProfileDiscoveryABRemoteConfigInitializer(): IRemoteConfigInitializer {
            return ProfileDiscoveryRemoteConfig.Initializer
        }
    }
}
