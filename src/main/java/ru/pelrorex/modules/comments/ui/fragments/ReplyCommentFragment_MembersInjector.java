package ru.pelrorex.modules.comments.ui.fragments;

import dagger.MembersInjector;

import ru.pelrorex.modules.comments.ui.delegates.SendCommentDelegate;
import ru.pelrorex.modules.core.util.UrlOpenResolver;

/**
 * Assigns fields directly, so the fields in ReplyCommentFragment must be visible within this
 * package.
 */
public final class ReplyCommentFragment_MembersInjector implements MembersInjector<ReplyCommentFragment> {
  public static void injectDelegate(ReplyCommentFragment instance, SendCommentDelegate delegate) {
    instance.delegate = delegate;
  }

  public static void injectUrlResolver(ReplyCommentFragment instance, UrlOpenResolver urlResolver) {
    instance.urlResolver = urlResolver;
  }
}
