/*
 * Starts activities with a request map placed under the extra "request", and starts ad loads for a
 * screen. The map is cast to Serializable, which the standard mutable maps such as LinkedHashMap
 * satisfy; any other map type throws ClassCastException at the cast.
 */
package com.melbetor.clean.master.base

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import com.melbetor.clean.master.ui.activity.MainActivity
import com.melbetor.clean.master.ui.activity.ResultActivity
import unnamed.AdManager
import java.io.Serializable

/**
 * Shared steps of the feature view models: opening the result screen, handing a request to
 * MainActivity's router, and preloading ad slots.
 */
open class BaseViewModel : ViewModel() {

    /**
     * Opens ResultActivity with the feature's request (its url, title and content).
     */
    fun showResult(context: Context, params: MutableMap<String, Any>) {
        // No FLAG_ACTIVITY_NEW_TASK is added, so context should be an Activity.
        context.startActivity(
            Intent(context, ResultActivity::class.java).putExtra("request", params as Serializable)
        )
    }

    /**
     * Hands the request to MainActivity, which opens the feature named by its url.
     */
    fun navigateTo(context: Context, params: MutableMap<String, Any>) {
        context.startActivity(
            Intent(context, MainActivity::class.java).putExtra("request", params as Serializable)
        )
    }

    /**
     * Starts a load for each named slot, with location as the request's show class. An empty name
     * stands for a slot that is not wanted.
     */
    fun preloadAds(activity: FragmentActivity, location: String, vararg names: String) {
        for (name in names) {
            if (name.isNotEmpty()) {
                // The completion callback does nothing, so callers learn nothing of the load's
                // outcome.
                AdManager.launchAdLoadForActivity(activity, name, location) {}
            }
        }
    }
}
