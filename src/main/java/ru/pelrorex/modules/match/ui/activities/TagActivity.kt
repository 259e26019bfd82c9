/*
 * Shows one tag's screen: a collapsing header with logo, name and flag icons above an embedded tag
 * feed, plus a star control that adds or removes the tag from favorites. The tag id arrives as an
 * intent extra, and load() fetches the tag, syncs any stored favorite record, then fills the
 * header. Favorite state lives in isFavorite and is shown either by the floating button or, when
 * no button exists, by menu items. Both paths go through addToFavorites and removeFromFavorites,
 * which update the UI at once and persist in a coroutine.
 */
package ru.pelrorex.modules.match.ui.activities

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import de.hdodenhof.circleimageview.CircleImageView
import javax.inject.Inject
import ru.pelrorex.modules.core.analytics.UserProperties
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.favorites.FavoritesManager
import ru.pelrorex.modules.core.ui.activities.ToolbarActivity
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.ui.view.text.RichTextView
import ru.pelrorex.modules.feed.extended.ui.fragments.TagFeedFragment
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.core.api.model.TagInfo
import ru.pelrorex.modules.match.di.components.MatchComponent
import ru.pelrorex.modules.match.legacy.ui.builders.SubscribeAnimatorBuilder
import ru.pelrorex.modules.match.legacy.ui.util.FavoriteFABBehavior
import ru.pelrorex.modules.match.legacy.util.AssetHelper
import ru.pelrorex.modules.match.repository.TagRepository
import ru.pelrorex.modules.storage.model.match.Favorite
import ru.pelrorex.modules.utils.DevUtils
import ru.pelrorex.modules.utils.DrawableUtils
import kotlinx.coroutines.launch
import timber.log.Timber

class TagActivity : ToolbarActivity() {
    @Inject
    lateinit var tagRepository: TagRepository
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var assetHelper: AssetHelper
    @Inject
    lateinit var favManager: FavoritesManager
    @Inject
    lateinit var appConfig: ApplicationConfig
    /**
     * Zero means no valid id was passed, since onCreate reads the extra with a default of 0.
     */
    private var tagId: Long = 0
    /**
     * Both animators are built on first use and reused on later toggles.
     */
    private var subscribeAnimator: Animator? = null
    private var unsubscribeAnimator: Animator? = null
    /**
     * Set only in onTagLoaded, and used as the record that add and remove operations persist.
     */
    private var favorite: Favorite? = null
    /**
     * True when the menu may show favorite actions: when there is no button, or when the button
     * behavior reports the list is scrolled down.
     */
    private var showOptionsMenu: Boolean = false
    private var dataLoaded: Boolean = false
    private var isFavorite: Boolean = false
    /**
     * Stays -1 until the first offset event, which caches the app bar's total scroll range.
     */
    private var scrollRange = -1
    private var isShow = true
    private var defaultStarColor = Color.WHITE
    private var activeStarColor: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_universal_tag)
        setDisplayTitleEnabled(false)

        tagId = intent.getLongExtra("extra_tag_id", 0)
        if (tagId > 0) {
            load()
        } else {
            DevUtils.errorHere("No valid tagId provided!")
        }

        // The title shows only when the header is fully collapsed. For example, with a range of
        // 300 an offset of -300 gives 0 and shows it, and any other offset hides it once.
        appBar?.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (scrollRange == -1) {
                scrollRange = appBarLayout.totalScrollRange
            }
            if (scrollRange + verticalOffset == 0) {
                setDisplayTitleEnabled(true)
                isShow = true
            } else if (isShow) {
                setDisplayTitleEnabled(false)
                isShow = false
            }
        }

        // The feed is added whether or not the tag id is valid.
        val feedFragment = TagFeedFragment.newInstance(tagId, link = null, isStandalone = false)
        activeStarColor = ContextCompat.getColor(this, R.color.star_yellow)
        supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, feedFragment)
                .commit()

    }

    /**
     * setContentView triggers this, so the button and its behavior are wired before onCreate goes
     * on. Outside the matching config, fab keeps whatever the base class set.
     */
    override fun onContentChanged() {
        super.onContentChanged()
        if (ApplicationConfig.isFlagmanOrTribuna(config)) {
            fab = findViewById(R.id.fab)
        }
        showOptionsMenu = fab == null
        if (fab != null) {
            val params = fab!!.layoutParams as CoordinatorLayout.LayoutParams
            val behavior = FavoriteFABBehavior()
            behavior.setCallback(behaviorCallback)
            params.behavior = behavior
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Menu items appear only after the tag has loaded, so initMenu has an accurate isFavorite
        // to show.
        if (ApplicationConfig.isFlagmanOrTribuna(config) && showOptionsMenu && dataLoaded) {
            menuInflater.inflate(R.menu.favorite_actions, menu)
            initMenu(menu)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_add_to_favorites) {
            addToFavorites()
            return true
        }
        if (item.itemId == R.id.menu_remove_from_favorites) {
            removeFromFavorites()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun initMenu(menu: Menu) {
        // Exactly one of the two items is visible, the one that flips the current state.
        val addItem = menu.findItem(R.id.menu_add_to_favorites)
        val removeItem = menu.findItem(R.id.menu_remove_from_favorites)
        addItem.isVisible = !isFavorite
        removeItem.isVisible = isFavorite
    }

    private fun load() {
        lifecycleScope.launch {
            // updateFavData runs before onTagLoaded, so the button and menu reflect stored state
            // before the header is filled. Any exception from either call goes to onTagLoadFailed.
            runCatching { tagRepository.getTag(tagId).also { updateFavData(it) } }
                    .onSuccess { onTagLoaded(it) }
                    .onFailure { onTagLoadFailed(it) }
        }
    }

    private suspend fun updateFavData(tagInfo: TagInfo) {
        // A non-null result means the tag is already saved, and that saved record is refreshed
        // with the loaded data below.
        val favorite = favManager.getTag(tagInfo.tagId)
        isFavorite = favorite != null
        // Flag ids are copied into the stored record so it matches the server's current flags.
        val ids = tagInfo.flag.asSequence().map { it.id }.toList().toIntArray()
        initFAB()

        favorite?.let {
            it.imageUrl = tagInfo.bigLogo
            it.name = tagInfo.name
            it.flagIds = ids
            it.type = tagInfo.tagType
            favManager.updateAll(listOf(it))
        }
        invalidateOptionsMenu()
    }

    private fun onTagLoaded(tagInfo: TagInfo) {
        dataLoaded = true
        val url = tagInfo.bigLogo
        val logo: ImageView = findViewById(R.id.headerLogo)
        imageLoader.loadTagLogo(url, logo, R.drawable.team_logo_circle_placeholder)
        bindFlags(tagInfo)

        val title: RichTextView = findViewById(R.id.headerTitle)
        title.text = tagInfo.name
        super.setTitle(tagInfo.name)

        // This record has no flag ids, unlike the stored one refreshed in updateFavData.
        val favorite = Favorite()
        favorite.type = tagInfo.tagType
        favorite.tagId = tagInfo.tagId
        favorite.imageUrl = tagInfo.bigLogo
        favorite.name = tagInfo.name
        this.favorite = favorite
    }

    private fun initFAB() {
        fab?.let {
            // In the matching config, a stored favorite starts tinted active without animation.
            // Other configs hide the button entirely.
            if (ApplicationConfig.isFlagmanOrTribuna(config)) {
                if (isFavorite) {
                    DrawableUtils.setColor(it, activeStarColor)
                }
                it.setOnClickListener(fabClickListener)
                it.show()
            } else {
                it.hide()
            }
        }
    }

    private fun updateFAB() {
        if (fab != null) {
            // Animates toward the state isFavorite now holds, so callers must set isFavorite
            // first.
            val animator = if (isFavorite) getSubscribeAnimator() else getUnsubscribeAnimator()
            animator?.start()
        }
    }

    private fun getSubscribeAnimator(): Animator? {
        if (subscribeAnimator == null) {
            subscribeAnimator = SubscribeAnimatorBuilder.build(fab, defaultStarColor, activeStarColor)
        }

        return subscribeAnimator
    }

    private fun getUnsubscribeAnimator(): Animator? {
        if (unsubscribeAnimator == null) {
            // Colors run from active back to default, the reverse of the subscribe animator.
            unsubscribeAnimator = SubscribeAnimatorBuilder.build(fab, activeStarColor, defaultStarColor)

            unsubscribeAnimator?.let {
                it.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // Clearing the filter once the animation ends leaves the drawable's own
                        // colors.
                        fab?.drawable?.colorFilter = null
                    }
                })
            }
        }

        return unsubscribeAnimator
    }

    private fun addToFavorites() {
        // Reads the count synchronously before saving, so the tracked property is the expected
        // count after adding, e.g. 4 stored gives 5.
        val favoritesCount = favManager.getTagsCountBlocking()
        analytics.trackProperty(UserProperties.FAVORITES_COUNT, favoritesCount + 1)
        // UI state flips before the save finishes. A failed save is only logged, and the state is
        // not rolled back.
        isFavorite = true
        updateFAB()
        invalidateOptionsMenu()
        lifecycleScope.launch {
            runCatching { favManager.add(favorite!!) }
                    .onSuccess { Timber.d("added to favourite") }
                    .onFailure { Timber.e(it) }
        }
    }

    private fun removeFromFavorites() {
        // Same as adding, but the tracked value is the count minus one, e.g. 4 stored gives 3.
        val favoritesCount = favManager.getTagsCountBlocking()
        analytics.trackProperty(UserProperties.FAVORITES_COUNT, favoritesCount - 1)
        isFavorite = false
        updateFAB()
        invalidateOptionsMenu()
        lifecycleScope.launch {
            runCatching { favManager.remove(favorite!!) }
                    .onSuccess { Timber.d("Removed to favourite") }
                    .onFailure { Timber.e(it) }
        }
    }

    private fun onTagLoadFailed(it: Throwable) {
        Timber.e(it)
    }

    private fun bindFlags(tagInfo: TagInfo) {
        // With no flags, neither the header row nor the first child's width changes.
        if (tagInfo.flag.isEmpty()) return

        val flags = tagInfo.flag
        val resources = resources

        val flagSize = resources.getDimensionPixelSize(R.dimen.header_flag_size)
        // Each added flag takes its own size plus one divider, e.g. 24 px plus 4 px gives 28 px
        // per flag.
        val itemSize = flagSize + resources.getDimensionPixelOffset(R.dimen.header_flag_divider_width)

        // The first child is widened by one item for every flag appended after it
        val toolbarFlag = findViewById<LinearLayout>(R.id.headerFlags).getChildAt(0)
        val params = toolbarFlag.layoutParams

        for (flag in flags) {
            val bitmap = assetHelper.readFlag(flag.id)
            // Flags whose bitmap cannot be read are skipped and do not widen the first child.
            if (bitmap != null) {
                val imageView = CircleImageView(this)
                imageView.setImageBitmap(bitmap)
                findViewById<LinearLayout>(R.id.headerFlags).addView(imageView, ViewGroup.LayoutParams(flagSize, flagSize))
                // Mutates the existing params object, so the width grows by itemSize per drawn
                // flag, e.g. two of three readable flags add 56 px.
                params.width += itemSize
            }
        }
    }

    override fun inject(injector: Injector) {
        // Assumes the injector's component is a MatchComponent, and the cast throws otherwise.
        val matchComponent = injector.component() as MatchComponent
        matchComponent.inject(this)
    }

    private val behaviorCallback = object : FavoriteFABBehavior.Callback {
        override fun invalidateOptionsMenu(isScrolledDown: Boolean) {
            // Menu actions replace the button as the star control while scrolled down.
            showOptionsMenu = isScrolledDown
            this@TagActivity.invalidateOptionsMenu()
        }

    }

    private val fabClickListener = View.OnClickListener {
        // The click toggles the current state, so it always does the opposite of isFavorite.
        if (isFavorite) {
            removeFromFavorites()
        } else {
            addToFavorites()
        }
    }

    companion object {

        fun start(ctx: Context, tagId: Long) {
            // Always opens with fromPush left false.
            val intent = createIntent(ctx, tagId)
            ctx.startActivity(intent)
        }

        @JvmStatic
        fun createIntent(ctx: Context, tagId: Long, fromPush: Boolean = false): Intent {
            val intent = Intent(ctx, TagActivity::class.java)
            // Uses the same key that onCreate reads, so the two must stay in sync.
            intent.putExtra("extra_tag_id", tagId)
            if (fromPush) {
                setFromPush(intent)
            }
            return intent
        }
    }
}
