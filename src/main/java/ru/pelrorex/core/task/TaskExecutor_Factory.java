/*
 * Creates a TaskExecutor with the executor service resolved at get() time and the runner provider
 * passed through unresolved.
 */
package ru.pelrorex.core.task;

import dagger.internal.Factory;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class TaskExecutor_Factory implements Factory<TaskExecutor> {
  private final Provider<ExecutorService> executorProvider;
  private final Provider<TaskRunner> runnersProvider;

  public TaskExecutor_Factory(
      Provider<ExecutorService> executorProvider, Provider<TaskRunner> runnersProvider) {
    assert executorProvider != null;
    this.executorProvider = executorProvider;
    assert runnersProvider != null;
    this.runnersProvider = runnersProvider;
  }

  @Override
  public TaskExecutor get() {
    // The provider itself is handed over rather than one runner, because TaskExecutor needs a
    // separate runner for every submitted task.
    return new TaskExecutor(executorProvider.get(), runnersProvider);
  }

  public static Factory<TaskExecutor> create(
      Provider<ExecutorService> executorProvider, Provider<TaskRunner> runnersProvider) {
    return new TaskExecutor_Factory(executorProvider, runnersProvider);
  }
}
