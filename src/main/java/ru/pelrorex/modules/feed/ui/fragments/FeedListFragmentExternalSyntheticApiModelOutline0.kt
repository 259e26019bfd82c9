/*
 * Declares an empty class that holds no state and defines no behavior.
 */
package ru.pelrorex.modules.feed.ui.fragments

class FeedListFragmentExternalSyntheticApiModelOutline0
