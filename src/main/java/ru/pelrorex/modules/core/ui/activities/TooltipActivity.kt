/*
 * Full-screen tooltip screen: tapping anywhere or pressing Back clears needToShowStatusesTooltip
 * and closes it.
 */
package ru.pelrorex.modules.core.ui.activities

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import ru.pelrorex.modules.core.R

class TooltipActivity : BaseActivity() {

    override fun onBackPressed() {
        // The flag is cleared before finish on both exit paths.
        preferences.needToShowStatusesTooltip = false
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tooltip)
        setTitle("")
        findViewById<ConstraintLayout>(R.id.root).setOnClickListener {
            preferences.needToShowStatusesTooltip = false
            finish()
        }
    }
}
