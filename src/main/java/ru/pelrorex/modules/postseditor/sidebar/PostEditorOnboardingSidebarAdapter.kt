/*
 * Sidebar adapter that shows a single post editor onboarding card while PostEditorOnboarding
 * allows it. Choosing the card runs NewPostRunner from onboarding and hands it close, which marks
 * the card dismissed once the runner's block finishes. The close button calls the same close.
 * close writes the dismissal to preferences and refreshes the sidebar, so the count falls from 1
 * to 0.
 */
package ru.pelrorex.modules.postseditor.sidebar

import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.assisted.Assisted

import android.content.Context
import android.os.Bundle

import com.mikepenz.materialdrawer.Drawer
import com.mikepenz.materialdrawer.model.AbstractDrawerItem

import kotlinx.coroutines.CoroutineScope

import ru.pelrorex.modules.core.config.MainRouter
import ru.pelrorex.modules.core.config.sidebar.SidebarAdapter
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarItemAdapterFactory
import ru.pelrorex.modules.core.ui.sidebar.OnboardingDrawerItem
import ru.pelrorex.modules.core.ui.sidebar.OnboardingDrawerViewHolder
import ru.pelrorex.modules.posts_editor.R
import ru.pelrorex.modules.postseditor.other.PostEditorOnboarding

class PostEditorOnboardingSidebarAdapter @AssistedInject constructor(
    private val router: MainRouter,
    runnerFactory: NewPostRunner.Factory,
    private val onboarding: PostEditorOnboarding,
    @Assisted sidebarItemConfig: SidebarItemConfig
) : SidebarAdapter(sidebarItemConfig) {

    /**
     * The runner is built once per adapter and reused for every click.
     */
    private val runner = runnerFactory.build()

    override fun getItemsCount(): Int {
        // isNeedToShow is read again on each call, so the count follows the stored flag after a
        // refresh.
        return if (onboarding.isNeedToShow) 1 else 0
    }

    override fun getItemType(position: Int): Int {
        // There is only one kind of item, so every position has type 0.
        return 0
    }

    override fun getItemForPosition(context: Context, position: Int, type: Int): AbstractDrawerItem<*, *>? {
        // Checked again here because the flag may change between the count and this call; null
        // means nothing is drawn.
        return if (onboarding.isNeedToShow) {
            OnboardingDrawerItem(object : OnboardingDrawerViewHolder.CloseClickCallback {
                override fun onOnboardingCloseClick() = this@PostEditorOnboardingSidebarAdapter.onOnboardingCloseClick()
            })
                .withBackground(R.drawable.bg_post_editor_onboarding)
                .withTextColorRes(R.color.white)
                .withDescriptionTextColorRes(R.color.white)
                .withName(R.string.post_editor_onboarding_title)
                .withDescription(R.string.post_editor_onboarding_text)
                .withLevel(0)
        } else {
            null
        }
    }

    private fun onOnboardingCloseClick() = close()

    override fun onSidebarItemChosen(position: Int, bundle: Bundle?): Boolean {
        runner.runFromOnboarding(router, ::close)
        // Returns false whatever the runner does.
        return false
    }

    /**
     * The id is ignored; the single card always maps to position 0.
     */
    override fun onSidebarItemChosenById(id: Long): Boolean = onSidebarItemChosen(0, null)

    private fun close() {
        onboarding.close()
        // Without this refresh the card would stay visible until the sidebar rebuilt itself.
        notifyDataSetChange()
    }

    override fun getItem(
        context: Context,
        position: Int,
        onDrawerItemClickListener: Drawer.OnDrawerItemClickListener
    ): AbstractDrawerItem<*, *>? {
        // The config id is set as the item's identifier so a click reported by id leads back to
        // this adapter.
        return super.getItem(context, position, onDrawerItemClickListener)?.apply { withIdentifier(sidebarItemConfig.id) }
    }

    @AssistedFactory
    abstract class Factory : ISidebarItemAdapterFactory {
        /**
         * The coroutine scope is not used; only the config is passed to the assisted constructor.
         */
        override fun build(sidebarItemConfig: SidebarItemConfig, coroutineScope: CoroutineScope): SidebarAdapter =
            create(sidebarItemConfig)

        abstract fun create(sidebarItemConfig: SidebarItemConfig): PostEditorOnboardingSidebarAdapter
    }

    companion object
}
