package ru.pelrorex.modules.core.ui.viewmodels

import androidx.lifecycle.ViewModel

/**
 * Common parent for view models in this module.
 */
abstract class BaseViewModel : ViewModel()
