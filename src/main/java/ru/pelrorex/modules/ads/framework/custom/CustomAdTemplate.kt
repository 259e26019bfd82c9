package ru.pelrorex.modules.ads.framework.custom

enum class CustomAdTemplate {
    SUGGESTED_APPS, // мини-приложения
    FREE_CASTS, // бесплатные матчкасты
    BET_OF_DAY, // ставка дня
    BOOKMAKER_BONUS // бонус букмекера
}
