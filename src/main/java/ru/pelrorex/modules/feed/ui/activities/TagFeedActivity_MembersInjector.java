/*
 * Fills the tagFeedNavigator field of an activity that already exists. injectMembers takes a
 * navigator from the stored provider and passes it to the static injectTagFeedNavigator, which
 * assigns the field directly, so the field stays null until injection runs.
 */
package ru.pelrorex.modules.feed.ui.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.feed.navigator.TagFeedNavigator;

public final class TagFeedActivity_MembersInjector implements MembersInjector<TagFeedActivity> {
  private final Provider<TagFeedNavigator> tagFeedNavigatorProvider;

  public TagFeedActivity_MembersInjector(Provider<TagFeedNavigator> tagFeedNavigatorProvider) {
    this.tagFeedNavigatorProvider = tagFeedNavigatorProvider;
  }

  @Override
  public void injectMembers(TagFeedActivity instance) {
    injectTagFeedNavigator(instance, tagFeedNavigatorProvider.get());
  }

  public static void injectTagFeedNavigator(TagFeedActivity instance,
      TagFeedNavigator tagFeedNavigator) {
    instance.tagFeedNavigator = tagFeedNavigator;
  }
}
