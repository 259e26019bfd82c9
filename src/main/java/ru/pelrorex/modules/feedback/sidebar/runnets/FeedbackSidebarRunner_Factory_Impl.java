/*
 * Adapts the delegate factory to FeedbackSidebarRunner.Factory. build() takes no arguments and
 * returns delegateFactory.get(), which pulls a SnowplowAnalytics from its provider and constructs
 * a new runner on each call.
 */
package ru.pelrorex.modules.feedback.sidebar.runnets;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Dagger's implementation of Factory: hands the assisted values on to the
 * delegate factory, which supplies the injected ones.
 */
public final class FeedbackSidebarRunner_Factory_Impl extends FeedbackSidebarRunner.Factory {
  private final FeedbackSidebarRunner_Factory delegateFactory;

  FeedbackSidebarRunner_Factory_Impl(FeedbackSidebarRunner_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public FeedbackSidebarRunner build() {
    return delegateFactory.get();
  }

  /**
   * Both create methods wrap one new Impl in an InstanceFactory, so each get() on the returned
   * provider gives back that same Factory; they differ only in the provider type returned.
   */
  public static Provider<FeedbackSidebarRunner.Factory> create(FeedbackSidebarRunner_Factory delegateFactory) {
    return InstanceFactory.create(new FeedbackSidebarRunner_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<FeedbackSidebarRunner.Factory> createFactoryProvider(
      FeedbackSidebarRunner_Factory delegateFactory) {
    return InstanceFactory.create(new FeedbackSidebarRunner_Factory_Impl(delegateFactory));
  }
}
