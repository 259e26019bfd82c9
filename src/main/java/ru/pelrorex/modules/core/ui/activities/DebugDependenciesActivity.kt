/*
 * Lists config.dependencies as plain text rows in a ListView. The list is built once in onCreate,
 * and other screens start this activity through createIntent.
 */
package ru.pelrorex.modules.core.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.databinding.ActivityDebugDependenciesBinding
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.di.components.CoreComponent

class DebugDependenciesActivity : ToolbarActivity(R.layout.activity_debug_dependencies) {
    private val binding: ActivityDebugDependenciesBinding by viewBinding()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val items = config.dependencies
        // An empty list gets no adapter, so the ListView shows no rows. simple_list_item_1 renders
        // each item's toString.
        if (!items.isEmpty()) binding.list.adapter = ArrayAdapter(
            this,
            android.R.layout.simple_list_item_1, items
        )
    }

    override fun inject(injector: Injector) {
        (injector.component() as CoreComponent).inject(this)
    }

    companion object {
        /**
         * This is the intent DebugActivity uses to open this screen, and it carries no extras.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, DebugDependenciesActivity::class.java)
        }
    }
}
