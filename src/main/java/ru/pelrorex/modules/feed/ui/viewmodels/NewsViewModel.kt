/*
 * Holds the news list screen's state for a catfish sticker ad. Building the view model starts the
 * load. The load runs only when ads are allowed and the sticker is enabled for the news list page,
 * and the loaded ad is published through stateFlow. A close click destroys and clears the ad, and
 * clearing the view model destroys the loader.
 */
package ru.pelrorex.modules.feed.ui.viewmodels

import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import android.content.Context
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import ru.pelrorex.modules.ads.custom.catfish.CatfishStickerAdModel
import ru.pelrorex.modules.ads.framework.unite.UniteAdLoader
import ru.pelrorex.modules.ads.framework.unite.item.UniteAdRequestItem
import ru.pelrorex.modules.core.ads.ShowAdHolder
import ru.pelrorex.modules.core.config.remoteconfig.AdsRemoteConfig
import ru.pelrorex.modules.core.config.remoteconfig.CatfishStickerPageType
import ru.pelrorex.modules.core.ui.viewmodels.BaseViewModel
import ru.pelrorex.modules.utils.extensions.logExceptionHandler

class NewsViewModel @AssistedInject constructor(
    private val context: Context,
    adLoaderFactory: UniteAdLoader.Factory,
    private val showAd: ShowAdHolder,
    private val adsRemoteConfig: AdsRemoteConfig,
    private val gson: Gson
) : BaseViewModel() {

    private val adLoader = adLoaderFactory.create(context, null)

    /**
     * Only this class writes the state, while observers get the read-only stateFlow view of it.
     */
    private val _stateFlow = MutableStateFlow(UiState())
    val stateFlow = _stateFlow.asStateFlow()

    init {
        loadCatfishStickerAd()
    }

    data class UiState(
        val catfishStickerAdItem: CatfishStickerAdModel? = null,
    )

    /**
     * Returns before launching when either check fails, so the ad stays null. A result that is not
     * a CatfishStickerAdModel, including null, is stored as null by the safe cast. A thrown error
     * goes to logExceptionHandler and leaves the state unchanged.
     */
    private fun loadCatfishStickerAd() {
        if (!showAd.get()) return
        if (!adsRemoteConfig.isCatfishStickerEnabled(listOf(CatfishStickerPageType.NewsList))) return
        viewModelScope.launch(logExceptionHandler) {
            val adItem = adLoader.loadAd(UniteAdRequestItem.CatfishSticker()) as? CatfishStickerAdModel
            _stateFlow.update { it.copy(catfishStickerAdItem = adItem) }
        }
    }

    fun onCloseCatfishStickerClick() {
        // Destroys the ad before dropping the reference; with no ad present the call only writes
        // null again.
        stateFlow.value.catfishStickerAdItem?.destroy()
        _stateFlow.update { it.copy(catfishStickerAdItem = null) }
    }

    override fun onCleared() {
        super.onCleared()
        // Releases the loader created at construction, once the view model is cleared.
        adLoader.destroy()
    }

    /**
     * There are no assisted parameters, so create() takes no arguments and every dependency comes
     * from injection.
     */
    @AssistedFactory
    interface Factory {
        fun create(): NewsViewModel
    }
}
