// Replacement for Spotlight's OnSpotlightListener: told when the spotlight starts and ends.
package com.takusemba.spotlight

interface OnSpotlightListener {
    fun onStarted() {}

    fun onEnded()
}
