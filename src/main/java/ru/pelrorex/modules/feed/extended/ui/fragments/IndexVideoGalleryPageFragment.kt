/*
 * Shows one index-gallery video as a page: a thumbnail, the video name, and a tappable frame that
 * opens the video link in a browser. The video is assigned through newInstance, and localeHolder
 * is injected in inject. Both are read in onViewCreated, where the link is normalized against the
 * base URL.
 */
package ru.pelrorex.modules.feed.extended.ui.fragments

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.load.engine.DiskCacheStrategy
import javax.inject.Inject
import ru.pelrorex.modules.core.config.app.ILocaleHolder
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.core.ui.util.gilde.GlideApp
import ru.pelrorex.modules.core.util.LinkUtils
import ru.pelrorex.modules.core.util.extensions.argument
import ru.pelrorex.modules.feed.extended.api.model.IndexVideo
import ru.pelrorex.modules.feed.extended.di.components.ExtendedFeedComponent
import ru.pelrorex.modules.feed_extended.R
import ru.pelrorex.modules.feed_extended.databinding.FragmentVideoGalleryPageBinding
import ru.pelrorex.modules.utils.text.UrlNormalizer

class IndexVideoGalleryPageFragment : BaseFragment(R.layout.fragment_video_gallery_page) {

    @Inject
    lateinit var localeHolder: ILocaleHolder

    private val binding: FragmentVideoGalleryPageBinding by viewBinding(FragmentVideoGalleryPageBinding::bind)
    /**
     * Assigned only in newInstance and read when the view is created.
     */
    private var video: IndexVideo by argument()

    override fun inject(injector: Injector) {
        (injector.component() as ExtendedFeedComponent).inject(this)
    }

    override fun isContentScreen(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        super.onViewCreated(view, savedInstanceState)

        // Computed once per view creation, so the click listener reuses this value. The !! in the
        // listener means a null result fails on tap, not here.
        val normalizedVideoUrl = UrlNormalizer.normalize(video.link, localeHolder.getBaseUrl())
        videoFrame.setOnClickListener { LinkUtils.openInBrowser(requireActivity(), normalizedVideoUrl!!) }

        // The same drawable is shown while loading and on failure. DiskCacheStrategy.DATA caches
        // the fetched source data rather than resized results.
        GlideApp.with(requireContext())
            .load(video.imageThumb)
            .placeholder(R.drawable.img_placeholder)
            .error(R.drawable.img_placeholder)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .into(thumbnail)

        videoDescription.text = video.name
    }

    companion object {

        /**
         * Use this factory so that video is set before the fragment is shown.
         */
        fun newInstance(video: IndexVideo): IndexVideoGalleryPageFragment =
            IndexVideoGalleryPageFragment().apply {
                this.video = video
            }
    }
}
