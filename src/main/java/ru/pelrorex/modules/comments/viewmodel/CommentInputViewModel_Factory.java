/*
 * Creates CommentInputViewModel objects that need both runtime values, a SavedStateHandle and the
 * CommentsSharedViewModel, and injected ones. get takes the runtime values from the caller and the
 * rest from stored providers, then forwards everything to newInstance.
 * CommentInputViewModel_Factory_Impl wraps this class to expose it as
 * CommentInputViewModel.Factory.
 */
package ru.pelrorex.modules.comments.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import ru.pelrorex.modules.core.analytics.core.Analytics;
import ru.pelrorex.modules.core.auth.AuthManager;
import ru.pelrorex.modules.core.usecases.CheckDonationAvailableUseCase;

public final class CommentInputViewModel_Factory {
  private final Provider<SendCommentProcess.Factory> sendCommentProcessFactoryProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<CheckDonationAvailableUseCase> checkDonationAvailableProvider;

  public CommentInputViewModel_Factory(
      Provider<SendCommentProcess.Factory> sendCommentProcessFactoryProvider,
      Provider<Analytics> analyticsProvider, Provider<AuthManager> authManagerProvider,
      Provider<CheckDonationAvailableUseCase> checkDonationAvailableProvider) {
    this.sendCommentProcessFactoryProvider = sendCommentProcessFactoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.authManagerProvider = authManagerProvider;
    this.checkDonationAvailableProvider = checkDonationAvailableProvider;
  }

  /**
   * The donation check is not resolved here. DoubleCheck.lazy wraps its provider, so the use case
   * is built only when the view model first calls get on the Lazy, and that Lazy returns the same
   * instance on later calls. Each call to this method makes a new Lazy, so two view models never
   * share an instance through it.
   */
  public CommentInputViewModel get(SavedStateHandle handle, CommentsSharedViewModel sharedModel) {
    return newInstance(
        handle, sharedModel, sendCommentProcessFactoryProvider.get(), analyticsProvider.get(),
        authManagerProvider.get(), DoubleCheck.lazy(checkDonationAvailableProvider));
  }

  public static CommentInputViewModel_Factory create(
      Provider<SendCommentProcess.Factory> sendCommentProcessFactoryProvider,
      Provider<Analytics> analyticsProvider, Provider<AuthManager> authManagerProvider,
      Provider<CheckDonationAvailableUseCase> checkDonationAvailableProvider) {
    return new CommentInputViewModel_Factory(sendCommentProcessFactoryProvider, analyticsProvider, authManagerProvider, checkDonationAvailableProvider);
  }

  /**
   * The runtime arguments come first and the injected ones follow, matching the constructor.
   */
  public static CommentInputViewModel newInstance(SavedStateHandle handle,
      CommentsSharedViewModel sharedModel, SendCommentProcess.Factory sendCommentProcessFactory,
      Analytics analytics, AuthManager authManager,
      Lazy<CheckDonationAvailableUseCase> checkDonationAvailable) {
    return new CommentInputViewModel(handle, sharedModel, sendCommentProcessFactory, analytics, authManager, checkDonationAvailable);
  }
}
