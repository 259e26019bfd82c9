/*
 * Builds TransfersViewModel from a caller-supplied SavedStateHandle plus four injected
 * dependencies: get(arg0) draws Context, the paging source factory, ResourceManager and Analytics
 * from their providers and hands all five to newInstance, which calls the constructor in that
 * order. create() only wires the providers into a new factory.
 */
package ru.pelrorex.modules.match.transfers.ui.viewmodels;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;


import javax.inject.Provider;

import ru.pelrorex.modules.core.analytics.core.Analytics;
import ru.pelrorex.modules.core.util.ResourceManager;
import ru.pelrorex.modules.match.transfers.data.repositories.TransfersPagingSource;

/**
 * Dagger factory of TransfersViewModel: the assisted values come with get(), the others
 * from their providers on each call.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class TransfersViewModel_Factory {
  private final Provider<Context> arg1Provider;

  private final Provider<TransfersPagingSource.Factory> arg2Provider;

  private final Provider<ResourceManager> arg3Provider;

  private final Provider<Analytics> arg4Provider;

  // The providers are stored, not resolved; resolution waits until get(), so building the factory
  // needs none of the dependencies yet.
  public TransfersViewModel_Factory(Provider<Context> arg1Provider, Provider<TransfersPagingSource.Factory> arg2Provider, Provider<ResourceManager> arg3Provider, Provider<Analytics> arg4Provider) {
    this.arg1Provider = arg1Provider;
    this.arg2Provider = arg2Provider;
    this.arg3Provider = arg3Provider;
    this.arg4Provider = arg4Provider;
  }

  public TransfersViewModel get(SavedStateHandle arg0) {
    return newInstance(arg0, arg1Provider.get(), arg2Provider.get(), arg3Provider.get(), arg4Provider.get());
  }

  public static TransfersViewModel_Factory create(Provider<Context> arg1Provider, Provider<TransfersPagingSource.Factory> arg2Provider, Provider<ResourceManager> arg3Provider, Provider<Analytics> arg4Provider) {
    return new TransfersViewModel_Factory(arg1Provider, arg2Provider, arg3Provider, arg4Provider);
  }

  // Argument order mirrors the TransfersViewModel constructor: the SavedStateHandle first, then
  // the four injected values.
  public static TransfersViewModel newInstance(SavedStateHandle arg0, Context arg1, TransfersPagingSource.Factory arg2, ResourceManager arg3, Analytics arg4) {
    return new TransfersViewModel(arg0, arg1, arg2, arg3, arg4);
  }
}
