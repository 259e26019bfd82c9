/*
 * Enumerates three download states, from not loading through running to success.
 */
package ru.pelrorex.modules.core.manualupdate.model

enum class DownloadStatus {
    NOT_LOADING, RUNNING, SUCCESS
}
