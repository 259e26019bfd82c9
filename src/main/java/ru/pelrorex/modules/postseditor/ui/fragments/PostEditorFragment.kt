/*
 * Shows a web post editor in a WebView and closes the host activity once the page signals that it
 * is done. onCreate builds the editor URL from the fragment arguments: a new post with or without
 * a blog, or an edit of an existing post. initViews hands the injected cookie manager, the WebView
 * cookie manager and that URL to CookieHelper. onViewCreated loads the page on first creation
 * only. Each navigation is then tested against the post, blog and drafts URL patterns. A match
 * shows a toast, sets an activity result, may open the matching screen and finishes the activity.
 */
package ru.pelrorex.modules.postseditor.ui.fragments

import android.os.Bundle
import android.view.View
import android.webkit.WebView

import androidx.fragment.app.Fragment

import java.net.CookieManager

import javax.inject.Inject

import kotlin.LazyThreadSafetyMode.NONE

import ru.pelrorex.modules.core.api.util.UserAgent
import ru.pelrorex.modules.core.api.util.cookies.CookieHelper
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.config.MainRouter
import ru.pelrorex.modules.core.config.app.createUrlWithPath
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.navigator.FeedNavigator
import ru.pelrorex.modules.core.runners.content.ContentNavigator
import ru.pelrorex.modules.core.ui.activities.ContainerActivity
import ru.pelrorex.modules.core.ui.fragments.WebPageFragment
import ru.pelrorex.modules.core.util.extensions.BundleDelegate
import ru.pelrorex.modules.core.util.extensions.ensureArgs
import ru.pelrorex.modules.posts_editor.R
import ru.pelrorex.modules.postseditor.applinks.PostEditorApplinks
import ru.pelrorex.modules.postseditor.di.PostsEditorComponent
import ru.pelrorex.modules.utils.ToastUtils

class PostEditorFragment : WebPageFragment() {

    @Inject lateinit var router: MainRouter
    @Inject lateinit var contentNavigator: ContentNavigator
    @Inject lateinit var feedNavigator: FeedNavigator
    @Inject lateinit var cookieManager: CookieManager

    private lateinit var url: String

    /**
     * Stays null unless a factory sets it; a null value selects an editor path with no blog
     * segment.
     */
    private var blogWebNameArg: String? by BundleDelegate<Fragment, String?>(null, null, Fragment::ensureArgs)
    /**
     * A value of 0 or less means a new post, and a value above 0 means an edit of that post.
     */
    private var postIdArg: Long by BundleDelegate(null, 0L, Fragment::ensureArgs)
    /**
     * These three flags default to true when no factory has written them.
     */
    private var autoOpenBlog: Boolean by BundleDelegate(null, true, Fragment::ensureArgs)
    private var autoOpenPost: Boolean by BundleDelegate(null, true, Fragment::ensureArgs)
    private var autoOpenDrafts: Boolean by BundleDelegate(null, true, Fragment::ensureArgs)

    // blog web name is capture group 3
    private val blogRegex by lazy(NONE) { "https?://(m\\.)?(\\w)+\\.\\w+/profile/\\w+/blog/(\\w+)/?".toRegex() }
    // post id is capture group 4
    private val postRegex by lazy(NONE) { "https?://(m\\.)?(\\w)+\\.\\w+/profile/\\w+/blog/(\\w+)/posts/(\\d+)/?".toRegex() }
    /**
     * Unlike the other two patterns, this one accepts any host text after the optional prefixes,
     * and its captured profile name is not read.
     */
    private val draftsRegex by lazy(NONE) { "https?://(m\\.)?(www\\.)?.*/profile/(\\w+)/drafts/?".toRegex() }

    private val appLink: AppLink = PostEditorApplinks.PostEditor()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs in onCreate because onViewCreated and initViews read the lateinit url, which
        // would throw if it were still unset; inconsistent arguments make createUrl throw here.
        url = createUrl()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The page is loaded only on first creation; on recreation this call is skipped.
        if (savedInstanceState == null) {
            webView.loadUrl(url)
        }
    }

    override fun onResume() {
        super.onResume()
        analytics.trackScreen(appLink)
    }

    override fun initViews() {
        CookieHelper.copyCookiesToWebCookieManager(cookieManager, android.webkit.CookieManager.getInstance(), url)
    }

    override fun setupUserAgent(userAgent: UserAgent) {
        userAgent.setMode(UserAgent.Mode.SHORT)
    }

    /**
     * The handlers run in order and stop at the first true. A true result makes the fragment
     * handle the URL, and false lets the WebView load it. A post URL cannot match blogRegex,
     * because matchEntire needs the whole string to end after the blog name.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean =
        handleSuccessCreatePost(url)
            || handleSuccessEditPost(url)
            || handleSavedDraft(url)

    private fun handleSuccessCreatePost(url: String): Boolean {
        return postRegex.matchEntire(url)?.let {
            val postId = it.groupValues[4]

            ToastUtils.show(requireContext(), R.string.post_editor_post_published_message)
            // 1001 marks a published post; the blog and drafts handlers use 1000.
            requireActivity().setResult(1001)
            if (autoOpenPost) {
                contentNavigator.openPost(router, postId.toLong())
            }
            requireActivity().finish()
            true
        } ?: false
    }

    private fun handleSuccessEditPost(url: String): Boolean {
        return blogRegex.matchEntire(url)?.let {
            val blogWebName = it.groupValues[3]
            // "add" is excluded, so that URL loads normally. This return leaves
            // handleSuccessEditPost itself, since let is inline.
            if (blogWebName == "add") return false

            ToastUtils.show(requireContext(), R.string.post_editor_draft_saved_message)
            requireActivity().setResult(1000)
            if (autoOpenBlog) {
                feedNavigator.openBlog(requireActivity(), blogWebName, 0L)
            }
            requireActivity().finish()
            true
        } ?: false
    }

    private fun handleSavedDraft(url: String): Boolean {
        val isDraft = draftsRegex.matchEntire(url)
        if (isDraft == null) return false
        ToastUtils.show(requireContext(), R.string.post_editor_draft_saved_message)
        requireActivity().setResult(1000)
        if (autoOpenDrafts) {
            // The drafts screen is started before the current activity finishes.
            ContainerActivity.start(
                router.context,
                R.string.posts_drafts_title,
                PostsDraftsFragment.newInstance()
            )
        }
        requireActivity().finish()
        return true
    }

    private fun createUrl(): String {
        val editorPagePath = when {
            // Cases: no blog and no id gives the generic create page; a blog with no id gives a
            // blog create page; a blog with id 42 gives
            // "/star-pages/app/tribuna/blogs/news/42/edit/" for blog "news"; an id without a blog
            // throws.
            blogWebNameArg == null && postIdArg <= 0L ->
                "/star-pages/app/tribuna/create-post/"
            blogWebNameArg != null && postIdArg <= 0L ->
                "/star-pages/app/tribuna/blogs/${blogWebNameArg}/create-post/"
            blogWebNameArg != null && postIdArg > 0L ->
                "/star-pages/app/tribuna/blogs/${blogWebNameArg}/${postIdArg}/edit/"
            else ->
                throw IllegalArgumentException()
        }
        // The chosen path is passed to appConfig.createUrlWithPath to build the final URL.
        return appConfig.createUrlWithPath(editorPagePath)
    }

    override fun inject(injector: Injector) {
        // This fills the @Inject fields, which must be set before any handler or initViews uses
        // them.
        injector.component<PostsEditorComponent>().inject(this)
    }

    companion object {

        /**
         * new post Constructor.
         *
         * @param blogWebName To which blog you should send that post, if not set
         * - the post is created without a blog.
         */
        fun newInstanceForNewPost(
            blogWebName: String?,
            openPost: Boolean,
            openBlog: Boolean,
            openDrafts: Boolean
        ) =
            PostEditorFragment().apply {
                // An empty name is treated like null, so the editor opens without a blog.
                if (!blogWebName.isNullOrEmpty()) {
                    blogWebNameArg = blogWebName
                }
                autoOpenPost = openPost
                autoOpenBlog = openBlog
                autoOpenDrafts = openDrafts
            }

        /**
         * edit post Constructor.
         *
         * @param blogWebName Represents to which blog belongs that post.
         * @param postId of the post to edit.
         */
        fun newInstanceForEdit(
            blogWebName: String,
            postId: Long,
            openPost: Boolean,
            openBlog: Boolean,
            openDrafts: Boolean
        ) =
            PostEditorFragment().apply {
                blogWebNameArg = blogWebName
                // A postId of 0 or less turns this into a new-post URL for the given blog.
                postIdArg = postId
                autoOpenPost = openPost
                autoOpenBlog = openBlog
                autoOpenDrafts = openDrafts
            }
    }
}
