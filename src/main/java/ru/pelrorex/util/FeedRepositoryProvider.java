/*
 * Maps an integer cache type to a feed repository. Each of the fifteen fields holds a javax.inject
 * Provider for one repository class. The constructor asks the injector's component, cast to
 * AppComponent, to fill those fields. getRepo then picks one Provider by number and calls get() on
 * it. The fields stay null until that inject call has run, so getRepo relies on the instance
 * having been built through this constructor.
 */
package ru.pelrorex.util;

import javax.inject.Inject;
import javax.inject.Provider;

import ru.pelrorex.di.components.AppComponent;
import ru.pelrorex.modules.core.cache.IFeedRepositoryProvider;
import ru.pelrorex.modules.core.cache.Repository;
import ru.pelrorex.modules.core.di.Injector;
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

public class FeedRepositoryProvider implements IFeedRepositoryProvider {

	/**
	 * Each field holds a Provider rather than a repository, so no repository is obtained until
	 * getRepo asks for one. The fields are package-private so that the members injector in this
	 * package can assign them directly.
	 */
	@Inject Provider<NewsAllRepository> newsAllRepositories;
	@Inject Provider<NewsMainRepository> newsMainRepositories;
	@Inject Provider<NewsPersonalRepository> newsPersonalRepositories;
	@Inject Provider<ArticlesAllRepository> articlesAllRepositories;
	@Inject Provider<ArticlesMainRepository> articlesMainRepositories;
	@Inject Provider<ArticlesPersonalRepository> articlesPersonalRepositories;
	@Inject Provider<PostsMainRepository> postsMainRepositories;
	@Inject Provider<PostsAllRepository> postsAllRepositories;
	@Inject Provider<PostsPersonalRepository> postsPersonalRepositories;
	@Inject Provider<PostsBlogRepository> postsBlogRepositories;
	@Inject Provider<TagFeedRepository> tagFeedRepositories;
	@Inject Provider<TeamFeedRepository> teamFeedRepositories;
	@Inject Provider<PlayerFeedRepository> playerFeedRepositories;
	@Inject Provider<TournamentFeedRepository> tournamentFeedRepositories;
	@Inject Provider<IndexPageRepository> indexPageRepositories;

	/**
	 * The cast assumes the injector's component is an AppComponent. Any other type throws
	 * ClassCastException here and leaves every field unset.
	 */
	public FeedRepositoryProvider(Injector injector) {
		((AppComponent) injector.component()).inject(this);
	}

	/**
	 * Each call goes through Provider.get(), so whether two calls with the same cacheType return
	 * the same object depends on how that repository is bound. The switch order differs from the
	 * field order: 11 maps to postsAll and 12 to postsMain.
	 */
	@Override
	public Repository getRepo(int cacheType) {
		// 0-4: team, main page, player, tag, tournament feeds; 5-14: news/articles/posts sections
		Repository repository = null;
		switch (cacheType) {
			case 0: repository = teamFeedRepositories.get(); break;
			case 1: repository = indexPageRepositories.get(); break;
			case 2: repository = playerFeedRepositories.get(); break;
			case 3: repository = tagFeedRepositories.get(); break;
			case 4: repository = tournamentFeedRepositories.get(); break;
			case 5: repository = newsAllRepositories.get(); break;
			case 6: repository = newsMainRepositories.get(); break;
			case 7: repository = newsPersonalRepositories.get(); break;
			case 8: repository = articlesAllRepositories.get(); break;
			case 9: repository = articlesMainRepositories.get(); break;
			case 10: repository = articlesPersonalRepositories.get(); break;
			case 11: repository = postsAllRepositories.get(); break;
			case 12: repository = postsMainRepositories.get(); break;
			case 13: repository = postsBlogRepositories.get(); break;
			case 14: repository = postsPersonalRepositories.get(); break;
		}
		// A cacheType outside 0 to 14, such as -1 or 15, matches no case and returns null, so
		// callers must handle a null result.
		return repository;
	}
}
