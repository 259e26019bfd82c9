/*
 * Declares an updater contract: init receives a coroutine scope and a ManualUpdate, download takes
 * no arguments, and status exposes a DownloadStatus StateFlow.
 */
package ru.pelrorex.modules.core.manualupdate

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import ru.pelrorex.modules.core.manualupdate.model.DownloadStatus
import ru.pelrorex.modules.core.manualupdate.model.ManualUpdate

interface Updater {
    val status : StateFlow<DownloadStatus>

    fun init(scope: CoroutineScope, manualUpdate: ManualUpdate)
    fun download()
}
