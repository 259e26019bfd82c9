/*
 * Builds RumorsSidebarRunner objects: get asks the stored TagFeedNavigator provider for a
 * navigator and passes it to newInstance, which calls the constructor.
 */
package ru.pelrorex.modules.feed.config.sidebar;

import javax.inject.Provider;

import ru.pelrorex.modules.feed.navigator.TagFeedNavigator;

public final class RumorsSidebarRunner_Factory {
  private final Provider<TagFeedNavigator> tagFeedNavigatorProvider;

  public RumorsSidebarRunner_Factory(Provider<TagFeedNavigator> tagFeedNavigatorProvider) {
    this.tagFeedNavigatorProvider = tagFeedNavigatorProvider;
  }

  public RumorsSidebarRunner get() {
    // The provider is queried on every call and nothing is cached, so each runner receives
    // whatever navigator the provider returns at that moment.
    return newInstance(tagFeedNavigatorProvider.get());
  }

  public static RumorsSidebarRunner_Factory create(
      Provider<TagFeedNavigator> tagFeedNavigatorProvider) {
    return new RumorsSidebarRunner_Factory(tagFeedNavigatorProvider);
  }

  public static RumorsSidebarRunner newInstance(TagFeedNavigator tagFeedNavigator) {
    return new RumorsSidebarRunner(tagFeedNavigator);
  }
}
