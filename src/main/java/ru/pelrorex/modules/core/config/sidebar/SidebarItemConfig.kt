package ru.pelrorex.modules.core.config.sidebar

import com.google.gson.annotations.SerializedName

import ru.pelrorex.modules.core.config.IRunner
import ru.pelrorex.modules.utils.text.StringUtils

/**
 * Filled by Gson from JSON; private setters keep parsed fields read-only, while runnerClass and
 * adapterClass stay writable so they can be resolved after parsing.
 */
class SidebarItemConfig {

    /** Идентификатор элемента */
    var id: Long = 0
        /**
         * Without a JSON value, id stays 0 and type stays STATIC.
         */
        private set

    /** Тип элемента */
    var type: Type = Type.STATIC
        private set

    /** Является ли данный элемент выбираемым */
    @SerializedName("selectable")
    var isSelectable = true
        private set

    /** Флаг, отображает дефолтный ли это младший индекс */
    @SerializedName("default")
    var isDefaultItem = false
        private set

    /** Строка, алиас runner-а */
    @SerializedName("runner")
    var runnerName: String? = null
        private set

    /** runner, реализующий логику перехода в соответствующую секцию */
    var runnerClass: IRunner? = null

    /** Строка, алиас адаптера */
    @SerializedName("adapter")
    var adapterName: String? = null
        private set

    /** Адаптер, предоставляющий данные для младшего индекса */
    var adapterClass: SidebarAdapter? = null

    var data: String? = null
        private set

    /** Дополнительные данные */
    var info: SidebarConfigInfo? = null
        private set

    /** Возможность обработать указанный алиас runner-а или адаптера */
    fun canHandle(action: String) = hasRunner() && runnerName == action || hasAdapter() && adapterName == action

    /**
     * A null or empty alias counts as absent, so canHandle never matches an empty action against a
     * missing runner.
     */
    fun hasRunner() = !StringUtils.emptyOrNull(runnerName)

    fun hasAdapter() = !StringUtils.emptyOrNull(adapterName)

    fun hasInfo() = info != null

    /** Тип элемента */
    enum class Type {
        /** Простой младший индекс (можно установить, что это младший индекс по-умолчанию) */
        @SerializedName("static")
        STATIC,

        /** Младший индекс, позволяющий задавать произвольное количество дополнительных позиций */
        @SerializedName("dynamic")
        DYNAMIC,

        /** Декорация, выступающая как разделитель */
        @SerializedName("decoration/divider")
        DIVIDER,

        /** Декорация, выступающая как отступ */
        @SerializedName("decoration/spacing")
        SPACING,

        /** Кастомный объект */
        @SerializedName("custom/invaluable_league")
        INVALUABLE_LEAGUE
    }
}
