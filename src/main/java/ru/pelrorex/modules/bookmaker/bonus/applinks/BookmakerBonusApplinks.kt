/*
 * Holds the app link that opens the bonus section.
 */
package ru.pelrorex.modules.bookmaker.bonus.applinks

import kotlin.LazyThreadSafetyMode
import ru.pelrorex.modules.core.applinks.core.AppLink

object BookmakerBonusApplinks {

    /**
     * "betting_bonuses" is the authority that BookmakerBonusAppLinkProcessor matches on.
     */
    val bonuses: AppLink by lazy(LazyThreadSafetyMode.NONE) { AppLink("betting_bonuses") }
}
