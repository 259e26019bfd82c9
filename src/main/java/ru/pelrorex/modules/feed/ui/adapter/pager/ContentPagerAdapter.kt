/*
 * Backs a legacy ViewPager with one content fragment per ItemParams entry, built by the injected
 * factory from the shared data source class, source params and comment id. Pages can be removed at
 * runtime. getItemPosition always returns POSITION_NONE, so after notifyDataSetChanged every
 * existing fragment is treated as stale and rebuilt for its new position.
 */
package ru.pelrorex.modules.feed.ui.adapter.pager

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import ru.pelrorex.modules.core.api.datasource.DataSource
import ru.pelrorex.modules.core.api.datasource.params.ItemParams
import ru.pelrorex.modules.core.api.datasource.params.list.ListParams
import ru.pelrorex.modules.core.api.datasource.params.source.SourceParams
import ru.pelrorex.modules.core.runners.content.IContentFragmentFactory
import ru.pelrorex.modules.feed.ui.fragments.AbstractContentFragment
import ru.pelrorex.modules.utils.ui.adapter.pager.ControllableFragmentStatePagerAdapter

class ContentPagerAdapter(
    fm: FragmentManager,
    private val contentFragmentFactory: IContentFragmentFactory,
    private val dataSourceClass: Class<out DataSource<SourceParams, ListParams>>,
    private val sourceParams: SourceParams,
    pagesParams: List<ItemParams>,
    private val commentId: String?
) : ControllableFragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Copied into a mutable list so deletePage can remove entries without touching the caller's
     * list.
     */
    private val pagesParams: MutableList<ItemParams> = pagesParams.toMutableList()

    override fun getFragmentForPosition(position: Int) : AbstractContentFragment {
        // The cast holds only while the factory returns AbstractContentFragment instances; any
        // other fragment type throws ClassCastException here.
        return super.getFragmentForPosition(position) as AbstractContentFragment
    }

    override fun getItem(position: Int): Fragment = contentFragmentFactory.build(dataSourceClass, sourceParams, pagesParams[position], commentId)

    override fun getCount() = pagesParams.size

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        super.destroyItem(container, position, obj)
    }

    override fun getItemPosition(obj: Any): Int {
        return POSITION_NONE
    }

    fun deletePage(position: Int) {
        pagesParams.removeAt(position)
        notifyDataSetChanged()
    }

}
