/*
 * Assembles the chat IDataSource from four dependencies: the chat API and three item or message
 * builders. Each get call resolves every provider, then passes the values to
 * MatchModule.provideChatDataSource. A null result from that method is rejected with
 * NullPointerException. The wildcard type parameters hide the source's concrete types from
 * consumers.
 */
package ru.pelrorex.modules.match.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.api.sources.IDataSource;
import ru.pelrorex.modules.match.api.ChatApi;
import ru.pelrorex.modules.match.ui.items.chat.ChatEventItemBuilder;
import ru.pelrorex.modules.match.ui.items.chat.ChatEventMessageBuilder;
import ru.pelrorex.modules.match.ui.items.chat.TimestampItemsBuilder;

public final class MatchModule_ProvideChatDataSourceFactory implements Factory<IDataSource<?, ?>> {
  private final Provider<ChatApi> apiProvider;

  private final Provider<TimestampItemsBuilder> itemsBuilderProvider;

  private final Provider<ChatEventMessageBuilder> chatEventMessageBuilderProvider;

  private final Provider<ChatEventItemBuilder> chatEventItemBuilderProvider;

  public MatchModule_ProvideChatDataSourceFactory(Provider<ChatApi> apiProvider,
      Provider<TimestampItemsBuilder> itemsBuilderProvider,
      Provider<ChatEventMessageBuilder> chatEventMessageBuilderProvider,
      Provider<ChatEventItemBuilder> chatEventItemBuilderProvider) {
    this.apiProvider = apiProvider;
    this.itemsBuilderProvider = itemsBuilderProvider;
    this.chatEventMessageBuilderProvider = chatEventMessageBuilderProvider;
    this.chatEventItemBuilderProvider = chatEventItemBuilderProvider;
  }

  @Override
  public IDataSource<?, ?> get() {
    // Providers are resolved on each get call rather than in the constructor. Each call therefore
    // receives whatever instances those bindings hand out at that moment.
    return provideChatDataSource(apiProvider.get(), itemsBuilderProvider.get(), chatEventMessageBuilderProvider.get(), chatEventItemBuilderProvider.get());
  }

  public static MatchModule_ProvideChatDataSourceFactory create(Provider<ChatApi> apiProvider,
      Provider<TimestampItemsBuilder> itemsBuilderProvider,
      Provider<ChatEventMessageBuilder> chatEventMessageBuilderProvider,
      Provider<ChatEventItemBuilder> chatEventItemBuilderProvider) {
    // Arguments follow constructor order: api, timestamp builder, message builder, item builder.
    // Each Provider has a distinct type argument, so a swapped pair would not compile.
    return new MatchModule_ProvideChatDataSourceFactory(apiProvider, itemsBuilderProvider, chatEventMessageBuilderProvider, chatEventItemBuilderProvider);
  }

  public static IDataSource<?, ?> provideChatDataSource(ChatApi api,
      TimestampItemsBuilder itemsBuilder, ChatEventMessageBuilder chatEventMessageBuilder,
      ChatEventItemBuilder chatEventItemBuilder) {
    return Preconditions.checkNotNull(MatchModule.provideChatDataSource(api, itemsBuilder, chatEventMessageBuilder, chatEventItemBuilder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
