/*
 * Base activity that, during onCreate, injects a view model factory from the application
 * injector's core component, so subclasses can use modelFactory once super.onCreate has returned.
 */
package ru.pelrorex.modules.core.ui.activities

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import javax.inject.Inject

import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.di.InjectorProvider
import ru.pelrorex.modules.core.di.components.CoreComponent

abstract class ViewModelActivity : AppCompatActivity() {

    @Inject
    lateinit var modelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injector.component<CoreComponent>().inject(this)
    }

    /**
     * The cast fails unless the Application implements InjectorProvider.
     */
    protected val injector: Injector
        get() = (application as InjectorProvider).injector
}
