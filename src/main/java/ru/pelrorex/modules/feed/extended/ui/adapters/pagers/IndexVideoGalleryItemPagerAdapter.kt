/*
 * Turns a video gallery into ViewPager pages. The delegate assigns videoGallery, then the pager
 * calls getCount and instantiateItem to inflate one view per video. destroyItem removes that view
 * again. Each page's root view also serves as the page key, which isViewFromObject checks by
 * identity.
 */
package ru.pelrorex.modules.feed.extended.ui.adapters.pagers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.load.engine.DiskCacheStrategy
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.user.UIPreferences
import ru.pelrorex.modules.feed.databinding.ItemVideogalleryVideoBinding
import ru.pelrorex.modules.feed.extended.api.model.IndexVideo
import ru.pelrorex.modules.feed.extended.entities.IndexVideoGallery
import ru.pelrorex.modules.feed_extended.R

class IndexVideoGalleryItemPagerAdapter(
    private val uiPrefs: UIPreferences,
    private val imageLoader: ImageLoader,
    private val onVideoClick: (v: IndexVideoGallery?, position: Int) -> Unit
) : PagerAdapter() {
    /**
     * Must be set before the pager builds pages; while it is null, the pager sees zero pages.
     */
    var videoGallery: IndexVideoGallery? = null

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Throws if no gallery is set, which getCount returning 0 in that case normally prevents.
        val gallery = requireNotNull(videoGallery)
        // Each entry is cast to IndexVideo, so any other element type fails here with a
        // ClassCastException.
        val video = gallery.videos[position] as IndexVideo
        val context = container.context
        val binding = ItemVideogalleryVideoBinding.inflate(LayoutInflater.from(context), container, false)

        binding.title.text = video.name
        // Shows a one-based page number over the total; for example, position 2 in a gallery of 5
        // videos is shown with 3 and 5.
        binding.position.text = context.getString(R.string.d_out_of_d, position + 1, count)
        if (uiPrefs.showImages()) {
            // The placeholder is passed for both drawable arguments, and DATA makes Glide cache
            // the downloaded source data on disk.
            imageLoader.load(
                video.imageThumb,
                binding.thumbnail,
                R.drawable.img_placeholder,
                R.drawable.img_placeholder,
                null,
                DiskCacheStrategy.DATA
            )
        } else {
            binding.thumbnail.setImageResource(R.drawable.img_placeholder)
        }
        // The callback gets the whole gallery plus this page's index, not the single video.
        binding.root.setOnClickListener { onVideoClick(gallery, position) }
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // obj is the root view that instantiateItem added and returned.
        container.removeView(obj as View)
    }

    override fun getCount(): Int {
        return if (videoGallery == null) 0 else videoGallery!!.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // Matches only when the key is the page view itself, as returned by instantiateItem.
        return obj === view
    }

}
