package ru.pelrorex.modules.ads.framework.unite.special

/**
 * Values are placed in a map from the builder; absent keys mean the field was empty or unset.
 */
enum class SpecialTargetingKey {
    /** Экран. Параметр-константа: apps */
    SCREEN,
    /** Проект. Код страны в нижнем регистре */
    SITE,
    /** Тип раздела */
    SECTION_TYPE,
    /**
     * Тип страницы. Возможные значения:
     * - news
     * - article
     */
    PAGE_TYPE,
    /** Идентификатор текущей страницы. Например: 123 */
    PAGE_ID,
    /** Название вида спорта или "others" */
    SPORT_NAME,
    /** Тэги */
    TAGS,
    /** Название блога */
    BLOG_WEBNAME,
    /** Признак авторизации */
    USER_REGISTERED,
    /** Группа пользователей */
    USER_GROUP,
    /** Версия приложения. Например: 5.11.2 */
    APP_VERSION
}
