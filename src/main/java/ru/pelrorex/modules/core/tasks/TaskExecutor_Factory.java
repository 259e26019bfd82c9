/*
 * Supplies TaskExecutor objects through Dagger: each get call asks the executor provider for an
 * ExecutorService and builds a new TaskExecutor around it.
 */
package ru.pelrorex.modules.core.tasks;

import dagger.internal.Factory;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

/**
 * Builds TaskExecutor, passing the runner provider itself so a new runner can be taken per
 * submission.
 */
public final class TaskExecutor_Factory implements Factory<TaskExecutor> {
  private final Provider<ExecutorService> executorProvider;

  private final Provider<TaskRunner> runnersProvider;

  public TaskExecutor_Factory(Provider<ExecutorService> executorProvider,
      Provider<TaskRunner> runnersProvider) {
    this.executorProvider = executorProvider;
    this.runnersProvider = runnersProvider;
  }

  @Override
  public TaskExecutor get() {
    // Only the executor provider is resolved here, once for each TaskExecutor built.
    return newInstance(executorProvider.get(), runnersProvider);
  }

  public static TaskExecutor_Factory create(Provider<ExecutorService> executorProvider,
      Provider<TaskRunner> runnersProvider) {
    return new TaskExecutor_Factory(executorProvider, runnersProvider);
  }

  /**
   * Builds a TaskExecutor from an ExecutorService that has already been resolved, without touching
   * the executor provider.
   */
  public static TaskExecutor newInstance(ExecutorService executor, Provider<TaskRunner> runners) {
    return new TaskExecutor(executor, runners);
  }
}
