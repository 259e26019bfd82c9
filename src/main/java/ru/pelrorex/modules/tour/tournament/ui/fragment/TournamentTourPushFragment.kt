/*
 * Lets the user switch four push-notification checkboxes and writes the choice to push preferences
 * when the fragment stops. Each click updates a four-slot boolean array. The array is kept in the
 * instance-state bundle and copied back onto the checkboxes when the view is created. The "all"
 * box tracks whether the other three are all checked, and checking it sets every box. Saving turns
 * the array into per-event preferences and then asks the push manager to update its settings.
 */
package ru.pelrorex.modules.tour.tournament.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton

import by.kirich1409.viewbindingdelegate.viewBinding

import javax.inject.Inject

import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.push.PushEventType
import ru.pelrorex.modules.core.push.PushManager
import ru.pelrorex.modules.core.push.PushPreferences
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.tour.R
import ru.pelrorex.modules.tour.databinding.FragmentTourPushTournamentBinding
import ru.pelrorex.modules.tour.di.TourComponent

class TournamentTourPushFragment : BaseFragment(R.layout.fragment_tour_push_tournament), View.OnClickListener {

	@Inject lateinit var pushManager: PushManager
	@Inject lateinit var pushPreferences: PushPreferences

	private val binding by viewBinding(FragmentTourPushTournamentBinding::bind)

	/**
	 * Indexed by the companion constants. Every slot starts true, so with no saved state every box
	 * starts checked.
	 */
	private var checkedItems = booleanArrayOf(true, true, true, true)

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// A restored array replaces the defaults before initItems copies it onto the boxes, so
		// recreation keeps choices that have not been saved yet.
		savedInstanceState?.getBooleanArray(STATE_CHECKED_ITEMS)?.let { checkedItems = it }
		initItems()
	}

	private fun initItems() = with(binding) {
		mainNews.isChecked = checkedItems[MAIN_NEWS]
		commentReplies.isChecked = checkedItems[COMMENT_REPLIES]
		baseNotifications.isChecked = checkedItems[BASE_NOTIFICATIONS]
		allNotifications.isChecked = checkedItems[ALL_NOTIFICATIONS]
		mainNews.setOnClickListener(this@TournamentTourPushFragment)
		commentReplies.setOnClickListener(this@TournamentTourPushFragment)
		baseNotifications.setOnClickListener(this@TournamentTourPushFragment)
		allNotifications.setOnClickListener(this@TournamentTourPushFragment)
	}

	override fun onSaveInstanceState(outState: Bundle) {
		outState.putBooleanArray(STATE_CHECKED_ITEMS, checkedItems)
		super.onSaveInstanceState(outState)
	}

	override fun onStop() {
		savePushSetting()
		super.onStop()
	}

	/**
	 * Called from onStop, so the settings are written each time the fragment stops. Pushes as a
	 * whole are enabled if any box is set. Match and goal events for both sports follow "all" or
	 * "base". For example, with only base checked, pushesEnabled and GOAL become true while
	 * BREAKING_NEWS becomes false.
	 */
	private fun savePushSetting() {
		val pushNews = checkedItems[MAIN_NEWS]
		val pushComments = checkedItems[COMMENT_REPLIES]
		val pushBase = checkedItems[BASE_NOTIFICATIONS]
		val pushAll = checkedItems[ALL_NOTIFICATIONS]
		val pushNotIt = pushNews || pushComments || pushBase || pushAll
		pushPreferences.pushesEnabled = pushNotIt
		pushPreferences.set(PushEventType.BREAKING_NEWS, pushNews)
		pushPreferences.set(PushEventType.COMMENT_REPLIES, pushComments)
		pushPreferences.set(PushEventType.MATCH_START, pushAll || pushBase)
		pushPreferences.set(PushEventType.MATCH_END, pushAll || pushBase)
		pushPreferences.set(PushEventType.GOAL, pushAll || pushBase)
		pushPreferences.set(PushEventType.HOCKEY_MATCH_START, pushAll || pushBase)
		pushPreferences.set(PushEventType.HOCKEY_MATCH_END, pushAll || pushBase)
		pushPreferences.set(PushEventType.HOCKEY_GOAL, pushAll || pushBase)
		pushManager.updatePushSettings(true)
	}

	private fun mainNewsChecked(pushNews: Boolean) {
		checkedItems[MAIN_NEWS] = pushNews
	}

	fun commentRepliesChecked(pushComments: Boolean) {
		checkedItems[COMMENT_REPLIES] = pushComments
	}

	fun baseNotificationsChecked(pushBase: Boolean) {
		checkedItems[BASE_NOTIFICATIONS] = pushBase
	}

	private fun allNotificationsChecked(pushAll: Boolean) {
		checkedItems[ALL_NOTIFICATIONS] = pushAll
	}

	override fun onClick(view: View) {
		// The cast relies on only the four checkboxes registered in initItems using this listener.
		val checkBox = view as CompoundButton
		when (checkBox.id) {
			R.id.main_news -> mainNewsChecked(checkBox.isChecked)
			R.id.comment_replies -> commentRepliesChecked(checkBox.isChecked)
			R.id.base_notifications -> baseNotificationsChecked(checkBox.isChecked)
			R.id.all_notifications -> {
				allNotificationsChecked(checkBox.isChecked)
				onAllClicked(checkBox.isChecked)
			}
		}
		// Runs after every click, so "all" is worked out again from the three other boxes.
		// Unchecking any one of them clears "all" in both the view and the array.
		binding.run {
			if (mainNews.isChecked && commentReplies.isChecked && baseNotifications.isChecked) {
				allNotificationsChecked(mainNews.isChecked)
				allNotifications.isChecked = mainNews.isChecked
			} else {
				allNotifications.isChecked = false
				allNotificationsChecked(false)
			}
		}
	}

	/**
	 * Sets each view and fills the whole array, so the array stays in step with the boxes.
	 */
	private fun onAllClicked(checked: Boolean) = with(binding) {
		mainNews.isChecked = checked
		commentReplies.isChecked = checked
		baseNotifications.isChecked = checked
		allNotifications.isChecked = checked
		checkedItems.fill(checked)
	}

	override fun inject(injector: Injector) {
		injector.component<TourComponent>().inject(this)
	}

	companion object {
		/**
		 * Slot indexes into checkedItems. STATE_CHECKED_ITEMS is the bundle key for the saved
		 * array.
		 */
		private const val MAIN_NEWS = 0
		private const val COMMENT_REPLIES = 1
		private const val BASE_NOTIFICATIONS = 2
		private const val ALL_NOTIFICATIONS = 3

		private const val STATE_CHECKED_ITEMS = "checked_items"
	}
}
