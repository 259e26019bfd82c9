package ru.pelrorex.modules.match.ui.items

import ru.pelrorex.modules.match.legacy.ui.items.match.MatchViewItem

/**
 * Блок объединяющий в себе информацию и ссылки для кнопок ПРИНЕСЕННЫЕ ПОБЕДОЙ и СТАВКА
 */
class WinlineBlockItem : MatchViewItem(INT_TYPE) {

    var coefs: CoefsData? = null
    var provided: WinlineBlockData? = null
    var win: WinlineBlockData? = null
    var bet: WinlineBlockData? = null

    /**
     * Shown only when win or bet is missing, and only once both the provided block and the
     * coefficients are loaded.
     */
    val showProvided: Boolean
        get() = (win == null || bet == null) && provided != null && coefs != null

    /**
     * True once any of coefs, win or bet is set; provided alone does not count.
     */
    val isLoaded: Boolean
        get() = coefs != null || win != null || bet != null

    /**
     * The image argument is not kept as a property, so callers cannot read it back.
     */
    class WinlineBlockData(val url: String, val name: String = "", image: String = "")
    /**
     * Блок данных для кнопок ПРИНЕСЕННЫЕ ПОБЕДОЙ и СТАВКА
     * @param url ссылка
     * @param name текст на кнопке
     * @param image картинка для кнопки
     */

    class CoefsData(val url: String, val coef1stTeam: String, val coefDraw: String, val coef2ndTeam: String)
    /**
     * Блок данных свертанный под коэфициенты
     * @param url ссылка
     * @param coef1stTeam коэфициент на первую команду
     * @param coefDraw коэфициент на ничью
     * @param coef2ndTeam коэфициент на вторую команду
     */

    companion object {
        private const val INT_TYPE = 4
    }

}
