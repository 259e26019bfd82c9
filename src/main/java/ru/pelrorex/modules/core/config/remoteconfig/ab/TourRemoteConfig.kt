package ru.pelrorex.modules.core.config.remoteconfig.ab

import javax.inject.Inject

import ru.pelrorex.modules.core.config.remoteconfig.IRemoteConfigInitializer
import ru.pelrorex.modules.core.config.remoteconfig.RemoteConfig

/**
 * Конфиг для экранов онбординга
 */
class TourRemoteConfig @Inject constructor(
        private val remoteConfig: RemoteConfig
) {

    /**
     * Reads the raw remote value on every call, so the result follows whatever the remote config
     * currently holds.
     */
    fun getOption(): Group = Group.getByName(remoteConfig.getString(KEY_TOUR_OPTION))

    sealed class Group {

        /** Онбординг включен */
        class NEW(val version: NewTourVersion) : Group()

        /** Онбординг выключен */
        object NONE : Group()

        companion object {

            /**
             * Получить группу по ключу.
             * Стоит обратить внимание, что если ключ не попадает ни под одну из групп, то по умолчанию будет выбран новый онбординг
             *
             * @param name идентификатор группы
             * @return требуемая группа
             */
            fun getByName(name: String) = when (name) {
                // Matching is exact and case-sensitive, unlike AbGroup.byName; any other spelling
                // falls to the V3 branch.
                KEY_TOUR_OPTION_NEW_V2 -> NEW(NewTourVersion.V2)
                KEY_TOUR_OPTION_NEW_V3 -> NEW(NewTourVersion.V3)
                KEY_TOUR_NONE -> NONE
                // По умолчанию - 3-я версия
                else -> NEW(NewTourVersion.V3)
            }
        }
    }

    /**
     * Версия нового онбординга
     */
    enum class NewTourVersion(val value: String) {
        V2("v2"),
        V3("v3")
    }

    /**
     * Регистратор свойств
     */
    object Initializer : IRemoteConfigInitializer {

        /**
         * The registered default is an empty string, which matches no key in getByName and so
         * yields NEW(V3), not NONE.
         */
        override val defaults: Map<String, Any> get() = mapOf(KEY_TOUR_OPTION to "")
    }

    companion object {

        /**
         * Remote key name; changing it detaches the app from existing experiment values and leaves
         * only the empty default.
         */
        private const val KEY_TOUR_OPTION = "ab_test_onboarding_2"

        private const val KEY_TOUR_OPTION_NEW_V2 = "new_onboarding_v2"

        private const val KEY_TOUR_OPTION_NEW_V3 = "new_onboarding_v3"

        private const val KEY_TOUR_NONE = "no_onboarding"
    }
}
