/*
 * Builds TransfersTagSidebarRunner objects: get takes a navigator from the stored TagFeedNavigator
 * provider and passes it to newInstance, which calls the constructor.
 */
package ru.pelrorex.modules.feed.config.sidebar;

import javax.inject.Provider;

import ru.pelrorex.modules.feed.navigator.TagFeedNavigator;

public final class TransfersTagSidebarRunner_Factory {
  private final Provider<TagFeedNavigator> tagFeedNavigatorProvider;

  public TransfersTagSidebarRunner_Factory(Provider<TagFeedNavigator> tagFeedNavigatorProvider) {
    this.tagFeedNavigatorProvider = tagFeedNavigatorProvider;
  }

  public TransfersTagSidebarRunner get() {
    // No instance is kept between calls; each get asks the provider again and constructs a new
    // runner around the navigator returned.
    return newInstance(tagFeedNavigatorProvider.get());
  }

  public static TransfersTagSidebarRunner_Factory create(
      Provider<TagFeedNavigator> tagFeedNavigatorProvider) {
    return new TransfersTagSidebarRunner_Factory(tagFeedNavigatorProvider);
  }

  public static TransfersTagSidebarRunner newInstance(TagFeedNavigator tagFeedNavigator) {
    return new TransfersTagSidebarRunner(tagFeedNavigator);
  }
}
