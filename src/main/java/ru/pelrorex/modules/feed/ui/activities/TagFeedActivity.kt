/*
 * Shows one tag's feed in a toolbar activity. createIntent packs the tag id and display name into
 * extras, and onCreate reads them back. onCreate then asks the injected TagFeedNavigator for the
 * feed fragment and titles the toolbar with the name. onCreate uses tagFeedNavigator, so the
 * FeedComponent injection in inject has to have run by then.
 */
package ru.pelrorex.modules.feed.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentTransaction

import javax.inject.Inject

import ru.pelrorex.modules.core.applinks.TagApplinks
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.ui.activities.BaseActivity
import ru.pelrorex.modules.core.ui.activities.ToolbarActivity
import ru.pelrorex.modules.feed.R
import ru.pelrorex.modules.feed.di.components.FeedComponent
import ru.pelrorex.modules.feed.navigator.TagFeedNavigator
import ru.pelrorex.modules.utils.text.StringUtils

class TagFeedActivity : ToolbarActivity(R.layout.activity_toolbar_coordinator) {

    @Inject lateinit var tagFeedNavigator: TagFeedNavigator

    override fun inject(injector: Injector) {
        injector.component<FeedComponent>().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing id falls back to -1, which is passed unchanged to the navigator and the
        // applink.
        val tagId = intent.getLongExtra(EXTRA_ID, -1L)

        // Only on a fresh start: after recreation the fragment manager already holds the fragment
        // under TAG_FRAGMENT, so another replace would swap in a new instance.
        if (savedInstanceState == null) {
            val fragment = tagFeedNavigator.createFragment(
                id = tagId,
                titleRes = R.string.sidebar_feed,
                appLink = TagApplinks.TagFeed(tagId),
                isMain = true
            )
            supportFragmentManager.beginTransaction().apply {
                setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                replace(R.id.fragment_container, fragment, TAG_FRAGMENT)
                disallowAddToBackStack()
                // This commit does not throw if the activity state has already been saved.
                commitAllowingStateLoss()
            }
        }

        val tagName = StringUtils.capitalize(intent.getStringExtra(EXTRA_TAG_NAME))
        setTitle(tagName)
    }

    companion object {
        private const val EXTRA_ID = "extra_id"
        private const val EXTRA_TAG_NAME = "extra_tag_name"
        private const val TAG_FRAGMENT = "tag_feed_fragment"

        fun createIntent(ctx: Context, tagId: Long, tagName: String?, fromPush: Boolean): Intent {
            return Intent(ctx, TagFeedActivity::class.java).apply {
                putExtra(EXTRA_ID, tagId)
                // A null or empty tag name is replaced by the sidebar_news string, which later
                // becomes the title.
                putExtra(EXTRA_TAG_NAME,
                    if (StringUtils.notEmpty(tagName)) tagName else ctx.getString(R.string.sidebar_news)
                )
                if (fromPush) BaseActivity.setFromPush(this)
            }
        }
    }
}
