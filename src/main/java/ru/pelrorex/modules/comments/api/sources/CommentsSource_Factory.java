/*
 * Builds a new CommentsSource on each get call from a CommentsApi, a CommentCacheMapper and a
 * CommentItemBuilder taken from their providers. The static create method only wraps the three
 * providers, so nothing is resolved until get runs.
 */
package ru.pelrorex.modules.comments.api.sources;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.comments.api.services.CommentsApi;
import ru.pelrorex.modules.comments.db.CommentCacheMapper;
import ru.pelrorex.modules.comments.ui.builders.CommentItemBuilder;

public final class CommentsSource_Factory implements Factory<CommentsSource> {
    private final Provider<CommentsApi> apiProvider;
    private final Provider<CommentCacheMapper> mapperProvider;
    private final Provider<CommentItemBuilder> commentItemBuilderProvider;

    public CommentsSource_Factory(Provider<CommentsApi> apiProvider, Provider<CommentCacheMapper> mapperProvider, Provider<CommentItemBuilder> commentItemBuilderProvider) {
        this.apiProvider = apiProvider;
        this.mapperProvider = mapperProvider;
        this.commentItemBuilderProvider = commentItemBuilderProvider;
    }

    @Override
    public CommentsSource get() {
        // Providers are read in constructor-argument order. Whether the same instances are reused
        // depends only on how each provider is scoped, not on this class.
        return new CommentsSource(this.apiProvider.get(), this.mapperProvider.get(), this.commentItemBuilderProvider.get());
    }

    public static Factory<CommentsSource> create(Provider<CommentsApi> apiProvider, Provider<CommentCacheMapper> mapperProvider, Provider<CommentItemBuilder> commentItemBuilderProvider) {
        return new CommentsSource_Factory(apiProvider, mapperProvider, commentItemBuilderProvider);
    }
}
