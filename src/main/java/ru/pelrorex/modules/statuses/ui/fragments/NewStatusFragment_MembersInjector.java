/*
 * Dagger members injector for NewStatusFragment. create stores three providers, and injectMembers
 * calls get() on each and writes the values straight into the fragment's statusesSource,
 * postedStatusFlow and newStatusDelegate fields. The static inject methods each do a single
 * assignment and can be called on their own.
 */
package ru.pelrorex.modules.statuses.ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.flow.MutableSharedFlow;

import ru.pelrorex.modules.statuses.sources.StatusesSource;
import ru.pelrorex.modules.statuses.ui.delegates.NewStatusDelegate;
import ru.pelrorex.modules.statuses.ui.items.StatusItem;

public final class NewStatusFragment_MembersInjector implements MembersInjector<NewStatusFragment> {
  @Override
  public void injectMembers(NewStatusFragment instance) {
    injectStatusesSource(instance, statusesSourceProvider.get());
    injectPostedStatusFlow(instance, postedStatusFlowProvider.get());
    injectNewStatusDelegate(instance, newStatusDelegateProvider.get());
  }

  public static MembersInjector<NewStatusFragment> create(
      Provider<StatusesSource> statusesSourceProvider,
      Provider<MutableSharedFlow<StatusItem>> postedStatusFlowProvider,
      Provider<NewStatusDelegate> newStatusDelegateProvider) {
    return new NewStatusFragment_MembersInjector(statusesSourceProvider, postedStatusFlowProvider, newStatusDelegateProvider);
  }

  /**
   * Assigns the field directly, so the fragment's fields must be visible within this package
   * rather than private.
   */
  public static void injectStatusesSource(NewStatusFragment instance, StatusesSource statusesSource) {
    instance.statusesSource = statusesSource;
  }

  /**
   * Receives the same MutableSharedFlow<StatusItem> type that the statuses list injector supplies;
   * whether both get one flow object depends on that binding's scope.
   */
  public static void injectPostedStatusFlow(NewStatusFragment instance,
      MutableSharedFlow<StatusItem> postedStatusFlow) {
    instance.postedStatusFlow = postedStatusFlow;
  }

  public static void injectNewStatusDelegate(NewStatusFragment instance,
      NewStatusDelegate newStatusDelegate) {
    instance.newStatusDelegate = newStatusDelegate;
  }

  private final Provider<StatusesSource> statusesSourceProvider;

  private final Provider<MutableSharedFlow<StatusItem>> postedStatusFlowProvider;

  private final Provider<NewStatusDelegate> newStatusDelegateProvider;

  private NewStatusFragment_MembersInjector(Provider<StatusesSource> statusesSourceProvider,
      Provider<MutableSharedFlow<StatusItem>> postedStatusFlowProvider,
      Provider<NewStatusDelegate> newStatusDelegateProvider) {
    this.statusesSourceProvider = statusesSourceProvider;
    this.postedStatusFlowProvider = postedStatusFlowProvider;
    this.newStatusDelegateProvider = newStatusDelegateProvider;
  }
}
