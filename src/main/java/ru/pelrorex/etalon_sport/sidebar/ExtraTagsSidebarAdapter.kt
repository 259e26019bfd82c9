/*
 * Shows a configured list of extra tags as sidebar drawer items and opens a tag's details screen
 * when one is chosen. Construction starts loading: the inner DataSource first emits tags from a
 * SharedPreferences cache if that cache matches the app version and the configured tag ids. If the
 * cache does not match or is older than a day, it then fetches fresh info from TagRepository,
 * stores it and emits again. Each emission replaces the tag list and notifies the sidebar, whose
 * position callbacks index into that list.
 */
package ru.pelrorex.etalon_sport.sidebar

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle

import com.mikepenz.materialdrawer.model.AbstractDrawerItem

import dagger.Lazy
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import java.time.Duration
import java.time.Instant

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import ru.pelrorex.modules.core.config.MainRouter
import ru.pelrorex.modules.core.config.app.FunctionsConfig
import ru.pelrorex.modules.core.config.sidebar.SidebarAdapter
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarItemAdapterFactory
import ru.pelrorex.modules.core.ui.sidebar.CustomUrlPrimaryDrawerItem
import ru.pelrorex.modules.core.util.extensions.cancellable
import ru.pelrorex.modules.core.util.extensions.customNullable
import ru.pelrorex.modules.core.util.extensions.int
import ru.pelrorex.modules.core.util.extensions.long
import ru.pelrorex.modules.match.legacy.ui.sidebar.TagDrawerItem
import ru.pelrorex.modules.match.repository.TagRepository
import ru.pelrorex.modules.match.ui.activities.TagDetailsActivity
import ru.pelrorex.modules.storage.model.match.TagType

import timber.log.Timber

/**
 * Built through the assisted Factory, so only the SidebarItemConfig comes from the caller and the
 * other dependencies are injected.
 */
class ExtraTagsSidebarAdapter @AssistedInject constructor(
    @Assisted sidebarItemConfig: SidebarItemConfig,
    private val appContext: Context,
    private val coroutineScope: CoroutineScope,
    private val router: MainRouter,
    private val functionsConfig: FunctionsConfig,
    private val tagRepository: Lazy<TagRepository>,
    private val appVersion: Int
) : SidebarAdapter(sidebarItemConfig) {

    private val source by lazy { DataSource() }
    /**
     * Replaced as a whole on each emission, and it stays empty until the first emission arrives.
     */
    private var tags: List<TagItem> = emptyList()

    init {
        loadTags()
    }

    private fun loadTags() {
        // With no configured ids nothing is loaded and the item count stays zero.
        if (functionsConfig.extraSidebarTags.isEmpty()) return

        // Errors reaching this point are logged and end collection of the flow.
        source.getTags()
            .catch { Timber.e(it) }
            .onEach {
                tags = it
                // The cached list and then a fresh one may both arrive, so the sidebar can redraw
                // twice.
                notifyDataSetChange()
            }
            .launchIn(coroutineScope)
    }

    override fun getItemForPosition(context: Context?, position: Int, itemType: Int): AbstractDrawerItem<*, *> {
        val item = tags[position]
        return TagDrawerItem(5)
            .withName(item.name)
            .withSelectable(false)
            .withIcon(item.logo)
    }

    override fun getItemsCount(): Int = tags.size

    /**
     * All items share a single view type.
     */
    override fun getItemType(position: Int): Int = 0

    override fun onSidebarItemChosen(position: Int, bundle: Bundle?): Boolean {
        val tag = tags[position]

        // Tags without an id, or from this sport, open as simple tag pages
        val intent = if (tag.id > 0 && tag.sportId != 1044646560L) {
            // TagType.byId maps the stored integer type back to its enum.
            TagDetailsActivity.createTagIntent(router.context, tag.tagId, TagType.byId(tag.tagType))
        } else {
            TagDetailsActivity.createSimpleTagIntent(router.context, tag.tagId)
        }
        router.startActivity(intent)
        return false
    }

    override fun onSidebarItemChosenById(id: Long): Boolean {
        return false
    }

    companion object {}

    @AssistedFactory
    abstract class Factory : ISidebarItemAdapterFactory {

        override fun build(sidebarItemConfig: SidebarItemConfig, coroutineScope: CoroutineScope): ExtraTagsSidebarAdapter {
            return create(sidebarItemConfig)
        }

        abstract fun create(sidebarItemConfig: SidebarItemConfig): ExtraTagsSidebarAdapter
    }

    private inner class DataSource {
        /**
         * Private preferences file holding the last fetched list, when it was stored and for which
         * app version.
         */
        private val cache = appContext.getSharedPreferences("extra_sidebar_tags_info", Context.MODE_PRIVATE)

        private var tagsCache by cache.customNullable<List<TagItem>>("extra_sidebar_tags_cache")
        private var lastCacheTime by cache.long("extra_sidebar_tags_cache_time", -1L)
        private var lastCacheVersion by cache.int("extra_sidebar_tags_cache_version", -1)

        private fun needToRefresh(): Boolean {
            // With no stored time, the -1 default sits just before the epoch, so the gap is far
            // over one day and a refresh is requested.
            val from = Instant.ofEpochMilli(lastCacheTime)
            val to = Instant.now()
            return Duration.between(from, to) > Duration.ofDays(1)
        }

        fun getTags(): Flow<List<TagItem>> {
            return flow {
                val cached = tagsCache
                // Null when nothing is cached, which never equals the non-empty configured set, so
                // a missing cache counts as invalid.
                val cachedIds = cached?.map { it.tagId }?.toSet()
                val isCacheValid = appVersion == lastCacheVersion
                        && cachedIds == functionsConfig.extraSidebarTags.toSet()
                // Example: the same version and ids but stored two days ago give a valid cache
                // that is emitted first and then refreshed.
                val needToRefresh = !isCacheValid || needToRefresh()

                if (isCacheValid && !cached.isNullOrEmpty()) {
                    emit(cached)
                }

                // A valid cache younger than a day ends the flow here without any repository call.
                if (!needToRefresh) return@flow

                // A failed fetch emits nothing and leaves the stored cache as it was, so with an
                // invalid cache the sidebar stays empty.
                runCatching {
                    val ids = functionsConfig.extraSidebarTags.toList()
                    // Null entries in the repository result are dropped, so the list can hold
                    // fewer tags than were configured.
                    tagRepository.get().getTagsInfo(ids).values.filterNotNull().map { TagItem(it.id, it.tagId, it.name, it.bigLogo, it.tagType, it.sportId.toLong()) }
                }.cancellable()
                    .onSuccess {
                        // The time and version are stored together with the list so that the next
                        // load can judge it by both checks above.
                        tagsCache = it
                        lastCacheTime = System.currentTimeMillis()
                        lastCacheVersion = appVersion

                        emit(it)
                    }
            }
        }

    }

    /**
     * Instances of this class are what the preferences cache holds.
     */
    private data class TagItem(
        val id: Long,
        val tagId: Long,
        val name: String,
        val logo: String?,
        val tagType: Int,
        val sportId: Long
    )
}
