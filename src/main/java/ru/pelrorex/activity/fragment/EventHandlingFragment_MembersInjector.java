/*
 * Dagger MembersInjector that fills EventHandlingFragment's two @Inject fields. The supertype
 * injector runs first, then each field receives the value from its provider's get().
 */
package ru.pelrorex.activity.fragment;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.core.task.TaskExecutor;
import ru.pelrorex.manager.EventManager;

public final class EventHandlingFragment_MembersInjector implements MembersInjector<EventHandlingFragment> {
  private final MembersInjector<Fragment> supertypeInjector;
  private final Provider<TaskExecutor> mExecutorProvider;
  private final Provider<EventManager> mEventManagerProvider;

  public EventHandlingFragment_MembersInjector(MembersInjector<Fragment> supertypeInjector,
      Provider<TaskExecutor> mExecutorProvider, Provider<EventManager> mEventManagerProvider) {  
    // These asserts only run when the JVM has assertions enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mExecutorProvider != null;
    this.mExecutorProvider = mExecutorProvider;
    assert mEventManagerProvider != null;
    this.mEventManagerProvider = mEventManagerProvider;
  }

  @Override
  public void injectMembers(EventHandlingFragment instance) {
    // Rejects a null target with NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype members are injected before this class's own fields.
    supertypeInjector.injectMembers(instance);
    instance.mExecutor = mExecutorProvider.get();
    instance.mEventManager = mEventManagerProvider.get();
  }

  /**
   * Static factory that passes its arguments unchanged to the constructor.
   */
  public static MembersInjector<EventHandlingFragment> create(
      MembersInjector<Fragment> supertypeInjector,
      Provider<TaskExecutor> mExecutorProvider, Provider<EventManager> mEventManagerProvider) {  
    return new EventHandlingFragment_MembersInjector(supertypeInjector, mExecutorProvider,
        mEventManagerProvider);
  }
}
