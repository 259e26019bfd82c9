package ru.pelrorex.modules.ads.framework.unite

/**
 * Ad placements. A request item names one of these, and loaded banners are tagged with it. CUSTOM
 * takes its parameters from a server object instead of fixed settings.
 */
enum class AdUnit {

    BANNER, // Основное расположение на страницах новостей, новости с тегами и фичах
    BANNER_STR_BODY, // первый баннер в тексте страниц новостей, новости с тегами и фичах
    BANNER_MATCH_CENTER, // Основное расположение в матч-центре
    BANNER_MATCH_CENTER_TOP, // Верхний баннер в новостях матч-центра

    BANNER_NEWS, // Основное расположение в общих лентах (вместо нативной рекламы)

    NATIVE_BIG, // Большая нативная реклама
    NATIVE_SMALL, // Маленькая нативная реклама
    NATIVE_STR_BODY, // Первый баннер на страницах новостей, новости с тегами и фичах

    FULLSCREEN, // полноэкранная реклама

    BRANDING, // Брендирование на страницах новостей
    POSTSCRIPT, // Постскриптум на страницах новостей
    CATFISH_STICKER, // Рекламный стикер (catfish)

    CUSTOM // Для более сложных рекламных блоков, параметры которых задаются с сервера через
    // специальный объект.
}
