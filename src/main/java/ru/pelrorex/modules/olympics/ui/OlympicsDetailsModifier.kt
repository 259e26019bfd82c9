/*
 * Adds Olympics pages to a tag details screen: a team page, a medals page and a schedule page,
 * along with their tab titles. A single config object is built on first use and then reused. Its
 * titles, fragments and page count are all worked out again on each call. All three return nothing
 * when language content support is off, so the three always agree.
 */
package ru.pelrorex.modules.olympics.ui

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import ru.pelrorex.modules.core.config.app.ILocaleHolder
import ru.pelrorex.modules.core.entities.Countries
import ru.pelrorex.modules.core.language.LanguageFeatures
import ru.pelrorex.modules.core.repositories.model.GeoCountry
import ru.pelrorex.modules.core.util.ResourceManager
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.ui.activities.TagDetailsModifier
import ru.pelrorex.modules.match.ui.activities.TagExtraPagesConfig
import ru.pelrorex.modules.olympics.ui.fragments.OlympicsMedalsFragment
import ru.pelrorex.modules.olympics.ui.fragments.OlympicsScheduleFragment
import ru.pelrorex.modules.olympics.ui.fragments.OlympicsTeamFragment

class OlympicsDetailsModifier @Inject constructor(
        private val context: Context,
        private val localeHolder: ILocaleHolder,
        private val resourceManager: ResourceManager,
        private val languageFeatures: LanguageFeatures
) : TagDetailsModifier {

    /**
     * Built on first access and then returned by every getExtraPagesConfig call. Nothing inside is
     * cached, so a change in content support or in the locale country shows on the next call.
     */
    private val pagesConfig: TagExtraPagesConfig by lazy {
        object : TagExtraPagesConfig {

            override fun getTitles(): Array<String> {
                if (!languageFeatures.isContentSupported()) return emptyArray()
                return Array(3) { "" }.apply {
                    // Slot order must match getFragments and getPageIndex: 0 is the team page, 1
                    // is medals and 2 is the schedule. For example, a locale country with id 0
                    // gets the Russia title here.
                    this[0] = resourceManager.getString(Countries.get(myCountry.id).nameResId)
                    this[1] = context.getString(R.string.tab_olympics_medals)
                    this[2] = context.getString(R.string.tab_olympics_calendar)
                }
            }

            override fun getFragments(): Array<Fragment> {
                if (!languageFeatures.isContentSupported()) return emptyArray()
                // Each call creates new fragment instances. The team fragment gets the locale
                // country id, or Russia's id when that id is not positive.
                return arrayOf(
                        OlympicsTeamFragment.create((localeHolder.country.takeIf { it.id > 0 } ?: GeoCountry.RU).id),
                        OlympicsMedalsFragment(),
                        OlympicsScheduleFragment.newInstance()
                )
            }

            /**
             * Kept equal to the length of both arrays above: 3 when content is supported,
             * otherwise 0.
             */
            override fun getCount(): Int = if (languageFeatures.isContentSupported()) 3 else 0

            /**
             * Maps a tab path to a page slot. Any other path, including one meant for the team
             * page, gives -1.
             */
            override fun getPageIndex(tabPath: String) = when (tabPath) {
                "medals" -> 1
                "fixtures" -> 2
                else -> -1
            }

            // Falls back to Russia when the locale has no valid country
            private val myCountry: GeoCountry
                get() = localeHolder.country.takeIf { it.id > 0 } ?: GeoCountry.RU
        }
    }

    override fun getExtraPagesConfig() = pagesConfig

    /**
     * This modifier only adds pages and reports discovery as not showing for every activity and
     * id.
     */
    override fun isDiscoveryShowing(activity: FragmentActivity, id: Int) = false

    companion object
}
