/*
 * Builds OurAppsViewModel from an OurAppsRepository fetched from its provider and the
 * SavedStateHandle that the caller passes. OurAppsViewModel_Factory_Impl forwards its create calls
 * here.
 */
package ru.pelrorex.modules.settings.ui.viewmodels;

import androidx.lifecycle.SavedStateHandle;


import javax.inject.Provider;

import ru.pelrorex.modules.settings.data.repositories.OurAppsRepository;

/**
 * Dagger factory of OurAppsViewModel: the assisted values come with get(), the others
 * from their providers on each call.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class OurAppsViewModel_Factory {
  private final Provider<OurAppsRepository> arg0Provider;

  public OurAppsViewModel_Factory(Provider<OurAppsRepository> arg0Provider) {
    this.arg0Provider = arg0Provider;
  }

  // The repository provider is asked again for every view model built here.
  public OurAppsViewModel get(SavedStateHandle arg1) {
    return newInstance(arg0Provider.get(), arg1);
  }

  public static OurAppsViewModel_Factory create(Provider<OurAppsRepository> arg0Provider) {
    return new OurAppsViewModel_Factory(arg0Provider);
  }

  public static OurAppsViewModel newInstance(OurAppsRepository arg0, SavedStateHandle arg1) {
    return new OurAppsViewModel(arg0, arg1);
  }
}
