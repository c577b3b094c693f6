/*
 * Function object that returns the given activity's ViewModelStore each time it is invoked.
 */
package com.cysanix.football.burnley.ui.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = activity.viewModelStore

}
