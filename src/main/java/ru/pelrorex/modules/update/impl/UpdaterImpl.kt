/*
 * Handles manual updates by opening the update's link in a browser rather than downloading in the
 * app. init must run exactly once before download: it sets the lateinit update, and a second call
 * fails the check with IllegalStateException.
 */
package ru.pelrorex.modules.update.impl

import android.content.Context

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import ru.pelrorex.modules.core.manualupdate.Updater
import ru.pelrorex.modules.core.manualupdate.model.DownloadStatus
import ru.pelrorex.modules.core.manualupdate.model.ManualUpdate
import ru.pelrorex.modules.core.util.LinkUtils

class UpdaterImpl @Inject constructor(
    private val context: Context
) : Updater {

    override val status: StateFlow<DownloadStatus> = MutableStateFlow(DownloadStatus.NOT_LOADING)

    private lateinit var update: ManualUpdate

    private var initialized = false

    override fun init(scope: CoroutineScope, update: ManualUpdate) {
        check(!initialized)
        initialized = true

        this.update = update
    }

    override fun download() {
        LinkUtils.openInBrowser(context, update.link)
    }

}
