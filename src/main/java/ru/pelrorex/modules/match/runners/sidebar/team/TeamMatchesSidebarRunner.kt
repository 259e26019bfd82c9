package ru.pelrorex.modules.match.runners.sidebar.team

import android.os.Bundle
import ru.pelrorex.modules.core.config.IRouter
import ru.pelrorex.modules.core.config.IRunner
import ru.pelrorex.modules.match.ui.fragments.TagCalendarFragment
import ru.pelrorex.modules.match.ui.fragments.TagCalendarParams

class TeamMatchesSidebarRunner(
    private val teamId: Long,
    private val teamTagId: Long,
    private val teamCategoryId: Long,
) : IRunner {

    /**
     * The data bundle is ignored; the calendar always opens for this team, as a sidebar screen.
     */
    override fun run(router: IRouter, data: Bundle?) {
        router.showFragment(TagCalendarFragment.newInstance(
            TagCalendarParams.Team(teamId, teamTagId, teamCategoryId),
            fromSidebar = true
        ))
    }
}
