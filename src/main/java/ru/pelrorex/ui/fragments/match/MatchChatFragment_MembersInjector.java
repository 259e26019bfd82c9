/*
 * Dagger members injector for MatchChatFragment: injectMembers first lets the BaseMatchFragment
 * injector fill inherited fields, then stores the two task providers into the fragment. create
 * builds one from the same three dependencies.
 */
package ru.pelrorex.ui.fragments.match;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.task.match.MatchChatTask;
import ru.pelrorex.task.match.SendMessageTask;

public final class MatchChatFragment_MembersInjector implements MembersInjector<MatchChatFragment> {
  private final MembersInjector<BaseMatchFragment> supertypeInjector;
  private final Provider<MatchChatTask> mChatTasksProvider;
  private final Provider<SendMessageTask> mSendMessageTasksProvider;

  public MatchChatFragment_MembersInjector(
      MembersInjector<BaseMatchFragment> supertypeInjector,
      Provider<MatchChatTask> mChatTasksProvider,
      Provider<SendMessageTask> mSendMessageTasksProvider) {
    // These asserts run only when JVM assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mChatTasksProvider != null;
    this.mChatTasksProvider = mChatTasksProvider;
    assert mSendMessageTasksProvider != null;
    this.mSendMessageTasksProvider = mSendMessageTasksProvider;
  }

  @Override
  public void injectMembers(MatchChatFragment instance) {
    // Explicit check, so a null instance fails even with assertions off.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider itself is stored; the fragment calls get() on each request and each send.
    instance.mChatTasks = mChatTasksProvider;
    instance.mSendMessageTasks = mSendMessageTasksProvider;
  }

  public static MembersInjector<MatchChatFragment> create(
      MembersInjector<BaseMatchFragment> supertypeInjector,
      Provider<MatchChatTask> mChatTasksProvider,
      Provider<SendMessageTask> mSendMessageTasksProvider) {
    return new MatchChatFragment_MembersInjector(
        supertypeInjector, mChatTasksProvider, mSendMessageTasksProvider);
  }
}
