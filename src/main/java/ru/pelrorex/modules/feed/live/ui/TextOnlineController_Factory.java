package ru.pelrorex.modules.feed.live.ui;

import java.util.List;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

import ru.pelrorex.modules.core.analytics.core.Analytics;
import ru.pelrorex.modules.core.applinks.core.AppLink;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.core.util.ResourceManager;
import ru.pelrorex.modules.core.util.ToastManager;
import ru.pelrorex.modules.core.util.VibratorHelper;
import ru.pelrorex.modules.feed.live.repository.TextOnlineRepository;
import ru.pelrorex.modules.feed.live.ui.builders.TextOnlineNoteItemsBuilder;

/**
 * Builds TextOnlineController from two kinds of input: six services held as providers, and nine
 * values the caller passes on each call. The providers are read only when get runs, so every
 * controller receives whatever they return at that moment.
 */
public final class TextOnlineController_Factory {
  private final Provider<TextOnlineRepository> repositoryProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<ToastManager> toastManagerProvider;

  private final Provider<VibratorHelper> vibratorHelperProvider;

  private final Provider<TextOnlineNoteItemsBuilder> noteItemsBuilderProvider;

  private final Provider<Analytics> analyticsProvider;

  public TextOnlineController_Factory(Provider<TextOnlineRepository> repositoryProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<VibratorHelper> vibratorHelperProvider,
      Provider<TextOnlineNoteItemsBuilder> noteItemsBuilderProvider,
      Provider<Analytics> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.vibratorHelperProvider = vibratorHelperProvider;
    this.noteItemsBuilderProvider = noteItemsBuilderProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * The nine arguments are passed straight through without checks, in the same order as the
   * constructor. The callbacks and the scope belong to the caller, and this factory keeps no
   * reference to them.
   */
  public TextOnlineController get(CoroutineScope scope, String matchId, int matchStage,
      int resId, Function0<? extends List<? extends Item>> itemsProvider,
      Function1<? super List<? extends Item>, Unit> itemsCallback,
      Function1<? super List<? extends Item>, Unit> extraItemsCallback,
      Function1<? super Boolean, Unit> flagCallback,
      Function0<AppLink> appLinkProvider) {
    // Each provider is read once per call, in declaration order. Two controllers share a service
    // only if its provider hands back the same instance.
    return newInstance(repositoryProvider.get(), resourceManagerProvider.get(), toastManagerProvider.get(), vibratorHelperProvider.get(), noteItemsBuilderProvider.get(), analyticsProvider.get(), scope, matchId, matchStage, resId, itemsProvider, itemsCallback, extraItemsCallback, flagCallback, appLinkProvider);
  }

  /**
   * Only stores the providers and reads none of them, so building the factory does not create any
   * service.
   */
  public static TextOnlineController_Factory create(
      Provider<TextOnlineRepository> repositoryProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<VibratorHelper> vibratorHelperProvider,
      Provider<TextOnlineNoteItemsBuilder> noteItemsBuilderProvider,
      Provider<Analytics> analyticsProvider) {
    return new TextOnlineController_Factory(repositoryProvider, resourceManagerProvider, toastManagerProvider, vibratorHelperProvider, noteItemsBuilderProvider, analyticsProvider);
  }

  /**
   * The argument order must match the TextOnlineController constructor exactly. matchStage and
   * resId are both int, so swapping them would still compile but pass the wrong values.
   */
  public static TextOnlineController newInstance(TextOnlineRepository repository,
      ResourceManager resourceManager, ToastManager toastManager, VibratorHelper vibratorHelper,
      TextOnlineNoteItemsBuilder noteItemsBuilder, Analytics analytics, CoroutineScope scope,
      String matchId, int matchStage, int resId,
      Function0<? extends List<? extends Item>> itemsProvider,
      Function1<? super List<? extends Item>, Unit> itemsCallback,
      Function1<? super List<? extends Item>, Unit> extraItemsCallback,
      Function1<? super Boolean, Unit> flagCallback,
      Function0<AppLink> appLinkProvider) {
    return new TextOnlineController(repository, resourceManager, toastManager, vibratorHelper, noteItemsBuilder, analytics, scope, matchId, matchStage, resId, itemsProvider, itemsCallback, extraItemsCallback, flagCallback, appLinkProvider);
  }
}
