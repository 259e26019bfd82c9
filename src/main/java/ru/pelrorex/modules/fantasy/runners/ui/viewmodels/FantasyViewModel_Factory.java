/*
 * Builds FantasyViewModel instances that need a SavedStateHandle for each call alongside three
 * injected dependencies. get takes the state handle as an argument, while context, repository and
 * app config come from providers resolved on each call. FantasyViewModel_Factory_Impl wraps this
 * class to expose it as FantasyViewModel.Factory.
 */
package ru.pelrorex.modules.fantasy.runners.ui.viewmodels;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.app.ApplicationConfig;
import ru.pelrorex.modules.fantasy.runners.data.repositories.FantasyRepository;

public final class FantasyViewModel_Factory {
  private final Provider<Context> contextProvider;

  private final Provider<FantasyRepository> repositoryProvider;

  private final Provider<ApplicationConfig> appConfigProvider;

  public FantasyViewModel_Factory(Provider<Context> contextProvider,
      Provider<FantasyRepository> repositoryProvider,
      Provider<ApplicationConfig> appConfigProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.appConfigProvider = appConfigProvider;
  }

  /**
   * The caller supplies state, which is passed first, ahead of the provider values, matching the
   * parameter order of newInstance.
   */
  public FantasyViewModel get(SavedStateHandle state) {
    return newInstance(state, contextProvider.get(), repositoryProvider.get(), appConfigProvider.get());
  }

  public static FantasyViewModel_Factory create(Provider<Context> contextProvider,
      Provider<FantasyRepository> repositoryProvider,
      Provider<ApplicationConfig> appConfigProvider) {
    return new FantasyViewModel_Factory(contextProvider, repositoryProvider, appConfigProvider);
  }

  public static FantasyViewModel newInstance(SavedStateHandle state, Context context,
      FantasyRepository repository, ApplicationConfig appConfig) {
    return new FantasyViewModel(state, context, repository, appConfig);
  }
}
