/*
 * Represents an in-app update check outcome as a closed set of states, each carrying an update
 * type code; only Available keeps what is needed to launch the update flow.
 */
package ru.pelrorex.modules.core.ui.delegates.inappupdate

import android.app.Activity

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType

sealed class InAppUpdateState(
	val updateType: Int
) {

	class InProgress(val installStatus: Int) : InAppUpdateState(0)
	class Available(
		private val appUpdateManager: AppUpdateManager,
		private val appUpdateInfo: AppUpdateInfo,
		@AppUpdateType updateType: Int
	) : InAppUpdateState(updateType) {

		fun startUpdate(activity: Activity, requestCode: Int) {
			// Launches the flow with the type this state was built with.
			appUpdateManager.startUpdateFlowForResult(appUpdateInfo, updateType, activity, requestCode)
		}
	}

	object Downloaded : InAppUpdateState(0)
	object NotAvailable : InAppUpdateState(-1)
}
