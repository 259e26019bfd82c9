package ru.pelrorex.modules.feed.ui.fragments

import android.os.Bundle
import androidx.fragment.app.Fragment

import ru.pelrorex.modules.core.util.extensions.ensureArgs

/**
 * Источник [Bundle] аргументов фрагмента по умолчанию: ссылка на [ensureArgs].
 */
internal val blogFragmentEnsureArgs: Fragment.() -> Bundle = Fragment::ensureArgs
