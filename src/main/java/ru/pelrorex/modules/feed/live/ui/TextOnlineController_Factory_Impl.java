package ru.pelrorex.modules.feed.live.ui;

import dagger.internal.InstanceFactory;

import java.util.List;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

import ru.pelrorex.modules.core.applinks.core.AppLink;
import ru.pelrorex.modules.core.ui.items.Item;

/**
 * Implements the TextOnlineController.Factory interface by forwarding each create call to the
 * delegate. Callers get the interface type and never see the provider plumbing.
 */
public final class TextOnlineController_Factory_Impl implements TextOnlineController.Factory {
  private final TextOnlineController_Factory delegateFactory;

  TextOnlineController_Factory_Impl(TextOnlineController_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public TextOnlineController create(CoroutineScope scope, String matchId, int matchStage,
      int resId, Function0<? extends List<? extends Item>> itemsProvider,
      Function1<? super List<? extends Item>, Unit> itemsCallback,
      Function1<? super List<? extends Item>, Unit> extraItemsCallback,
      Function1<? super Boolean, Unit> flagCallback,
      Function0<AppLink> appLinkProvider) {
    // The arguments are forwarded in the same order. Every call builds a new controller, and
    // nothing is cached here.
    return delegateFactory.get(scope, matchId, matchStage, resId, itemsProvider, itemsCallback, extraItemsCallback, flagCallback, appLinkProvider);
  }

  /**
   * Wraps one adapter instance in InstanceFactory, so every lookup of this provider returns that
   * same Factory object.
   */
  public static Provider<TextOnlineController.Factory> create(
      TextOnlineController_Factory delegateFactory) {
    return InstanceFactory.create(new TextOnlineController_Factory_Impl(delegateFactory));
  }
}
