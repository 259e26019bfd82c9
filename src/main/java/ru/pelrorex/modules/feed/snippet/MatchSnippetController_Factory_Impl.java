/*
 * Turns MatchSnippetController_Factory into the MatchSnippetController.Factory that callers
 * inject: create passes the scope, list getter and list setter straight to the delegate's get,
 * which adds the API and builder.
 */
package ru.pelrorex.modules.feed.snippet;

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
public final class MatchSnippetController_Factory_Impl implements MatchSnippetController.Factory {
  private final MatchSnippetController_Factory delegateFactory;

  /**
   * Package-private, so code outside this package gets an instance only through the static methods
   * below.
   */
  MatchSnippetController_Factory_Impl(MatchSnippetController_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MatchSnippetController create(CoroutineScope coroutineScope, Function0<? extends List<? extends Item>> function0, Function1<? super List<? extends Item>, Unit> function1) {
    return delegateFactory.get(coroutineScope, function0, function1);
  }

  /**
   * Each static method wraps one new instance in an InstanceFactory that returns it on every get;
   * they differ only in the Provider type.
   */
  public static Provider<MatchSnippetController.Factory> create(MatchSnippetController_Factory delegateFactory) {
    return InstanceFactory.create(new MatchSnippetController_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<MatchSnippetController.Factory> createFactoryProvider(MatchSnippetController_Factory delegateFactory) {
    return InstanceFactory.create(new MatchSnippetController_Factory_Impl(delegateFactory));
  }
}
