/*
 * Builds TextOnlineController instances by combining six services from the dependency graph with
 * nine values supplied per call. The constructor stores only Provider handles, so no service is
 * fetched until get runs. get then pulls one value from each provider and forwards everything to
 * newInstance, which calls the controller's constructor. create is a static form of the
 * constructor, and TextOnlineController_Factory_Impl wraps an instance of this class so callers
 * see only the nine-argument create method.
 */
package ru.pelrorex.modules.feed.live.ui;

import dagger.internal.DoubleCheck;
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
 * Assisted factory of TextOnlineController: the assisted values come from the caller, the rest from the graph.
 */
public final class TextOnlineController_Factory {
  /**
   * These are Provider handles, not instances, so every get call asks each provider again; whether
   * two controllers share a repository or any other service depends on how that binding is scoped,
   * not on this class.
   */
  private final Provider<TextOnlineRepository> textOnlineRepositoryProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<ToastManager> toastManagerProvider;

  private final Provider<VibratorHelper> vibratorHelperProvider;

  private final Provider<TextOnlineNoteItemsBuilder> textOnlineNoteItemsBuilderProvider;

  private final Provider<Analytics> analyticsProvider;

  public TextOnlineController_Factory(Provider<TextOnlineRepository> textOnlineRepositoryProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<VibratorHelper> vibratorHelperProvider,
      Provider<TextOnlineNoteItemsBuilder> textOnlineNoteItemsBuilderProvider,
      Provider<Analytics> analyticsProvider) {
    this.textOnlineRepositoryProvider = textOnlineRepositoryProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.vibratorHelperProvider = vibratorHelperProvider;
    this.textOnlineNoteItemsBuilderProvider = textOnlineNoteItemsBuilderProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Argument order matters: the six provider results come first, then the nine caller values in
   * the exact order received. function1 and function12 have the same type, so swapping them here
   * or at the call site would still compile but would send list updates to the wrong callback.
   */
  public TextOnlineController get(CoroutineScope coroutineScope, String string, int intValue, int intValue2, Function0<? extends List<? extends Item>> function0, Function1<? super List<? extends Item>, Unit> function1, Function1<? super List<? extends Item>, Unit> function12, Function1<? super Boolean, Unit> function13, Function0<AppLink> function02) {
    return newInstance(textOnlineRepositoryProvider.get(), resourceManagerProvider.get(), toastManagerProvider.get(), vibratorHelperProvider.get(), textOnlineNoteItemsBuilderProvider.get(), analyticsProvider.get(), coroutineScope, string, intValue, intValue2, function0, function1, function12, function13, function02);
  }

  /**
   * Static equivalent of the constructor, taking the providers in the same order.
   */
  public static TextOnlineController_Factory create(Provider<TextOnlineRepository> textOnlineRepositoryProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<VibratorHelper> vibratorHelperProvider,
      Provider<TextOnlineNoteItemsBuilder> textOnlineNoteItemsBuilderProvider,
      Provider<Analytics> analyticsProvider) {
    return new TextOnlineController_Factory(textOnlineRepositoryProvider, resourceManagerProvider, toastManagerProvider, vibratorHelperProvider, textOnlineNoteItemsBuilderProvider, analyticsProvider);
  }

  /**
   * Does no lookup and passes its fifteen arguments unchanged, in the same order, to the
   * constructor, so a controller can be built from ready objects without any providers.
   */
  public static TextOnlineController newInstance(TextOnlineRepository textOnlineRepository, ResourceManager resourceManager, ToastManager toastManager, VibratorHelper vibratorHelper, TextOnlineNoteItemsBuilder textOnlineNoteItemsBuilder, Analytics analytics, CoroutineScope coroutineScope, String string, int intValue, int intValue2, Function0<? extends List<? extends Item>> function0, Function1<? super List<? extends Item>, Unit> function1, Function1<? super List<? extends Item>, Unit> function12, Function1<? super Boolean, Unit> function13, Function0<AppLink> function02) {
    return new TextOnlineController(textOnlineRepository, resourceManager, toastManager, vibratorHelper, textOnlineNoteItemsBuilder, analytics, coroutineScope, string, intValue, intValue2, function0, function1, function12, function13, function02);
  }
}
