/*
 * Creates NewInitializationManager from a set of initialization tasks of any result type. get()
 * asks the provider for the set on each call and hands it to the constructor, so the manager
 * receives whatever tasks the provider yields at that moment.
 */
package ru.pelrorex.modules.core.initialization;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

public final class NewInitializationManager_Factory implements Factory<NewInitializationManager> {
  private final Provider<Set<InitializationTask<?>>> tasksProvider;

  public NewInitializationManager_Factory(
      Provider<Set<InitializationTask<?>>> tasksProvider) {
    this.tasksProvider = tasksProvider;
  }

  @Override
  public NewInitializationManager get() {
    return newInstance(tasksProvider.get());
  }

  public static NewInitializationManager_Factory create(
      Provider<Set<InitializationTask<?>>> tasksProvider) {
    return new NewInitializationManager_Factory(tasksProvider);
  }

  public static NewInitializationManager newInstance(Set<InitializationTask<?>> tasks) {
    return new NewInitializationManager(tasks);
  }
}
