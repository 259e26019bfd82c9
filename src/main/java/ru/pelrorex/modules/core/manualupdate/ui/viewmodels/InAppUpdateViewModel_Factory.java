/*
 * Turns a caller's SavedStateHandle into an InAppUpdateViewModel: get() pairs that handle with a
 * fresh InAppUpdateDelegate and Analytics taken from the providers stored at construction, and
 * passes all three to newInstance, the one place the constructor is called.
 * InAppUpdateViewModel_Factory_Impl holds one of these and forwards to it.
 */
package ru.pelrorex.modules.core.manualupdate.ui.viewmodels;

import androidx.lifecycle.SavedStateHandle;


import javax.inject.Provider;

import ru.pelrorex.modules.core.analytics.core.Analytics;
import ru.pelrorex.modules.core.ui.delegates.inappupdate.InAppUpdateDelegate;

/**
 * Dagger factory of InAppUpdateViewModel: the assisted values come with get(), the others
 * from their providers on each call.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class InAppUpdateViewModel_Factory {
  // Read on every get(), so each view model gets whatever the provider yields at that moment;
  // nothing is cached in this class.
  private final Provider<InAppUpdateDelegate> arg1Provider;

  private final Provider<Analytics> arg2Provider;

  public InAppUpdateViewModel_Factory(Provider<InAppUpdateDelegate> arg1Provider, Provider<Analytics> arg2Provider) {
    this.arg1Provider = arg1Provider;
    this.arg2Provider = arg2Provider;
  }

  public InAppUpdateViewModel get(SavedStateHandle arg0) {
    return newInstance(arg0, arg1Provider.get(), arg2Provider.get());
  }

  public static InAppUpdateViewModel_Factory create(Provider<InAppUpdateDelegate> arg1Provider, Provider<Analytics> arg2Provider) {
    return new InAppUpdateViewModel_Factory(arg1Provider, arg2Provider);
  }

  // Takes ready values in constructor order (handle, delegate, analytics); get() goes through here
  // too.
  public static InAppUpdateViewModel newInstance(SavedStateHandle arg0, InAppUpdateDelegate arg1, Analytics arg2) {
    return new InAppUpdateViewModel(arg0, arg1, arg2);
  }
}
