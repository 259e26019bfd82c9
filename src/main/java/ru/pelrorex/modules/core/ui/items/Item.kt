package ru.pelrorex.modules.core.ui.items

import android.view.View
import androidx.collection.ArrayMap
import ru.pelrorex.modules.core.R

/**
 * Базовый класс для элемента, укзаывается в адаптере
 */
abstract class Item {

    private var _extras: MutableMap<String, Any>? = null

    open val viewType: Int
        get() = 0

    open val timestamp: Long
        get() = 0L

    /**
     * Если значение не переопределено, но декорация отрасовывается не всегда
     * @return true декорация отрисовывается после вью-холдера
     * @return false декорация не отрисовывается после вью-холдера
     */
    open fun shouldDrawDecorationAfter() = true

    /**
     * Если значение не переопределено, но декорация отрасовывается не всегда
     * @return true декорация отрисовывается перед вью-холдером
     * @return false декорация не отрисовывается перед вью-холдером
     */
    open fun shouldDrawDecorationBefore() = true

    val extras: Map<String, Any>
        get() = _extras ?: emptyMap<String, Any>()

    protected fun setExtras(extras: Map<String, Any>) {
        // A mutable map passed in is stored as is and shared with the caller; other maps are
        // copied into an ArrayMap.
        _extras = (extras as? MutableMap<String, Any>)
                ?: ArrayMap<String, Any>().apply { putAll(extras) }
    }

    fun putExtra(key: String, value: Any) {
        ensureExtras()[key] = value
    }

    fun getExtra(key: String): Any? {
        return _extras?.get(key)
    }

    /**
     * The map is created lazily on the first put, so items without extras allocate nothing.
     */
    private fun ensureExtras(): MutableMap<String, Any> {
        return _extras ?: ArrayMap<String, Any>().also {
            _extras = it
        }
    }

    companion object {
        fun copyExtrasToView(item: Item, view: View) {
            // The tag is skipped only when both sides are empty; a recycled view holding old
            // extras is overwritten, with null if this item has none.
            if (item.extras.isNotEmpty() || view.getTag(R.id.tag_extras) != null) {
                view.setTag(R.id.tag_extras, item._extras)
            }
        }

        fun getExtrasFromView(view: View): Map<String, Any>? {
            // Returns null when the tag is absent or is not a map.
            return try {
                view.getTag(R.id.tag_extras) as Map<String, Any>?
            } catch (e: ClassCastException) {
                null
            }
        }
    }
}
