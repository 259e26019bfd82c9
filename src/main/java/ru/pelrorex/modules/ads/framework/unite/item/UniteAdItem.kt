package ru.pelrorex.modules.ads.framework.unite.item

/**
 * Implementations must drop their references in destroy so memory can be freed.
 */
interface UniteAdItem {
    /**
     *Уничтожить объект, удалить все ссылки для своевременной очистки памяти.
     */
    fun destroy()
}
