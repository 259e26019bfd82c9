/*
 * Supplies the PublishSubject of StatusItem that StatusesModule creates, as a Dagger factory with
 * no inputs. get delegates to the static providePostedStatusSubject, which calls the module and
 * throws NullPointerException on a null result. create returns the one static instance of this
 * factory.
 */
package ru.pelrorex.modules.statuses.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.pelrorex.modules.statuses.ui.items.StatusItem;

import rx.subjects.PublishSubject;

public final class StatusesModule_ProvidePostedStatusSubjectFactory implements Factory<PublishSubject<StatusItem>> {
  private static final StatusesModule_ProvidePostedStatusSubjectFactory INSTANCE = new StatusesModule_ProvidePostedStatusSubjectFactory();

  @Override
  public PublishSubject<StatusItem> get() {
    return providePostedStatusSubject();
  }

  public static StatusesModule_ProvidePostedStatusSubjectFactory create() {
    return INSTANCE;
  }

  public static PublishSubject<StatusItem> providePostedStatusSubject() {
    return Preconditions.checkNotNull(StatusesModule.providePostedStatusSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
