/*
 * Shows an IndexVideoGallery full screen, one page per video, with an "n out of N" subtitle in the
 * toolbar. The companion start method packs the gallery and the start index into the intent.
 * onCreate reads both back, fills the pager through IndexVideoGalleryFullscreenAdapter, and a
 * page-change listener rewrites the subtitle whenever another page is selected.
 */
package ru.pelrorex.modules.feed.extended.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.pelrorex.modules.core.ui.activities.ToolbarActivity
import ru.pelrorex.modules.feed.databinding.ActivityVideogalleryBinding
import ru.pelrorex.modules.feed.extended.entities.IndexVideoGallery
import ru.pelrorex.modules.feed.extended.ui.adapters.pagers.IndexVideoGalleryFullscreenAdapter
import ru.pelrorex.modules.feed_extended.R

class IndexVideoGalleryActivity : ToolbarActivity(R.layout.activity_videogallery) {

    companion object {
        private const val EXTRA_VIDEO_GALLERY = "extra_video_gallery"
        private const val EXTRA_START_POSITION = "extra_start_position"

        fun start(ctx: Context, videoGallery: IndexVideoGallery, startPosition: Int) {
            val intent = Intent(ctx, IndexVideoGalleryActivity::class.java)
            intent.putExtra(EXTRA_START_POSITION, startPosition)
            intent.putExtra(EXTRA_VIDEO_GALLERY, videoGallery)
            ctx.startActivity(intent)
        }
    }

    private val binding by viewBinding(ActivityVideogalleryBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The !! throws if the intent lacks the gallery extra, so the activity has to be opened
        // through start; a missing start position falls back to 0.
        val videoGallery = intent.getParcelableExtra<IndexVideoGallery>(EXTRA_VIDEO_GALLERY)!!
        val startPosition = intent.getIntExtra(EXTRA_START_POSITION, 0)
        // Pages count from 1: getPageTitle adds one to the position, so start 0 shows "1 out of N".
        toolbar.subtitle = getPageTitle(startPosition, videoGallery.size)
        val pager = binding.pager
        pager.adapter = IndexVideoGalleryFullscreenAdapter(supportFragmentManager, videoGallery)
        // The listener is attached before currentItem is set, so moving to startPosition also goes
        // through onPageSelected. The subtitle line above covers a start of 0, where the page does
        // not change.
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                toolbar.subtitle = getPageTitle(position, videoGallery.size)
            }
        })
        pager.currentItem = startPosition
    }

    private fun getPageTitle(position: Int, count: Int): String {
        return getString(R.string.d_out_of_d, position + 1, count)
    }
}
