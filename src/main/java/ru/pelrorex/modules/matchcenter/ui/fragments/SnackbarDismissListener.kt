/*
 * Handles a swiped-away Match Center snackbar by flagging its view model data as dismissed and
 * hiding the snackbar's root view.
 */
package ru.pelrorex.modules.matchcenter.ui.fragments

import android.view.View

import com.google.android.material.behavior.SwipeDismissBehavior

import ru.pelrorex.modules.match_center.databinding.LayoutMatchCenterSnackbarBinding
import ru.pelrorex.modules.matchcenter.ui.viewmodels.MatchCenterViewModel

/**
 * Слушатель смахивания снекбара: помечает данные снекбара как закрытые
 * и скрывает его view.
 */
class SnackbarDismissListener(
    private val vmData: MatchCenterViewModel.SnackbarData,
    private val binding: LayoutMatchCenterSnackbarBinding,
) : SwipeDismissBehavior.OnDismissListener {

    /**
     * Drag state changes get no reaction; only the final dismissal matters.
     */
    override fun onDragStateChanged(state: Int) = Unit

    override fun onDismiss(view: View) {
        vmData.dismissed = true
        binding.root.visibility = View.GONE
    }
}
