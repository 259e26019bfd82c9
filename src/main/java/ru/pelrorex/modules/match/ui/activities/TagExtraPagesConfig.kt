/*
 * Describes extra tabs by their count, titles and fragments, and maps a tab path to its index.
 */
package ru.pelrorex.modules.match.ui.activities

import androidx.fragment.app.Fragment

interface TagExtraPagesConfig {

    fun getCount(): Int

    fun getTitles(): Array<String>

    fun getFragments(): Array<Fragment>

    fun getPageIndex(tabPath: String): Int

}
