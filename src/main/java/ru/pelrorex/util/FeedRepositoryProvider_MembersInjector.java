/*
 * Fills the fifteen Provider fields of a FeedRepositoryProvider. create or the constructor
 * receives one Provider per repository type and keeps it in a final field. injectMembers then
 * copies each of those references into the matching field of the given instance. It hands over the
 * Providers themselves and never calls get(), so no repository is built during injection. The
 * fields, the constructor and create parameters, and the assignments form parallel lists that must
 * match the @Inject fields of FeedRepositoryProvider. Adding or removing a field there needs the
 * same change in every list here.
 */
package ru.pelrorex.util;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.feed.cache.repos.ArticlesAllRepository;
import ru.pelrorex.modules.feed.cache.repos.ArticlesMainRepository;
import ru.pelrorex.modules.feed.cache.repos.ArticlesPersonalRepository;
import ru.pelrorex.modules.feed.cache.repos.NewsAllRepository;
import ru.pelrorex.modules.feed.cache.repos.NewsMainRepository;
import ru.pelrorex.modules.feed.cache.repos.NewsPersonalRepository;
import ru.pelrorex.modules.feed.cache.repos.PostsAllRepository;
import ru.pelrorex.modules.feed.cache.repos.PostsBlogRepository;
import ru.pelrorex.modules.feed.cache.repos.PostsMainRepository;
import ru.pelrorex.modules.feed.cache.repos.PostsPersonalRepository;
import ru.pelrorex.modules.feed.cache.repos.TagFeedRepository;
import ru.pelrorex.modules.feed.extended.repos.IndexPageRepository;
import ru.pelrorex.modules.match.repos.PlayerFeedRepository;
import ru.pelrorex.modules.match.repos.TeamFeedRepository;
import ru.pelrorex.modules.match.repos.TournamentFeedRepository;

/**
 * It holds no state beyond its constructor arguments, so one instance can inject any number of
 * FeedRepositoryProvider objects, and each receives the same Provider references.
 */
public final class FeedRepositoryProvider_MembersInjector implements MembersInjector<FeedRepositoryProvider> {
  /**
   * Each final field keeps one Provider for the lifetime of this injector and is named after its
   * target field with a Provider suffix.
   */
  private final Provider<NewsAllRepository> newsAllRepositoriesProvider;

  private final Provider<NewsMainRepository> newsMainRepositoriesProvider;

  private final Provider<NewsPersonalRepository> newsPersonalRepositoriesProvider;

  private final Provider<ArticlesAllRepository> articlesAllRepositoriesProvider;

  private final Provider<ArticlesMainRepository> articlesMainRepositoriesProvider;

  private final Provider<ArticlesPersonalRepository> articlesPersonalRepositoriesProvider;

  private final Provider<PostsMainRepository> postsMainRepositoriesProvider;

  private final Provider<PostsAllRepository> postsAllRepositoriesProvider;

  private final Provider<PostsPersonalRepository> postsPersonalRepositoriesProvider;

  private final Provider<PostsBlogRepository> postsBlogRepositoriesProvider;

  private final Provider<TagFeedRepository> tagFeedRepositoriesProvider;

  private final Provider<TeamFeedRepository> teamFeedRepositoriesProvider;

  private final Provider<PlayerFeedRepository> playerFeedRepositoriesProvider;

  private final Provider<TournamentFeedRepository> tournamentFeedRepositoriesProvider;

  private final Provider<IndexPageRepository> indexPageRepositoriesProvider;

  /**
   * The parameters are positional, and each has a distinct generic Provider type. Passing them in
   * the wrong order fails to compile instead of silently swapping repositories.
   */
  public FeedRepositoryProvider_MembersInjector(
      Provider<NewsAllRepository> newsAllRepositoriesProvider,
      Provider<NewsMainRepository> newsMainRepositoriesProvider,
      Provider<NewsPersonalRepository> newsPersonalRepositoriesProvider,
      Provider<ArticlesAllRepository> articlesAllRepositoriesProvider,
      Provider<ArticlesMainRepository> articlesMainRepositoriesProvider,
      Provider<ArticlesPersonalRepository> articlesPersonalRepositoriesProvider,
      Provider<PostsMainRepository> postsMainRepositoriesProvider,
      Provider<PostsAllRepository> postsAllRepositoriesProvider,
      Provider<PostsPersonalRepository> postsPersonalRepositoriesProvider,
      Provider<PostsBlogRepository> postsBlogRepositoriesProvider,
      Provider<TagFeedRepository> tagFeedRepositoriesProvider,
      Provider<TeamFeedRepository> teamFeedRepositoriesProvider,
      Provider<PlayerFeedRepository> playerFeedRepositoriesProvider,
      Provider<TournamentFeedRepository> tournamentFeedRepositoriesProvider,
      Provider<IndexPageRepository> indexPageRepositoriesProvider) {  
    // These asserts run only when the JVM has assertions enabled. Without that, a null Provider is
    // stored and injected, and the failure surfaces later as a NullPointerException when getRepo
    // calls get() on that field.
    assert newsAllRepositoriesProvider != null;
    this.newsAllRepositoriesProvider = newsAllRepositoriesProvider;
    assert newsMainRepositoriesProvider != null;
    this.newsMainRepositoriesProvider = newsMainRepositoriesProvider;
    assert newsPersonalRepositoriesProvider != null;
    this.newsPersonalRepositoriesProvider = newsPersonalRepositoriesProvider;
    assert articlesAllRepositoriesProvider != null;
    this.articlesAllRepositoriesProvider = articlesAllRepositoriesProvider;
    assert articlesMainRepositoriesProvider != null;
    this.articlesMainRepositoriesProvider = articlesMainRepositoriesProvider;
    assert articlesPersonalRepositoriesProvider != null;
    this.articlesPersonalRepositoriesProvider = articlesPersonalRepositoriesProvider;
    assert postsMainRepositoriesProvider != null;
    this.postsMainRepositoriesProvider = postsMainRepositoriesProvider;
    assert postsAllRepositoriesProvider != null;
    this.postsAllRepositoriesProvider = postsAllRepositoriesProvider;
    assert postsPersonalRepositoriesProvider != null;
    this.postsPersonalRepositoriesProvider = postsPersonalRepositoriesProvider;
    assert postsBlogRepositoriesProvider != null;
    this.postsBlogRepositoriesProvider = postsBlogRepositoriesProvider;
    assert tagFeedRepositoriesProvider != null;
    this.tagFeedRepositoriesProvider = tagFeedRepositoriesProvider;
    assert teamFeedRepositoriesProvider != null;
    this.teamFeedRepositoriesProvider = teamFeedRepositoriesProvider;
    assert playerFeedRepositoriesProvider != null;
    this.playerFeedRepositoriesProvider = playerFeedRepositoriesProvider;
    assert tournamentFeedRepositoriesProvider != null;
    this.tournamentFeedRepositoriesProvider = tournamentFeedRepositoriesProvider;
    assert indexPageRepositoriesProvider != null;
    this.indexPageRepositoriesProvider = indexPageRepositoriesProvider;
  }

  /**
   * This static factory only forwards its arguments, in the same order, to the constructor. It
   * returns the MembersInjector interface type rather than this class.
   */
  public static MembersInjector<FeedRepositoryProvider> create(
      Provider<NewsAllRepository> newsAllRepositoriesProvider,
      Provider<NewsMainRepository> newsMainRepositoriesProvider,
      Provider<NewsPersonalRepository> newsPersonalRepositoriesProvider,
      Provider<ArticlesAllRepository> articlesAllRepositoriesProvider,
      Provider<ArticlesMainRepository> articlesMainRepositoriesProvider,
      Provider<ArticlesPersonalRepository> articlesPersonalRepositoriesProvider,
      Provider<PostsMainRepository> postsMainRepositoriesProvider,
      Provider<PostsAllRepository> postsAllRepositoriesProvider,
      Provider<PostsPersonalRepository> postsPersonalRepositoriesProvider,
      Provider<PostsBlogRepository> postsBlogRepositoriesProvider,
      Provider<TagFeedRepository> tagFeedRepositoriesProvider,
      Provider<TeamFeedRepository> teamFeedRepositoriesProvider,
      Provider<PlayerFeedRepository> playerFeedRepositoriesProvider,
      Provider<TournamentFeedRepository> tournamentFeedRepositoriesProvider,
      Provider<IndexPageRepository> indexPageRepositoriesProvider) {  
      return new FeedRepositoryProvider_MembersInjector(newsAllRepositoriesProvider, newsMainRepositoriesProvider, newsPersonalRepositoriesProvider, articlesAllRepositoriesProvider, articlesMainRepositoriesProvider, articlesPersonalRepositoriesProvider, postsMainRepositoriesProvider, postsAllRepositoriesProvider, postsPersonalRepositoriesProvider, postsBlogRepositoriesProvider, tagFeedRepositoriesProvider, teamFeedRepositoriesProvider, playerFeedRepositoriesProvider, tournamentFeedRepositoriesProvider, indexPageRepositoriesProvider);
  }

  /**
   * Takes an already constructed FeedRepositoryProvider and overwrites whatever its fields held.
   * Calling it twice on one instance just reassigns the same references.
   */
  @Override
  public void injectMembers(FeedRepositoryProvider instance) {
    // A null instance is rejected up front with a NullPointerException that carries a message,
    // before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // These direct field writes need the target fields to be non-private and both classes to share
    // the package ru.pelrorex.util. Making a field private or moving either class breaks these
    // lines.
    instance.newsAllRepositories = newsAllRepositoriesProvider;
    instance.newsMainRepositories = newsMainRepositoriesProvider;
    instance.newsPersonalRepositories = newsPersonalRepositoriesProvider;
    instance.articlesAllRepositories = articlesAllRepositoriesProvider;
    instance.articlesMainRepositories = articlesMainRepositoriesProvider;
    instance.articlesPersonalRepositories = articlesPersonalRepositoriesProvider;
    // The assignments follow the constructor's order, in which postsMain comes before postsAll.
    // The order has no effect, because each write targets a distinct field.
    instance.postsMainRepositories = postsMainRepositoriesProvider;
    instance.postsAllRepositories = postsAllRepositoriesProvider;
    instance.postsPersonalRepositories = postsPersonalRepositoriesProvider;
    instance.postsBlogRepositories = postsBlogRepositoriesProvider;
    instance.tagFeedRepositories = tagFeedRepositoriesProvider;
    instance.teamFeedRepositories = teamFeedRepositoriesProvider;
    instance.playerFeedRepositories = playerFeedRepositoriesProvider;
    instance.tournamentFeedRepositories = tournamentFeedRepositoriesProvider;
    // After the last assignment every field of the instance holds a Provider, which is the state
    // getRepo needs for cache types 0 to 14.
    instance.indexPageRepositories = indexPageRepositoriesProvider;
  }
}
