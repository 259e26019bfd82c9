/*
 * Builds the World Cup calendar screen by passing a fixed tournament configuration to the match
 * center navigator, which creates the fragment itself. The only input that can change between
 * calls is the remote config's xG flag, which is read each time the calendar is created.
 */
package ru.pelrorex.modules.worldcup.utils

import androidx.fragment.app.Fragment

import java.time.LocalDate
import java.time.Month

import javax.inject.Inject

import ru.pelrorex.modules.core.api.model.bookmakers.BookmakerCoefsTarget
import ru.pelrorex.modules.core.applinks.TagApplinks
import ru.pelrorex.modules.core.navigator.MatchCenterConfig
import ru.pelrorex.modules.core.navigator.MatchCenterNavigator
import ru.pelrorex.modules.core.navigator.WorldCupNavigator
import ru.pelrorex.modules.core.util.TagTabId
import ru.pelrorex.modules.worldcup.config.remoteconfig.WorldCupRemoteConfig

class WorldCupNavigatorImpl @Inject constructor(
    private val matchCenterNavigator: MatchCenterNavigator,
    private val remoteConfig: WorldCupRemoteConfig
) : WorldCupNavigator {

    override fun createWorldCupCalendar(): Fragment {
        return matchCenterNavigator.createMatchCenterFragment(
            MatchCenterConfig(
                categoryId = 208L,
                tournamentIds = listOf("world_cup"),
                startDate = LocalDate.of(2022, Month.NOVEMBER, 20),
                endDate = LocalDate.of(2022, Month.DECEMBER, 18),
                xgEnabledByDefault = if (remoteConfig.isXgEnabled) null else false,
                coefsTarget = BookmakerCoefsTarget.TOURNAMENT_CALENDAR,
                appLink = TagApplinks.Tag(
                    type = TagApplinks.Type.TOURNAMENT,
                    id = TagTabId.CALENDAR,
                    tagId = 6479349L,
                )
            )
        )
    }
}
