package ru.pelrorex.modules.statuses.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.pelrorex.modules.statuses.ui.items.StatusItem;

import kotlinx.coroutines.flow.MutableSharedFlow;

/**
 * Stateless factory kept as one shared instance; each get() asks the module for a new flow unless
 * the binding is scoped.
 */
public final class StatusesModule_ProvidePostedStatusFlowFactory implements Factory<MutableSharedFlow<StatusItem>> {
  private static final StatusesModule_ProvidePostedStatusFlowFactory INSTANCE = new StatusesModule_ProvidePostedStatusFlowFactory();

  @Override
  public MutableSharedFlow<StatusItem> get() {
    return providePostedStatusFlow();
  }

  public static StatusesModule_ProvidePostedStatusFlowFactory create() {
    return INSTANCE;
  }

  public static MutableSharedFlow<StatusItem> providePostedStatusFlow() {
    return Preconditions.checkNotNullFromProvides(StatusesModule.providePostedStatusFlow());
  }
}
