/*
 * Hosts the playoff fragment on a toolbar screen. start() puts a tag id and a season id into the
 * intent. onCreate reads back only the tag id and hands it to the fragment together with a fixed
 * 208L and true.
 */
package ru.pelrorex.modules.playoff.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import ru.pelrorex.modules.core.ui.activities.ToolbarActivity
import ru.pelrorex.modules.playoff.R
import ru.pelrorex.modules.playoff.ui.fragments.PlayoffFragment

class PlayoffActivity : ToolbarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_playoff)

        // Falls back to 0 when the extra is missing, for example when the activity is launched
        // without start().
        val tagId =
            intent.getLongExtra(KEY_TAG_ID, 0)

        supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.container,
                PlayoffFragment.newInstance(
                    tagId,
                    208L,
                    true,
                ),
            )
            .commit()
    }

    companion object {

        private const val KEY_TAG_ID = "key_tag_id"
        private const val KEY_SEASON_ID = "key_season_id"

        /**
         * Callers go through this method so that the extra keys match what onCreate reads.
         */
        @JvmStatic
        fun start(context: Context, tagId: Long, seasonId: Long) {
            val intent = Intent(context, PlayoffActivity::class.java).apply {
                putExtra(KEY_TAG_ID, tagId)
                putExtra(KEY_SEASON_ID, seasonId)
            }

            context.startActivity(intent)
        }
    }
}
