package ru.pelrorex.modules.feed.ui.fragments

import androidx.fragment.app.Fragment

import kotlin.jvm.internal.Lambda

// Supplies the fragment itself as the view model store owner
class FeedListOwnerProducer(private val fragment: Fragment) : Lambda<Fragment>(0), Function0<Fragment> {
    /**
     * Returns the same fragment on every call; it is never copied or recreated.
     */
    override fun invoke(): Fragment = this.fragment
}
