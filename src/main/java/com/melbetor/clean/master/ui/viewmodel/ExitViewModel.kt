/*
 * Gives the exit popup one action, onRetain, which passes the popup's request straight to the base
 * class's navigateTo.
 */
package com.melbetor.clean.master.ui.viewmodel

import android.content.Context
import com.melbetor.clean.master.base.BaseViewModel

class ExitViewModel : BaseViewModel() {

    /**
     * Keeps the user: the feature named by the popup's url is opened through MainActivity.
     */
    fun onRetain(context: Context, params: MutableMap<String, Any>) {
        navigateTo(context, params)
    }
}
