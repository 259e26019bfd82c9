/*
 * Supplies the chat IDataSource for injection by taking a ChatApi and three chat item builders
 * from their providers and passing them to MatchModule.Companion.provideChatDataSource. The
 * factory keeps no instance itself; get and the static provideChatDataSource both end in the same
 * module call, and a null result from that call is turned into an exception rather than returned.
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

public final class MatchModule_Companion_ProvideChatDataSourceFactory implements Factory<IDataSource<?, ?>> {
  private final Provider<ChatApi> apiProvider;

  private final Provider<TimestampItemsBuilder> itemsBuilderProvider;

  private final Provider<ChatEventMessageBuilder> chatEventMessageBuilderProvider;

  private final Provider<ChatEventItemBuilder> chatEventItemBuilderProvider;

  public MatchModule_Companion_ProvideChatDataSourceFactory(Provider<ChatApi> apiProvider,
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
    // Asks all four providers once per call, in parameter order, and does not cache the result, so
    // each get produces a fresh data source unless the module method itself reuses one.
    return provideChatDataSource(apiProvider.get(), itemsBuilderProvider.get(), chatEventMessageBuilderProvider.get(), chatEventItemBuilderProvider.get());
  }

  public static MatchModule_Companion_ProvideChatDataSourceFactory create(
      Provider<ChatApi> apiProvider, Provider<TimestampItemsBuilder> itemsBuilderProvider,
      Provider<ChatEventMessageBuilder> chatEventMessageBuilderProvider,
      Provider<ChatEventItemBuilder> chatEventItemBuilderProvider) {
    // Only stores the providers; nothing is asked of them until get is called.
    return new MatchModule_Companion_ProvideChatDataSourceFactory(apiProvider, itemsBuilderProvider, chatEventMessageBuilderProvider, chatEventItemBuilderProvider);
  }

  public static IDataSource<?, ?> provideChatDataSource(ChatApi api,
      TimestampItemsBuilder itemsBuilder, ChatEventMessageBuilder chatEventMessageBuilder,
      ChatEventItemBuilder chatEventItemBuilder) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers of this method and of get never receive null.
    return Preconditions.checkNotNullFromProvides(MatchModule.Companion.provideChatDataSource(api, itemsBuilder, chatEventMessageBuilder, chatEventItemBuilder));
  }
}
