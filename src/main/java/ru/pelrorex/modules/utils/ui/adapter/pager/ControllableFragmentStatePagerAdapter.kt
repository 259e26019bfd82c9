package ru.pelrorex.modules.utils.ui.adapter.pager

import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * State pager adapter that keeps hold of the pages it has made, so the pager's owner can reach
 * the fragment shown at a position.
 */
abstract class ControllableFragmentStatePagerAdapter(
    fm: FragmentManager,
    behavior: Int
) : FragmentStatePagerAdapter(fm, behavior) {

    private val pages = SparseArray<Fragment>()

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position) as Fragment
        pages.put(position, fragment)
        return fragment
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        pages.remove(position)
        super.destroyItem(container, position, obj)
    }

    /**
     * The page made for [position], or null while the pager holds none there.
     */
    open fun getFragmentForPosition(position: Int): Fragment? = pages.get(position)
}
