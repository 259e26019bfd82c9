/*
 * Adapts TextOnlineController_Factory to the TextOnlineController.Factory interface that callers
 * inject. create passes its nine arguments, unchanged and in order, to the delegate's get, which
 * adds the graph services. Each static method wraps one new adapter in an InstanceFactory, so
 * every lookup through the returned provider yields that same adapter object.
 */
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
 * Implements the Factory that callers inject, and forwards each call to the generated delegate.
 */
public final class TextOnlineController_Factory_Impl implements TextOnlineController.Factory {
  private final TextOnlineController_Factory delegateFactory;

  TextOnlineController_Factory_Impl(TextOnlineController_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public TextOnlineController create(CoroutineScope coroutineScope, String string, int intValue, int intValue2, Function0<? extends List<? extends Item>> function0, Function1<? super List<? extends Item>, Unit> function1, Function1<? super List<? extends Item>, Unit> function12, Function1<? super Boolean, Unit> function13, Function0<AppLink> function02) {
    return delegateFactory.get(coroutineScope, string, intValue, intValue2, function0, function1, function12, function13, function02);
  }

  /**
   * Both static methods build the same adapter and differ only in the provider type they return:
   * the javax.inject one here, Dagger's internal one below.
   */
  public static Provider<TextOnlineController.Factory> create(TextOnlineController_Factory delegateFactory) {
    return InstanceFactory.create(new TextOnlineController_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<TextOnlineController.Factory> createFactoryProvider(TextOnlineController_Factory delegateFactory) {
    return InstanceFactory.create(new TextOnlineController_Factory_Impl(delegateFactory));
  }
}
