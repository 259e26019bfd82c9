/*
 * Builds SendCommentProcess instances from a SavedStateHandle, a CoroutineScope and a listener
 * passed on each call, plus four dependencies held as providers. The comments repository, the
 * donations repository and the anti-hate check use case are handed over as Dagger Lazy wrappers,
 * so none of them is created until the process first asks for it. ResourceManager is resolved
 * right away in get. SendCommentProcess_Factory_Impl forwards its create calls to get.
 */
package ru.pelrorex.modules.comments.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import ru.pelrorex.modules.comments.repository.CommentsRepository;
import ru.pelrorex.modules.comments.usecase.CheckAntiHateUseCase;
import ru.pelrorex.modules.core.util.ResourceManager;
import ru.pelrorex.modules.donations.data.repositories.DonationsRepository;

public final class SendCommentProcess_Factory {
  private final Provider<CommentsRepository> commentsRepositoryProvider;

  private final Provider<DonationsRepository> donationsRepositoryProvider;

  private final Provider<CheckAntiHateUseCase> checkAntiHateProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  public SendCommentProcess_Factory(Provider<CommentsRepository> commentsRepositoryProvider,
      Provider<DonationsRepository> donationsRepositoryProvider,
      Provider<CheckAntiHateUseCase> checkAntiHateProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    this.commentsRepositoryProvider = commentsRepositoryProvider;
    this.donationsRepositoryProvider = donationsRepositoryProvider;
    this.checkAntiHateProvider = checkAntiHateProvider;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  public SendCommentProcess get(SavedStateHandle savedStateHandle, CoroutineScope scope,
      SendCommentProcess.Listener listener) {
    // DoubleCheck.lazy resolves its provider at most once per wrapper and caches the result, so
    // repeated get calls on one Lazy inside a single process return the same object. New wrappers
    // are made on every call here, so two processes never share that cache.
    return newInstance(savedStateHandle, scope, listener, DoubleCheck.lazy(commentsRepositoryProvider), DoubleCheck.lazy(donationsRepositoryProvider), DoubleCheck.lazy(checkAntiHateProvider), resourceManagerProvider.get());
  }

  public static SendCommentProcess_Factory create(
      Provider<CommentsRepository> commentsRepositoryProvider,
      Provider<DonationsRepository> donationsRepositoryProvider,
      Provider<CheckAntiHateUseCase> checkAntiHateProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    return new SendCommentProcess_Factory(commentsRepositoryProvider, donationsRepositoryProvider, checkAntiHateProvider, resourceManagerProvider);
  }

  /**
   * Accepts the Lazy wrappers directly, for callers that already hold them and want to skip the
   * providers.
   */
  public static SendCommentProcess newInstance(SavedStateHandle savedStateHandle,
      CoroutineScope scope, SendCommentProcess.Listener listener,
      Lazy<CommentsRepository> commentsRepository, Lazy<DonationsRepository> donationsRepository,
      Lazy<CheckAntiHateUseCase> checkAntiHate, ResourceManager resourceManager) {
    return new SendCommentProcess(savedStateHandle, scope, listener, commentsRepository, donationsRepository, checkAntiHate, resourceManager);
  }
}
