/*
 * Produces a SendCommentDelegate by constructing it with a CommentsApi, a CommentItemBuilder and
 * an Analytics, then running a MembersInjector over the new instance. The three values come from
 * their providers in parameter order. Member injection then runs on that same object, and the
 * injected object is what get returns. Each call yields a new delegate.
 */
package ru.pelrorex.modules.comments.ui.delegates;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.pelrorex.modules.comments.api.services.CommentsApi;
import ru.pelrorex.modules.comments.ui.builders.CommentItemBuilder;
import ru.pelrorex.modules.core.analytics.Analytics;

public final class SendCommentDelegate_Factory implements Factory<SendCommentDelegate> {
    /**
     * Sets the delegate's injectable members after construction and is applied to every instance
     * that get creates.
     */
    private final MembersInjector<SendCommentDelegate> sendCommentDelegateMembersInjector;
    private final Provider<CommentsApi> apiProvider;
    private final Provider<CommentItemBuilder> commentItemBuilderProvider;
    private final Provider<Analytics> analyticsProvider;

    public SendCommentDelegate_Factory(MembersInjector<SendCommentDelegate> sendCommentDelegateMembersInjector, Provider<CommentsApi> apiProvider, Provider<CommentItemBuilder> commentItemBuilderProvider, Provider<Analytics> analyticsProvider) {
        this.sendCommentDelegateMembersInjector = sendCommentDelegateMembersInjector;
        this.apiProvider = apiProvider;
        this.commentItemBuilderProvider = commentItemBuilderProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public SendCommentDelegate get() {
        // If any provider throws, no delegate is created and the members injector is never
        // invoked.
        return MembersInjectors.injectMembers(this.sendCommentDelegateMembersInjector, new SendCommentDelegate(this.apiProvider.get(), this.commentItemBuilderProvider.get(), this.analyticsProvider.get()));
    }

    public static Factory<SendCommentDelegate> create(MembersInjector<SendCommentDelegate> sendCommentDelegateMembersInjector, Provider<CommentsApi> apiProvider, Provider<CommentItemBuilder> commentItemBuilderProvider, Provider<Analytics> analyticsProvider) {
        return new SendCommentDelegate_Factory(sendCommentDelegateMembersInjector, apiProvider, commentItemBuilderProvider, analyticsProvider);
    }
}
