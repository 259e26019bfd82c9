/*
 * Implements Dagger's MembersInjector for PasswordRestoreDialog. The constructor, also reached
 * through create, keeps the supertype injector and two providers and asserts that none is null.
 * injectMembers fills AlertDialogFragment's members first, then sets the executor from its
 * provider and stores the task provider itself.
 */
package ru.pelrorex.ui.dialogs;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.core.tasks.TaskExecutor;
import ru.pelrorex.task.common.SendPasswordRestoreMail;

public final class PasswordRestoreDialog_MembersInjector implements MembersInjector<PasswordRestoreDialog> {
  /**
   * Injects the members declared on AlertDialogFragment.
   */
  private final MembersInjector<AlertDialogFragment> supertypeInjector;
  private final Provider<TaskExecutor> executorProvider;
  private final Provider<SendPasswordRestoreMail> passwordRestoreMailTaskProvider;

  public PasswordRestoreDialog_MembersInjector(
      MembersInjector<AlertDialogFragment> supertypeInjector,
      Provider<TaskExecutor> executorProvider,
      Provider<SendPasswordRestoreMail> passwordRestoreMailTaskProvider) {  
    // These checks run only when assertions are enabled; otherwise a null argument is stored as
    // is.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
    assert passwordRestoreMailTaskProvider != null;
    this.passwordRestoreMailTaskProvider = passwordRestoreMailTaskProvider;
  }

  @Override
  public void injectMembers(PasswordRestoreDialog instance) {
    // A null instance throws NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The executor is fetched once at injection, while the task provider is kept whole so the
    // dialog asks it for a task on each confirm.
    instance.executor = executorProvider.get();
    instance.passwordRestoreMailTask = passwordRestoreMailTaskProvider;
  }

  public static MembersInjector<PasswordRestoreDialog> create(
      MembersInjector<AlertDialogFragment> supertypeInjector,
      Provider<TaskExecutor> executorProvider,
      Provider<SendPasswordRestoreMail> passwordRestoreMailTaskProvider) {  
    return new PasswordRestoreDialog_MembersInjector(supertypeInjector, executorProvider, passwordRestoreMailTaskProvider);
  }
}
