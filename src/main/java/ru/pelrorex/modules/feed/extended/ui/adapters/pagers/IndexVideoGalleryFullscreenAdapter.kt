/*
 * Pages are built on demand by position, and with BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the
 * visible page reaches the resumed state while pages beside it stay started.
 */
package ru.pelrorex.modules.feed.extended.ui.adapters.pagers

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import ru.pelrorex.modules.feed.extended.entities.IndexVideoGallery
import ru.pelrorex.modules.feed.extended.ui.fragments.IndexVideoGalleryPageFragment

/**
 * The pages of the full-screen video gallery: one IndexVideoGalleryPageFragment per video.
 */
class IndexVideoGalleryFullscreenAdapter(
    fragmentManager: FragmentManager,
    private val videoGallery: IndexVideoGallery
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = videoGallery.size

    /**
     * Asked for only when a page has no fragment yet, so each call builds a new page from the
     * video at that position.
     */
    override fun getItem(position: Int): Fragment = IndexVideoGalleryPageFragment.newInstance(videoGallery.videos[position])
}
