package ru.pelrorex.modules.ads.framework.customnative

import android.graphics.drawable.Drawable
import ru.pelrorex.modules.ads.framework.unite.AdNetwork
import ru.pelrorex.modules.ads.framework.unite.AdUnit

/**
 * One ad network's custom-native ad behind a common API; callers must call destroy when done.
 */
interface CustomNativeAd {

    /**
     * Получить уникальный идентификатор шаблона.
     */
    val template: CustomNativeAdTemplate

    /**
     * Получить источник рекламы.
     */
    val adNetwork: AdNetwork

    /**
     * Получить блок рекламы.
     */
    val adUnit: AdUnit

    /**
     * Произвести регистрацию события показа рекламы.
     */
    fun recordImpression()

    /**
     * Произвести регистрацию события нажатия по рекламе.
     *
     * @param assetType тип кликабельного элемента.
     */
    fun recordClick(assetType: String)

    /**
     * Получить объект [Drawable] с изображением элемента.
     *
     * @param assetName имя элемента.
     */
    fun getDrawable(assetName: String): Drawable?

    /**
     * Получить тектовое значение содержимого элемента.
     *
     * @param assetName имя элемента.
     */
    fun getText(assetName: String): CharSequence?

    /**
     * Освобождение ресурсов под занятые "нативной" рекламой.
     */
    fun destroy()
}
