/*
 * Puts PollController_Factory behind the PollController.Factory interface, so callers create a
 * controller by passing only the scope and the two functions. Both static methods wrap one new
 * adapter in an InstanceFactory that returns it on every get; they differ only in the declared
 * Provider type.
 */
package ru.pelrorex.modules.feed.ui.viewmodels;

import dagger.internal.InstanceFactory;
import java.util.List;
import javax.inject.Provider;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import ru.pelrorex.modules.core.ui.items.Item;

/**
 * Implements the Factory that callers inject, and forwards each call to the generated delegate.
 */
public final class PollController_Factory_Impl implements PollController.Factory {
  private final PollController_Factory delegateFactory;

  PollController_Factory_Impl(PollController_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PollController create(CoroutineScope coroutineScope, Function0<? extends List<? extends Item>> function0, Function1<? super List<? extends Item>, Unit> function1) {
    // The arguments pass straight through in order; the delegate supplies the remaining four
    // dependencies.
    return delegateFactory.get(coroutineScope, function0, function1);
  }

  public static Provider<PollController.Factory> create(PollController_Factory delegateFactory) {
    return InstanceFactory.create(new PollController_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<PollController.Factory> createFactoryProvider(PollController_Factory delegateFactory) {
    return InstanceFactory.create(new PollController_Factory_Impl(delegateFactory));
  }
}
