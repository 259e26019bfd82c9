/*
 * Supplies the MutableStateFlow of StatusLoadingState from StatusesModule.Companion to the Dagger
 * graph. get and provideStatusState both call the module method and reject a null result. Whether
 * callers share one flow depends on how the component scopes this binding.
 */
package ru.pelrorex.modules.statuses.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.flow.MutableStateFlow;

import ru.pelrorex.modules.statuses.api.util.StatusLoadingState;

public final class StatusesModule_Companion_ProvideStatusStateFactory implements Factory<MutableStateFlow<StatusLoadingState>> {
  @Override
  public MutableStateFlow<StatusLoadingState> get() {
    return provideStatusState();
  }

  public static StatusesModule_Companion_ProvideStatusStateFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MutableStateFlow<StatusLoadingState> provideStatusState() {
    return Preconditions.checkNotNullFromProvides(StatusesModule.Companion.provideStatusState());
  }

  /**
   * The factory holds no state, so a single lazily created instance serves every create() call.
   */
  private static final class InstanceHolder {
    private static final StatusesModule_Companion_ProvideStatusStateFactory INSTANCE = new StatusesModule_Companion_ProvideStatusStateFactory();
  }
}
