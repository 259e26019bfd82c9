/*
 * Supplies the MutableSharedFlow of StatusItem from StatusesModule.Companion to the Dagger graph.
 * Both get and the static providePostedStatusFlow delegate to that module method. Each call
 * therefore returns whatever the method returns, and checkNotNullFromProvides turns a null result
 * into an exception.
 */
package ru.pelrorex.modules.statuses.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.flow.MutableSharedFlow;

import ru.pelrorex.modules.statuses.ui.items.StatusItem;

public final class StatusesModule_Companion_ProvidePostedStatusFlowFactory implements Factory<MutableSharedFlow<StatusItem>> {
  @Override
  public MutableSharedFlow<StatusItem> get() {
    return providePostedStatusFlow();
  }

  public static StatusesModule_Companion_ProvidePostedStatusFlowFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MutableSharedFlow<StatusItem> providePostedStatusFlow() {
    return Preconditions.checkNotNullFromProvides(StatusesModule.Companion.providePostedStatusFlow());
  }

  /**
   * Holds the one stateless instance, created lazily by class initialisation on the first call to
   * create().
   */
  private static final class InstanceHolder {
    private static final StatusesModule_Companion_ProvidePostedStatusFlowFactory INSTANCE = new StatusesModule_Companion_ProvidePostedStatusFlowFactory();
  }
}
