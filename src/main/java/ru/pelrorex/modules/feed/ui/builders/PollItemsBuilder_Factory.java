/*
 * Supplies PollItemsBuilder objects whose only dependency is a ShowAdHolder. get fetches the
 * holder from the stored provider at call time and passes it to newInstance, which calls the
 * constructor. create is a static form of this factory's constructor.
 */
package ru.pelrorex.modules.feed.ui.builders;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.ads.ShowAdHolder;

public final class PollItemsBuilder_Factory implements Factory<PollItemsBuilder> {
  private final Provider<ShowAdHolder> showAdHolderProvider;

  public PollItemsBuilder_Factory(Provider<ShowAdHolder> showAdHolderProvider) {
    this.showAdHolderProvider = showAdHolderProvider;
  }

  @Override
  public PollItemsBuilder get() {
    return newInstance(showAdHolderProvider.get());
  }

  public static PollItemsBuilder_Factory create(Provider<ShowAdHolder> showAdHolderProvider) {
    return new PollItemsBuilder_Factory(showAdHolderProvider);
  }

  public static PollItemsBuilder newInstance(ShowAdHolder showAdHolder) {
    return new PollItemsBuilder(showAdHolder);
  }
}
