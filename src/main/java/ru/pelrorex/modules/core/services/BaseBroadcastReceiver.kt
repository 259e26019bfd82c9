package ru.pelrorex.modules.core.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.di.InjectorProvider

/**
 * A receiver the platform creates itself: it injects its fields from the app's graph before it
 * handles the broadcast.
 */
abstract class BaseBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        context?.let { inject(it) }
    }

    protected abstract fun inject(context: Context)

    protected fun getInjector(context: Context): Injector =
        (context.applicationContext as InjectorProvider).injector
            ?: throw IllegalStateException("Application has no injector")
}
