/*
 * Opens the full articles feed for the app's sport category from the sidebar. The Factory ignores
 * the sidebar item config and passes the configured sportId as the category id. run then looks up
 * that category and shows a FeedListFragment built from an all-articles source, material doc type
 * and an ArticlesList applink on the ALL tab.
 */
package ru.pelrorex.modules.feed.config.sidebar

import android.os.Bundle

import ru.pelrorex.modules.core.api.datasource.params.source.CategorySourceParams
import ru.pelrorex.modules.core.api.params.DocType
import ru.pelrorex.modules.core.categories.CategoriesManager
import ru.pelrorex.modules.core.config.IRouter
import ru.pelrorex.modules.core.config.IRunner
import ru.pelrorex.modules.core.config.app.SportEtalonConfig
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory
import ru.pelrorex.modules.feed.applinks.FeedApplinks
import ru.pelrorex.modules.feed.cache.articles.ArticlesAllSource
import ru.pelrorex.modules.feed.ui.fragments.FeedListFragment
import ru.pelrorex.modules.feed.util.tabs.ArticleTabId

class ArticlesSidebarRunner(
    private val categoriesManager: CategoriesManager,
    private val categoryId: Long
) : IRunner {

    override fun run(router: IRouter, bundle: Bundle?) {
        // The category object is fetched only to embed it in the ArticlesList applink; the source
        // params take just the raw id.
        val category = categoriesManager.getBlocking(categoryId)
        router.showFragment(FeedListFragment.newInstance(ArticlesAllSource::class.java, CategorySourceParams(categoryId),
            DocType.MATERIAL, FeedApplinks.ArticlesList(ArticleTabId.ALL, category, true), true))
    }

    class Factory(
        private val categoriesManager: CategoriesManager,
        private val config: SportEtalonConfig
    ) : ISidebarRunnerFactory {
        override fun build(sidebarItemConfig: SidebarItemConfig): IRunner {
            // sidebarItemConfig is unused, so every runner this factory builds targets
            // config.sportId.
            return ArticlesSidebarRunner(categoriesManager, config.sportId)
        }
    }
}
