/*
 * Sets the delegate and urlResolver fields of an existing ReplyCommentFragment, taking a
 * SendCommentDelegate and a UrlOpenResolver from their Providers. injectMembers sets the delegate
 * first and then the resolver, through static setters that can also be called on their own.
 */
package ru.pelrorex.modules.comments.ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.comments.ui.delegates.SendCommentDelegate;
import ru.pelrorex.modules.core.util.UrlOpenResolver;

public final class ReplyCommentFragment_MembersInjector implements MembersInjector<ReplyCommentFragment> {
  private final Provider<SendCommentDelegate> delegateProvider;

  private final Provider<UrlOpenResolver> urlResolverProvider;

  public ReplyCommentFragment_MembersInjector(Provider<SendCommentDelegate> delegateProvider, Provider<UrlOpenResolver> urlResolverProvider) {
    this.delegateProvider = delegateProvider;
    this.urlResolverProvider = urlResolverProvider;
  }

  /**
   * Each call asks both Providers again, so a second injection can replace the fields with
   * different objects if the Providers are unscoped.
   */
  @Override
  public void injectMembers(ReplyCommentFragment instance) {
    injectDelegate(instance, delegateProvider.get());
    injectUrlResolver(instance, urlResolverProvider.get());
  }

  public static void injectDelegate(ReplyCommentFragment instance, SendCommentDelegate delegate) {
    instance.delegate = delegate;
  }

  public static void injectUrlResolver(ReplyCommentFragment instance, UrlOpenResolver urlResolver) {
    instance.urlResolver = urlResolver;
  }
}
