/*
 * Shows config.dependencies in the bound list, one string per row, using the platform's simple
 * single-line item layout. Other screens open it through createIntent, as DebugActivity does, and
 * its injection goes through DevOptionsComponent like the other dev screens.
 */
package ru.pelrorex.modules.dev.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter

import by.kirich1409.viewbindingdelegate.viewBinding

import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.ui.activities.ToolbarActivity
import ru.pelrorex.modules.dev.R
import ru.pelrorex.modules.dev.databinding.ActivityDebugDependenciesBinding
import ru.pelrorex.modules.dev.di.DevOptionsComponent

class DebugDependenciesActivity : ToolbarActivity(R.layout.activity_debug_dependencies) {

    private val binding by viewBinding(ActivityDebugDependenciesBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val dependencies = config.dependencies
        // With no entries no adapter is set, so the list stays blank.
        if (dependencies.isNotEmpty()) {
            val adapter =
                ArrayAdapter(this, android.R.layout.simple_list_item_1, dependencies)
            binding.list.adapter = adapter
        }
    }

    override fun inject(injector: Injector) {
        injector.component<DevOptionsComponent>().inject(this)
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, DebugDependenciesActivity::class.java)
        }
    }
}
