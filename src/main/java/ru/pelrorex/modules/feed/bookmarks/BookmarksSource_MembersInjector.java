/*
 * Fills the dependency fields of an existing BookmarksSource from six providers: Gson, a Context,
 * the BookmarkMapper, the FeedItemBuilder and two PublishSubjects, one carrying added Items and
 * one carrying removed ItemParams. injectMembers reads each provider and hands the value to a
 * matching static inject method, which writes straight into a field of the instance. The instance
 * must therefore exist already, and those fields must stay visible to this package.
 */
package ru.pelrorex.modules.feed.bookmarks;

import android.content.Context;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.core.api.sources.params.ItemParams;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.feed.ui.builders.FeedItemBuilder;

import rx.subjects.PublishSubject;

public final class BookmarksSource_MembersInjector implements MembersInjector<BookmarksSource> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Context> ctxProvider;

  private final Provider<BookmarkMapper> mapperProvider;

  private final Provider<FeedItemBuilder> feedItemBuilderProvider;

  private final Provider<PublishSubject<Item>> bookmarkAddedSubjectProvider;

  private final Provider<PublishSubject<ItemParams>> bookmarkRemovedSubjectProvider;

  public BookmarksSource_MembersInjector(Provider<Gson> gsonProvider,
      Provider<Context> ctxProvider, Provider<BookmarkMapper> mapperProvider,
      Provider<FeedItemBuilder> feedItemBuilderProvider,
      Provider<PublishSubject<Item>> bookmarkAddedSubjectProvider,
      Provider<PublishSubject<ItemParams>> bookmarkRemovedSubjectProvider) {
    this.gsonProvider = gsonProvider;
    this.ctxProvider = ctxProvider;
    this.mapperProvider = mapperProvider;
    this.feedItemBuilderProvider = feedItemBuilderProvider;
    this.bookmarkAddedSubjectProvider = bookmarkAddedSubjectProvider;
    this.bookmarkRemovedSubjectProvider = bookmarkRemovedSubjectProvider;
  }

  /**
   * Calls get() on every provider on each call, so whether two injected instances share a Gson,
   * mapper or subject depends on how each provider is bound, not on this class. The fields are set
   * in a fixed order, and a provider that throws leaves the earlier fields set and the later ones
   * untouched.
   */
  @Override
  public void injectMembers(BookmarksSource instance) {
    injectGson(instance, gsonProvider.get());
    injectCtx(instance, ctxProvider.get());
    injectMapper(instance, mapperProvider.get());
    injectFeedItemBuilder(instance, feedItemBuilderProvider.get());
    injectBookmarkAddedSubject(instance, bookmarkAddedSubjectProvider.get());
    injectBookmarkRemovedSubject(instance, bookmarkRemovedSubjectProvider.get());
  }

  /**
   * Each static inject method sets one field and can be called alone, for example to replace a
   * single dependency in a test, without running the other providers.
   */
  public static void injectGson(BookmarksSource instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectCtx(BookmarksSource instance, Context ctx) {
    instance.ctx = ctx;
  }

  public static void injectMapper(BookmarksSource instance, BookmarkMapper mapper) {
    instance.mapper = mapper;
  }

  public static void injectFeedItemBuilder(BookmarksSource instance,
      FeedItemBuilder feedItemBuilder) {
    instance.feedItemBuilder = feedItemBuilder;
  }

  public static void injectBookmarkAddedSubject(BookmarksSource instance,
      PublishSubject<Item> bookmarkAddedSubject) {
    instance.bookmarkAddedSubject = bookmarkAddedSubject;
  }

  public static void injectBookmarkRemovedSubject(BookmarksSource instance,
      PublishSubject<ItemParams> bookmarkRemovedSubject) {
    instance.bookmarkRemovedSubject = bookmarkRemovedSubject;
  }
}
