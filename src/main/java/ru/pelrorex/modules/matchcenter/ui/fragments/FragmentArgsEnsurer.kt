/*
 * Exposes the fragment's ensureArgs extension as a plain function value from a Fragment to its
 * argument Bundle.
 */
package ru.pelrorex.modules.matchcenter.ui.fragments

import android.os.Bundle

import androidx.fragment.app.Fragment

import ru.pelrorex.modules.core.util.extensions.ensureArgs

/**
 * Получатель args-bundle фрагмента.
 */
object FragmentArgsEnsurer : (Fragment) -> Bundle {
    override fun invoke(fragment: Fragment): Bundle = fragment.ensureArgs()
}
