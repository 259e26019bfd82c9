/*
 * Offers only a static helper: it passes an AuthManager, an UnreadAmountRepository and an
 * UnreadNotificationAmountModel to ProfileModule.INSTANCE.provideReadAllButtonDelegate and returns
 * the resulting MarkReadButtonDelegate. If the module yields null, it throws NullPointerException.
 */
package ru.pelrorex.modules.profile.di;

import dagger.internal.Preconditions;

import ru.pelrorex.modules.core.auth.AuthManager;
import ru.pelrorex.modules.profile.data.UnreadAmountRepository;
import ru.pelrorex.modules.profile.data.model.UnreadNotificationAmountModel;
import ru.pelrorex.modules.profile.presentation.delegates.MarkReadButtonDelegate;

public final class ProfileModule_ProvideReadAllButtonDelegateFactory {
  public static MarkReadButtonDelegate provideReadAllButtonDelegate(AuthManager authManager,
      UnreadAmountRepository repository, UnreadNotificationAmountModel model) {
    return Preconditions.checkNotNullFromProvides(ProfileModule.INSTANCE.provideReadAllButtonDelegate(authManager, repository, model));
  }
}
