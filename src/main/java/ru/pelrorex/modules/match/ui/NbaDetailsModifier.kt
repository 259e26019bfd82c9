/*
 * Supplies the tag details screen with one extra tab, a blog-post feed, when the language features
 * report content as supported, and with no extra tabs otherwise. Each method of the config
 * re-checks that support on every call rather than storing it once. Discovery is never shown for
 * this tag.
 */
package ru.pelrorex.modules.match.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import ru.pelrorex.modules.core.api.params.DocType
import ru.pelrorex.modules.core.applinks.TagApplinks
import ru.pelrorex.modules.core.language.LanguageFeatures
import ru.pelrorex.modules.core.util.ResourceManager
import ru.pelrorex.modules.core.util.TagTabId
import ru.pelrorex.modules.feed.cache.params.PostsBlogSourceParams
import ru.pelrorex.modules.feed.cache.posts.PostsBlogSource
import ru.pelrorex.modules.feed.ui.fragments.FeedListFragment
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.ui.activities.TagDetailsModifier
import ru.pelrorex.modules.match.ui.activities.TagExtraPagesConfig

class NbaDetailsModifier @Inject constructor(
    private val resourceManager: ResourceManager,
    private val languageFeatures: LanguageFeatures
) : TagDetailsModifier {

    /**
     * Built on the first getExtraPagesConfig call, and the same object is returned on every later
     * call.
     */
    private val pagesConfig: TagExtraPagesConfig by lazy {
        object : TagExtraPagesConfig {
            override fun getCount(): Int {
                // Kept in step with the two array methods below: one title and one fragment when
                // supported, and empty arrays otherwise.
                return if (languageFeatures.isContentSupported()) 1 else 0
            }

            override fun getTitles(): Array<String> {
                return if (!languageFeatures.isContentSupported()) emptyArray()
                else arrayOf(resourceManager.getString(R.string.tab_salary))
            }

            @Suppress("MagicNumber")
            override fun getFragments(): Array<Fragment> {
                // A new fragment instance is created on each call.
                return if (!languageFeatures.isContentSupported()) emptyArray()
                else arrayOf(
                    FeedListFragment.newInstance(
                        PostsBlogSource::class.java,
                        PostsBlogSourceParams("salarycap"),
                        DocType.BLOG_POST,
                        TagApplinks.Tag(TagApplinks.Type.TOURNAMENT, 1685179, TagTabId.OTHER("salaries"), false),
                        false
                    )
                )
            }

            override fun getPageIndex(tabPath: String): Int {
                // The match ignores case, so "SALARIES" gives 0 and "news" gives -1; index 0 is
                // the only extra tab, whose tag is built with the same "salaries" tab id.
                return if ("salaries".equals(tabPath, ignoreCase = true)) 0 else -1
            }
        }
    }

    override fun getExtraPagesConfig(): TagExtraPagesConfig = pagesConfig

    override fun isDiscoveryShowing(activity: FragmentActivity, fullContainerId: Int): Boolean = false

    companion object

}
