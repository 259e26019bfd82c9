/*
 * Builds MatchSnippetController: the scope and the list getter and setter are passed to get on
 * each call, while MatchSnippetApi and MatchSnippetBuilder are taken from their providers at that
 * moment. MatchSnippetController_Factory_Impl calls get, and newInstance is the plain constructor
 * call behind it.
 */
package ru.pelrorex.modules.feed.snippet;

import java.util.List;
import javax.inject.Provider;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.feed.snippet.api.MatchSnippetApi;
import ru.pelrorex.modules.feed.snippet.ui.builders.MatchSnippetBuilder;

/**
 * Assisted factory of MatchSnippetController: the assisted values come from the caller, the rest from the graph.
 */
public final class MatchSnippetController_Factory {
  /**
   * Read on each get, so every controller takes whatever instance the provider returns at that
   * time.
   */
  private final Provider<MatchSnippetApi> matchSnippetApiProvider;

  private final Provider<MatchSnippetBuilder> matchSnippetBuilderProvider;

  public MatchSnippetController_Factory(Provider<MatchSnippetApi> matchSnippetApiProvider,
      Provider<MatchSnippetBuilder> matchSnippetBuilderProvider) {
    this.matchSnippetApiProvider = matchSnippetApiProvider;
    this.matchSnippetBuilderProvider = matchSnippetBuilderProvider;
  }

  /**
   * function0 and function1 are the list getter and setter, in the order the controller's
   * constructor takes them.
   */
  public MatchSnippetController get(CoroutineScope coroutineScope, Function0<? extends List<? extends Item>> function0, Function1<? super List<? extends Item>, Unit> function1) {
    return newInstance(coroutineScope, function0, function1, matchSnippetApiProvider.get(), matchSnippetBuilderProvider.get());
  }

  /**
   * Only keeps the providers; nothing is resolved until get runs.
   */
  public static MatchSnippetController_Factory create(Provider<MatchSnippetApi> matchSnippetApiProvider,
      Provider<MatchSnippetBuilder> matchSnippetBuilderProvider) {
    return new MatchSnippetController_Factory(matchSnippetApiProvider, matchSnippetBuilderProvider);
  }

  public static MatchSnippetController newInstance(CoroutineScope coroutineScope, Function0<? extends List<? extends Item>> function0, Function1<? super List<? extends Item>, Unit> function1, MatchSnippetApi matchSnippetApi, MatchSnippetBuilder matchSnippetBuilder) {
    return new MatchSnippetController(coroutineScope, function0, function1, matchSnippetApi, matchSnippetBuilder);
  }
}
