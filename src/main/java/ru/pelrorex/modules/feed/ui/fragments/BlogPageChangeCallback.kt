/*
 * Calls the fragment's trackCurrentPage on every page selection; the selected position itself is
 * ignored.
 */
package ru.pelrorex.modules.feed.ui.fragments

import androidx.viewpager2.widget.ViewPager2

class BlogPageChangeCallback(private val fragment: BlogFragment) : ViewPager2.OnPageChangeCallback() {
	override fun onPageSelected(position: Int) {
		fragment.trackCurrentPage()
	}

}
