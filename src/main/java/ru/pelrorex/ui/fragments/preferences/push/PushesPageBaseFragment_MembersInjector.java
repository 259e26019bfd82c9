/*
 * Dagger MembersInjector for PushesPageBaseFragment. It holds a supertype injector and four
 * providers; injectMembers first injects PreferenceFragmentCompat's members, then sets the four
 * @Inject fields. favoritesTasks receives the Provider itself rather than one task, so the
 * fragment calls get() on every load and can get a new task each time. The other three fields
 * receive one value each per injection. create is a static factory with the same effect as the
 * constructor.
 */
package ru.pelrorex.ui.fragments.preferences.push;

import android.support.v7.preference.PreferenceFragmentCompat;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.domain.manager.AsyncFavManager;
import ru.pelrorex.events.EventManager;
import ru.pelrorex.modules.core.tasks.TaskExecutor;
import ru.pelrorex.task.fav.LoadFavoritesByTypeTask;

public final class PushesPageBaseFragment_MembersInjector implements MembersInjector<PushesPageBaseFragment> {
  private final MembersInjector<PreferenceFragmentCompat> supertypeInjector;
  private final Provider<LoadFavoritesByTypeTask> favoritesTasksProvider;
  private final Provider<AsyncFavManager> favManagerProvider;
  private final Provider<EventManager> eventManagerProvider;
  private final Provider<TaskExecutor> executorProvider;

  public PushesPageBaseFragment_MembersInjector(
      MembersInjector<PreferenceFragmentCompat> supertypeInjector,
      Provider<LoadFavoritesByTypeTask> favoritesTasksProvider,
      Provider<AsyncFavManager> favManagerProvider, Provider<EventManager> eventManagerProvider,
      Provider<TaskExecutor> executorProvider) {  
    // The asserts check for null only when Java assertions are enabled; otherwise nulls are stored
    // and fail later, when injectMembers uses them.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert favoritesTasksProvider != null;
    this.favoritesTasksProvider = favoritesTasksProvider;
    assert favManagerProvider != null;
    this.favManagerProvider = favManagerProvider;
    assert eventManagerProvider != null;
    this.eventManagerProvider = eventManagerProvider;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
  }

  @Override
  public void injectMembers(PushesPageBaseFragment instance) {
    // A null target is rejected before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider itself is assigned, so each load in the fragment asks it for a task of its own.
    instance.favoritesTasks = favoritesTasksProvider;
    // These three are fetched once per injectMembers call and kept by the fragment for its
    // lifetime.
    instance.favManager = favManagerProvider.get();
    instance.eventManager = eventManagerProvider.get();
    instance.executor = executorProvider.get();
  }

  public static MembersInjector<PushesPageBaseFragment> create(
      MembersInjector<PreferenceFragmentCompat> supertypeInjector,
      Provider<LoadFavoritesByTypeTask> favoritesTasksProvider,
      Provider<AsyncFavManager> favManagerProvider, Provider<EventManager> eventManagerProvider,
      Provider<TaskExecutor> executorProvider) {  
      return new PushesPageBaseFragment_MembersInjector(supertypeInjector, favoritesTasksProvider, favManagerProvider, eventManagerProvider, executorProvider);
  }
}
