/*
 * Constructs PollController from three per-call values (a coroutine scope, a function that returns
 * a list of items and a function that takes one) plus four dependencies resolved from providers.
 * create and the constructor only store the providers. get resolves them per call and forwards
 * everything to newInstance, which calls the PollController constructor in the same order.
 */
package ru.pelrorex.modules.feed.ui.viewmodels;

import java.util.List;
import javax.inject.Provider;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.core.util.ResourceManager;
import ru.pelrorex.modules.core.util.ToastManager;
import ru.pelrorex.modules.feed.repositories.PollsRepository;
import ru.pelrorex.modules.feed.ui.builders.PollItemsBuilder;

/**
 * Assisted factory of PollController: the assisted values come from the caller, the rest from the graph.
 */
public final class PollController_Factory {
  /**
   * Only providers are kept, so the repository, the builder and both managers are fetched at each
   * get.
   */
  private final Provider<PollsRepository> pollsRepositoryProvider;

  private final Provider<PollItemsBuilder> pollItemsBuilderProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<ToastManager> toastManagerProvider;

  public PollController_Factory(Provider<PollsRepository> pollsRepositoryProvider,
      Provider<PollItemsBuilder> pollItemsBuilderProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ToastManager> toastManagerProvider) {
    this.pollsRepositoryProvider = pollsRepositoryProvider;
    this.pollItemsBuilderProvider = pollItemsBuilderProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.toastManagerProvider = toastManagerProvider;
  }

  public PollController get(CoroutineScope coroutineScope, Function0<? extends List<? extends Item>> function0, Function1<? super List<? extends Item>, Unit> function1) {
    // The caller's values lead, in the order the Factory interface declares them, followed by the
    // four resolved dependencies, each fetched anew for every controller.
    return newInstance(coroutineScope, function0, function1, pollsRepositoryProvider.get(), pollItemsBuilderProvider.get(), resourceManagerProvider.get(), toastManagerProvider.get());
  }

  public static PollController_Factory create(Provider<PollsRepository> pollsRepositoryProvider,
      Provider<PollItemsBuilder> pollItemsBuilderProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ToastManager> toastManagerProvider) {
    return new PollController_Factory(pollsRepositoryProvider, pollItemsBuilderProvider, resourceManagerProvider, toastManagerProvider);
  }

  /**
   * Both functions are passed on as given. Given the wildcards, the supplier may return a list of
   * any Item subtype, and the consumer must accept any such list.
   */
  public static PollController newInstance(CoroutineScope coroutineScope, Function0<? extends List<? extends Item>> function0, Function1<? super List<? extends Item>, Unit> function1, PollsRepository pollsRepository, PollItemsBuilder pollItemsBuilder, ResourceManager resourceManager, ToastManager toastManager) {
    return new PollController(coroutineScope, function0, function1, pollsRepository, pollItemsBuilder, resourceManager, toastManager);
  }
}
