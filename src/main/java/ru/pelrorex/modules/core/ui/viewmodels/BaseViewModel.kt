package ru.pelrorex.modules.core.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable

/**
 * Common parent for view models in this module: a screen state the view observes, the events the
 * view sends, and the Rx subscriptions disposed of with the view model.
 */
abstract class BaseViewModel : ViewModel() {

    protected val _state = MutableLiveData<UIState>()
    val state: LiveData<UIState>
        get() = _state

    protected val disposables = CompositeDisposable()

    open fun onEvent(event: UIEvent) {
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
