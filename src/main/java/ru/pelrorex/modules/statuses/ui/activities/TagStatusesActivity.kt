/*
 * Opened through getIntent with a tag's name and id. onCreate titles the toolbar with the name, or
 * with the generic right-now title when the name is null or empty. It then puts a RightNowFragment
 * for the tag id into the container.
 */
package ru.pelrorex.modules.statuses.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import ru.pelrorex.modules.core.ui.activities.ToolbarActivity
import ru.pelrorex.modules.statuses.R
import ru.pelrorex.modules.statuses.ui.fragments.RightNowFragment

/**
 * The statuses of one tag (a hashtag in a status, a tag app link): the right-now tabs filtered by
 * the tag, titled with the tag's name when it is known.
 */
class TagStatusesActivity : ToolbarActivity(R.layout.activity_toolbar_coordinator) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val tagName = intent.getStringExtra(EXTRA_TAG_NAME)
        if (tagName.isNullOrEmpty()) setTitle(R.string.sidebar_rightnow) else title = tagName
        // Runs only on first creation, because after a recreation the fragment manager restores
        // the fragment itself, and replacing it again would create a second, fresh one.
        if (savedInstanceState == null) {
            // An intent without the id extra passes 0 to the fragment.
            supportFragmentManager.beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .replace(R.id.fragment_container, RightNowFragment.newInstance(intent.getLongExtra(EXTRA_TAG_ID, 0)), TAG_FRAGMENT)
                .commit()
        }
    }

    companion object {
        private const val EXTRA_TAG_NAME = "extra_tag_name"
        private const val EXTRA_TAG_ID = "extra_tag_id"
        private const val TAG_FRAGMENT = "tag_statuses_fragment"

        @JvmStatic
        fun getIntent(context: Context, tagName: String?, tagId: Long): Intent =
            Intent(context, TagStatusesActivity::class.java)
                .putExtra(EXTRA_TAG_NAME, tagName)
                .putExtra(EXTRA_TAG_ID, tagId)
    }
}
