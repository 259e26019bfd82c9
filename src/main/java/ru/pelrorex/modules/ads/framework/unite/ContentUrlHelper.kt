/*
 * Builds feed page URLs from the app's base URL, a category link and an optional section path,
 * with every public getter going through one private builder.
 */
package ru.pelrorex.modules.ads.framework.unite

import dagger.Reusable

import javax.inject.Inject

import ru.pelrorex.modules.core.categories.Categories
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.config.app.createUrlWithPath
import ru.pelrorex.modules.storage.model.categories.Category

@Reusable
class ContentUrlHelper @Inject constructor(appConfig: ApplicationConfig) {

    /**
     * Computed once at construction, from the config with an empty path, and used as the start of
     * every feed URL.
     */
    val baseUrl: String = appConfig.createUrlWithPath("")

    fun getIndexFeedUrl(category: Category): String = getCategoryFeedUrl(category, null)

    fun getNewsFeedUrl(category: Category): String = getCategoryFeedUrl(category, "news")

    fun getArticlesFeedUrl(category: Category): String = getBlogsFeedUrl(category)

    fun getBlogsFeedUrl(category: Category): String {
        // The ALL category maps to "tribuna" and any other category maps to "blogs", so articles
        // and blogs share one URL.
        val path = if (category.id == Categories.ALL.id) "tribuna" else "blogs"
        return getCategoryFeedUrl(category, path = path)
    }

    /**
     * A link with path "news" gives baseUrl + "/football/news"; with a null or empty link it gives
     * baseUrl + "/news". For a category other than ALL, a null path yields baseUrl plus "/" and
     * the link.
     */
    private fun getCategoryFeedUrl(category: Category, path: String?): String {
        // Для общей категории без пути достаточно базового URL
        if (category.id == Categories.ALL.id && path.isNullOrEmpty()) {
            return baseUrl
        }

        return buildString {
            append(baseUrl)

            // Добавляем ссылку категории, если есть
            if (!category.link.isNullOrEmpty()) {
                append("/")
                append(category.link)
            }

            // Добавляем нужный path, если задан
            if (!path.isNullOrEmpty()) {
                append("/")
                append(path)
            }
        }
    }
}
