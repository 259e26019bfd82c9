/*
 * Shows a sidebar header: a search button whose visibility comes from a config, plus one drawer
 * item rendered as clickable content. The search click listener is set once in init and reads the
 * stored callback on each click, so that callback can be replaced or cleared at any time. Content
 * and its click callback may be set in either order, because setContent reapplies the stored
 * callback to each newly built view.
 */
package ru.pelrorex.modules.core.ui.sidebar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.updatePadding
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.config.sidebar.SidebarHeaderConfig
import ru.pelrorex.modules.core.databinding.ViewSidebarHeaderBinding

class SidebarHeader @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = ViewSidebarHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    private var content: View? = null

    private var headerConfig: SidebarHeaderConfig? = null

    private var onSearchCallback: (() -> Unit)? = null

    private var onContentClickCallback: (() -> Unit)? = null

    init {
        binding.sidebarSearchBtn.setOnClickListener { onSearchCallback?.invoke() }
    }

    fun initWithConfig(headerConfig: SidebarHeaderConfig) {
        this.headerConfig = headerConfig

        binding.sidebarSearchBtn.visibility = if (headerConfig.isShowSearch) View.VISIBLE else View.GONE
    }

    fun setOnSearchCallback(onSearchCallback: (() -> Unit)?) {
        this.onSearchCallback = onSearchCallback
    }

    fun setContent(item: PrimaryDrawerItem?) {
        // Old content is removed first, so passing null leaves the container empty and drops the
        // click target.
        binding.contentContainer.removeAllViews()
        content = null
        if (item != null) {
            val viewHolder = item.getViewHolder(binding.contentContainer)
            item.bindView(viewHolder, emptyList<Any>())
            with(viewHolder.itemView) {
                updatePadding(right = 0)
                binding.contentContainer.addView(this)
                setBackgroundResource(R.drawable.item_list_selector_light)
                content = this
                // Reattaches the stored callback, so one set before this item was supplied still
                // reaches the new view.
                setOnContentClickCallback(onContentClickCallback)
            }
        }
    }

    fun setOnContentClickCallback(onContentClickCallback: (() -> Unit)?) {
        this.onContentClickCallback = onContentClickCallback
        if (onContentClickCallback == null) {
            content?.setOnClickListener(null)
        } else {
            content?.setOnClickListener { onContentClickCallback() }
        }
    }

}
