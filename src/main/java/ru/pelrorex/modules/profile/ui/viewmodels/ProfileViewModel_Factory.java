package ru.pelrorex.modules.profile.ui.viewmodels;

import androidx.lifecycle.SavedStateHandle;


import javax.inject.Provider;

import ru.pelrorex.modules.core.auth.AuthManager;

/**
 * Dagger factory of ProfileViewModel: the assisted values come with get(), the others
 * from their providers on each call.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ProfileViewModel_Factory {
  private final Provider<AuthManager> arg1Provider;

  public ProfileViewModel_Factory(Provider<AuthManager> arg1Provider) {
    this.arg1Provider = arg1Provider;
  }

  public ProfileViewModel get(SavedStateHandle arg0) {
    return newInstance(arg0, arg1Provider.get());
  }

  public static ProfileViewModel_Factory create(Provider<AuthManager> arg1Provider) {
    return new ProfileViewModel_Factory(arg1Provider);
  }

  public static ProfileViewModel newInstance(SavedStateHandle arg0, AuthManager arg1) {
    return new ProfileViewModel(arg0, arg1);
  }
}
