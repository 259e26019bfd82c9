package ru.pelrorex.modules.statuses.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.pelrorex.modules.statuses.api.util.StatusLoadingState;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Stateless factory kept as one shared instance. Whether all callers see the same subject depends
 * on the scope of the binding, not on this class.
 */
public final class StatusesModule_ProvideStatusStateFactory implements Factory<MutableStateFlow<StatusLoadingState>> {
  private static final StatusesModule_ProvideStatusStateFactory INSTANCE = new StatusesModule_ProvideStatusStateFactory();

  @Override
  public MutableStateFlow<StatusLoadingState> get() {
    return provideStatusState();
  }

  public static StatusesModule_ProvideStatusStateFactory create() {
    return INSTANCE;
  }

  /**
   * A MutableStateFlow keeps its latest loading state for new collectors. The module must not
   * return null, or this throws NullPointerException.
   */
  public static MutableStateFlow<StatusLoadingState> provideStatusState() {
    return Preconditions.checkNotNull(StatusesModule.provideStatusState(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
