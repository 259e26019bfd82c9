package ru.pelrorex.task;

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

  public TaskExecutor_Factory(
      Provider<ExecutorService> executorProvider, Provider<TaskRunner> runnersProvider) {
    // The asserts only run when assertions are enabled.
    assert executorProvider != null;
    this.executorProvider = executorProvider;
    assert runnersProvider != null;
    this.runnersProvider = runnersProvider;
  }

  @Override
  public TaskExecutor get() {
    return new TaskExecutor(executorProvider.get(), runnersProvider);
  }

  public static Factory<TaskExecutor> create(
      Provider<ExecutorService> executorProvider, Provider<TaskRunner> runnersProvider) {
    return new TaskExecutor_Factory(executorProvider, runnersProvider);
  }
}
