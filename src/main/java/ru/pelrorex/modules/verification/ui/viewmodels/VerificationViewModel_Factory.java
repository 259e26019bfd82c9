/*
 * Builds VerificationViewModel objects by combining a SavedStateHandle supplied at call time with
 * five dependencies drawn from Dagger providers: context, repository, resource manager, toast
 * manager and analytics. The constructor and create only keep the providers. get fetches a value
 * from each provider per call and forwards everything to newInstance, which invokes the view model
 * constructor. Because the handle is a runtime argument, this class does not implement Factory,
 * and VerificationViewModel_Factory_Impl wraps it to expose create(handle).
 */
package ru.pelrorex.modules.verification.ui.viewmodels;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import ru.pelrorex.modules.core.analytics.core.Analytics;
import ru.pelrorex.modules.core.util.ResourceManager;
import ru.pelrorex.modules.core.util.ToastManager;
import ru.pelrorex.modules.verification.data.VerificationRepository;

public final class VerificationViewModel_Factory {
  private final Provider<Context> contextProvider;

  private final Provider<VerificationRepository> repositoryProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<ToastManager> toastManagerProvider;

  private final Provider<Analytics> analyticsProvider;

  public VerificationViewModel_Factory(Provider<Context> contextProvider,
      Provider<VerificationRepository> repositoryProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ToastManager> toastManagerProvider, Provider<Analytics> analyticsProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * The handle comes first, matching the constructor's parameter order, and each provider is read
   * once per call in the order listed.
   */
  public VerificationViewModel get(SavedStateHandle handle) {
    return newInstance(handle, contextProvider.get(), repositoryProvider.get(), resourceManagerProvider.get(), toastManagerProvider.get(), analyticsProvider.get());
  }

  public static VerificationViewModel_Factory create(Provider<Context> contextProvider,
      Provider<VerificationRepository> repositoryProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ToastManager> toastManagerProvider, Provider<Analytics> analyticsProvider) {
    return new VerificationViewModel_Factory(contextProvider, repositoryProvider, resourceManagerProvider, toastManagerProvider, analyticsProvider);
  }

  /**
   * Static so that callers holding resolved values can build a view model without any providers.
   */
  public static VerificationViewModel newInstance(SavedStateHandle handle, Context context,
      VerificationRepository repository, ResourceManager resourceManager,
      ToastManager toastManager, Analytics analytics) {
    return new VerificationViewModel(handle, context, repository, resourceManager, toastManager, analytics);
  }
}
