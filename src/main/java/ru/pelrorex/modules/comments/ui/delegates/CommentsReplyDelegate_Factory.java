/*
 * Produces a CommentsReplyDelegate in two steps: it constructs the delegate with an AuthManager,
 * then hands it to a MembersInjector to fill its injectable members.
 */
package ru.pelrorex.modules.comments.ui.delegates;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.pelrorex.modules.core.auth.AuthManager;

public final class CommentsReplyDelegate_Factory implements Factory<CommentsReplyDelegate> {
    private final MembersInjector<CommentsReplyDelegate> commentsReplyDelegateMembersInjector;
    private final Provider<AuthManager> authManagerProvider;

    public CommentsReplyDelegate_Factory(MembersInjector<CommentsReplyDelegate> commentsReplyDelegateMembersInjector, Provider<AuthManager> authManagerProvider) {
        this.commentsReplyDelegateMembersInjector = commentsReplyDelegateMembersInjector;
        this.authManagerProvider = authManagerProvider;
    }

    @Override
    public CommentsReplyDelegate get() {
        // Member injection has to follow construction because the injector works on an existing
        // instance. The object passed through injectMembers is what callers receive, so its
        // members are set before get returns.
        return MembersInjectors.injectMembers(this.commentsReplyDelegateMembersInjector, new CommentsReplyDelegate(this.authManagerProvider.get()));
    }

    public static Factory<CommentsReplyDelegate> create(MembersInjector<CommentsReplyDelegate> commentsReplyDelegateMembersInjector, Provider<AuthManager> authManagerProvider) {
        return new CommentsReplyDelegate_Factory(commentsReplyDelegateMembersInjector, authManagerProvider);
    }
}
