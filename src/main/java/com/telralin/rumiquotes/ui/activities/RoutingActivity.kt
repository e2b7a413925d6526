/*
 * Inflates the splash layout, then starts RoutingNavigator in the activity's lifecycleScope. That
 * coroutine is cancelled if the activity is destroyed, so no navigation is left running for a
 * splash that is gone.
 */
package com.telralin.rumiquotes.ui.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.ui.quotes.RoutingNavigator
import com.telralin.rumiquotes.R
import kotlinx.coroutines.launch

/** The launcher: shows the splash, then RoutingNavigator moves on to the main screen. */
class RoutingActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_routing)
        lifecycleScope.launch { RoutingNavigator(this@RoutingActivity).invokeSuspend() }
    }
}
