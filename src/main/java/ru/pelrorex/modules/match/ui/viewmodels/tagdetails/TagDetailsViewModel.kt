/*
 * Loads and exposes the details screen state for one tag, whose type and id come from the
 * SavedStateHandle. Loading starts from init and runs the repository's details call alongside the
 * custom-page call. It moves the state from Loading to either Ready or Error. The loaded
 * TagDetails is cached in a field, and favourite toggling depends on that cache. Toggling does
 * nothing until a load has succeeded.
 */
package ru.pelrorex.modules.match.ui.viewmodels.tagdetails

import androidx.annotation.DrawableRes
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import ru.pelrorex.modules.core.analytics.CoreEvents
import ru.pelrorex.modules.core.analytics.UserProperties
import ru.pelrorex.modules.core.analytics.core.Analytics
import ru.pelrorex.modules.core.favorites.tags.FavoriteTagsManager
import ru.pelrorex.modules.core.language.LanguageFeatures
import ru.pelrorex.modules.core.ui.viewmodels.BaseViewModel
import ru.pelrorex.modules.core.util.extensions.cancellable
import ru.pelrorex.modules.match.analytics.TagEvents
import ru.pelrorex.modules.match.api.model.TagCustomPageHeader
import ru.pelrorex.modules.match.repository.TagRepository
import ru.pelrorex.modules.match.repository.tagdetails.TagDetailsRepositoryFactory
import ru.pelrorex.modules.match.ui.model.tagdetails.TagDetails
import ru.pelrorex.modules.storage.model.match.TagType
import timber.log.Timber

class TagDetailsViewModel @AssistedInject constructor(
    repositoryFactory: TagDetailsRepositoryFactory,
    private val tagRepository: TagRepository,
    private val favTagManager: FavoriteTagsManager,
    private val languageFeatures: LanguageFeatures,
    private val analytics: Analytics,
    @Assisted private val savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    companion object {
        const val EXTRA_ID = "EXTRA_ID"
        const val EXTRA_TAG_TYPE = "EXTRA_TAG_TYPE"
        const val EXTRA_TOURNAMENT_BY_TAG = "EXTRA_TOURNAMENT_BY_TAG"
    }

    sealed class State {
        object Error : State()
        class Loading(@DrawableRes val defaultLogoResId: Int, @DrawableRes val defaultBgResId: Int?) : State()
        class Ready(val details: TagDetails, val customPages: List<TagCustomPageHeader>) : State()
    }

    // Provided via Assisted Injection
    val tagType: TagType = savedStateHandle.get<TagType>(EXTRA_TAG_TYPE)!!
    /**
     * The id is read as Number and converted, so either an Int or a Long stored under EXTRA_ID
     * works.
     */
    val id: Long = savedStateHandle.get<Number>(EXTRA_ID)!!.toLong()

    /**
     * The details repository is built for this tag type, and it also supplies the default logo and
     * background shown while loading.
     */
    private val repository = repositoryFactory.create(tagType)
    private var tagDetails: TagDetails? = null

    private val _stateFlow = MutableStateFlow<State?>(null)
    /**
     * The flow starts as null and is filtered, so collectors get nothing until load() publishes
     * Loading.
     */
    val stateFlow = _stateFlow.filterNotNull()

    private val _favoriteState = MutableStateFlow(false)
    val favoriteState = _favoriteState.asStateFlow()

    /**
     * Reports 0 until a load has succeeded.
     */
    val tagId: Long get() = tagDetails?.tagId ?: 0L

    init {
        load()
    }

    private fun load() {
        val byTag = when (tagType) {
            // Only tournaments read EXTRA_TOURNAMENT_BY_TAG, and a missing value counts as true;
            // every other type always loads by tag.
            TagType.TOURNAMENT -> savedStateHandle.get<Boolean>(EXTRA_TOURNAMENT_BY_TAG) ?: true
            else -> true
        }
        // Any exception that reaches the launched coroutine, including one from the details
        // request, is logged and turns the screen state into Error.
        val handler = CoroutineExceptionHandler { _, e ->
            Timber.e(e)
            _stateFlow.value = State.Error
        }
        viewModelScope.launch(handler) {
            _stateFlow.value = State.Loading(repository.defaultLogoResId, repository.defaultBgResId)

            // The supervisor scope stops a failing custom-page request from cancelling the details
            // request, but a failing details await still ends the whole load.
            supervisorScope {
                val detailsDeferred = async { repository.getDetails(id, byTag) }
                val customPagesDeferred = async {
                    // No custom-page request is made when loading is not by tag or the language
                    // does not support the content.
                    if (!byTag || !languageFeatures.isContentSupported()) {
                        emptyList<TagCustomPageHeader>()
                    } else {
                        tagRepository.getCustomPages(id)
                    }
                }

                val details = detailsDeferred.await()
                // Custom pages are optional: a failure falls back to an empty list
                val customPages = runCatching {
                    customPagesDeferred.await()
                }.cancellable().getOrDefault(emptyList())

                // The favourite flag is set before Ready is published, so the screen shows the
                // correct favourite state as soon as the details appear.
                _favoriteState.value = favTagManager.isTagFavorite(details.tagId)
                _stateFlow.value = State.Ready(details, customPages)
                tagDetails = details
            }
        }
    }

    fun retry() {
        load()
    }

    fun onToggleFavoriteClick(fromDiscovery: Boolean) {
        // A click before the details have loaded is ignored.
        val details = tagDetails ?: return
        val favorite = repository.createFavorite(details)
        viewModelScope.launch {
            try {
                val isFavorite = favTagManager.toggle(favorite)
                _favoriteState.value = isFavorite

                analytics.track(CoreEvents.AddTagToFavorites(tagType, favorite.objectId), analytics.lastAppLink)
                analytics.track(analytics.lastAppLink) {
                    TagEvents.Subscribe(favorite.tagId, tagType, isFavorite, fromDiscovery)
                }

                val tagsCount = favTagManager.getTagsCount()
                analytics.trackProperty(UserProperties.FAVORITES_COUNT, tagsCount)
            } catch (ex: Exception) {
                // On the JVM the coroutine CancellationException is this same class, so
                // cancellation when the ViewModel is cleared is not logged.
                if (ex !is CancellationException) {
                    Timber.e(ex)
                }
            }
        }
    }

    @AssistedFactory
    interface Factory {
        /**
         * Only the SavedStateHandle is passed in at creation time, and the other dependencies are
         * injected.
         */
        fun create(savedStateHandle: SavedStateHandle): TagDetailsViewModel
    }
}
