/*
 * Supplies the two Olympics pages of a tag screen: their titles, their fragments and the page an
 * app link should open on. Index 0 is medals and index 1 is schedule in every method, so the
 * arrays, getPageIndex and getCount must stay in step.
 */
package ru.pelrorex.modules.olympics.ui

import android.content.Context

import androidx.fragment.app.Fragment

import javax.inject.Inject

import ru.pelrorex.modules.core.applinks.AppLink
import ru.pelrorex.modules.core.applinks.AppLinkHost
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.ui.activities.TagCustomPagesProvider
import ru.pelrorex.modules.olympics.ui.fragments.OlympicsMedalsFragment
import ru.pelrorex.modules.olympics.ui.fragments.OlympicsScheduleFragment

class OlympicsTagCustomPagesProvider @Inject constructor(
    private val context: Context
) : TagCustomPagesProvider {

    override fun getTitles(): Array<String> {
        return arrayOf(
            context.getString(R.string.tab_olympics_medals),
            context.getString(R.string.tab_olympics_calendar)
        )
    }

    override fun getFragments(): Array<Fragment> {
        // New fragment instances are created on every call.
        return arrayOf(
            OlympicsMedalsFragment(),
            OlympicsScheduleFragment.newInstance()
        )
    }

    override fun getPageIndex(appLink: AppLink): Int {
        return when (appLink.host) {
            AppLinkHost.OLYMPICS_MEDALS -> 0
            AppLinkHost.OLYMPICS_SCHEDULE -> 1
            else -> -1
        }
    }

    override fun getCount(): Int {
        return 2
    }
}
