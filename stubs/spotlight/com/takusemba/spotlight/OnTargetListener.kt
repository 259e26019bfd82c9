// Replacement for Spotlight's OnTargetListener: told when a target is shown and when it goes.
package com.takusemba.spotlight

interface OnTargetListener {
    fun onStarted()

    fun onEnded()
}
