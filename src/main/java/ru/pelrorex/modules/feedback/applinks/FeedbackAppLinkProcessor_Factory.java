/*
 * A Dagger factory that builds a FeedbackAppLinkProcessor with its no-argument constructor. create
 * returns one shared factory instance, while every get call makes a new processor.
 */
package ru.pelrorex.modules.feedback.applinks;

import dagger.internal.Factory;

public final class FeedbackAppLinkProcessor_Factory implements Factory<FeedbackAppLinkProcessor> {
  @Override
  public FeedbackAppLinkProcessor get() {
    return newInstance();
  }

  public static FeedbackAppLinkProcessor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FeedbackAppLinkProcessor newInstance() {
    return new FeedbackAppLinkProcessor();
  }

  private static final class InstanceHolder {
    private static final FeedbackAppLinkProcessor_Factory INSTANCE = new FeedbackAppLinkProcessor_Factory();
  }
}
