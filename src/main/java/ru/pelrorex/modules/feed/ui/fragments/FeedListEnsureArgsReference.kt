/*
 * Presents the top-level ensureArgs extension as a one-argument function object that maps a
 * fragment to its argument bundle.
 */
package ru.pelrorex.modules.feed.ui.fragments

import android.os.Bundle

import androidx.fragment.app.Fragment

import kotlin.jvm.internal.FunctionReferenceImpl

import ru.pelrorex.modules.core.util.extensions.ensureArgs

// Top-level reference to ensureArgs, which lives in the FragmentKt file facade
object FeedListEnsureArgsReference : FunctionReferenceImpl(1, Class.forName("ru.pelrorex.modules.core.util.extensions.FragmentKt"), "ensureArgs", "ensureArgs(Landroidx/fragment/app/Fragment;)Landroid/os/Bundle;", 1), Function1<Fragment, Bundle> {
    /**
     * The call goes straight to ensureArgs; the owner, name and signature strings above only
     * describe this reference.
     */
    override fun invoke(fragment: Fragment) = ensureArgs(fragment)
}
