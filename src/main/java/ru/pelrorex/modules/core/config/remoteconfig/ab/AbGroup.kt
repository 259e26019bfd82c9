package ru.pelrorex.modules.core.config.remoteconfig.ab

/**
 * Группа A/B теста
 */
enum class AbGroup(val value: String) {

    // Основное значение. Используется для всех тестов в качестве дефолтного, либо когда тест недоступен.
    // Базовое значение берется из настроек теста. Зачастую оно тождественно контрольному, но бывают разные варианты.
    BASE("base"),

    // Контрольное значение. Используется в тест-гипотезе как контрольное.
    CONTROL("control"),

    // Тестовое значение. Используется в тест-гипотезе как тестовое.
    TEST("test");

    companion object {

        /**
         * Найти группу по алиасу
         *
         * @param name - алиас группы
         * @return matched [AbGroup]  or [AbGroup.BASE]if group not found
         */
        fun byName(name: String): AbGroup {
            // Matching ignores case, so "Test" and "TEST" both map to TEST; an empty or unknown
            // alias falls through to BASE rather than failing.
            for (abGroup in values()) {
                if (name.equals(abGroup.value, ignoreCase = true)) {
                    return abGroup
                }
            }
            // BASE is the fallback for any unmatched name, so a misspelled group silently behaves
            // as the default.
            return BASE
        }
    }
}
