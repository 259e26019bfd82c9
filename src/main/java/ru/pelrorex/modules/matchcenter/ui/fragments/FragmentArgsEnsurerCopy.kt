/*
 * Does the same as FragmentArgsEnsurer: hands the fragment to its ensureArgs extension and returns
 * the Bundle that the extension yields.
 */
package ru.pelrorex.modules.matchcenter.ui.fragments

import android.os.Bundle

import androidx.fragment.app.Fragment

import ru.pelrorex.modules.core.util.extensions.ensureArgs

/**
 * Симметрично [FragmentArgsEnsurer] — получатель args-bundle фрагмента.
 */
object FragmentArgsEnsurerCopy : (Fragment) -> Bundle {
    override fun invoke(fragment: Fragment): Bundle = fragment.ensureArgs()
}
