/*
 * Keeps a list of activities and answers whether any of them is at least started. addActivity puts
 * an activity in, and bindActivity arranges for it to be removed when it is destroyed.
 */
package unnamed

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/**
 * Knows the app's live screens, to tell whether the app is in the foreground.
 */
object ActivityTracker {
    /**
     * Holds strong references; an activity leaves only through the observer that bindActivity
     * adds.
     */
    private val activities = mutableListOf<AppCompatActivity>()

    fun addActivity(activity: AppCompatActivity) {
        activities.add(activity)
    }

    /**
     * Drops the activity from the list once it is destroyed.
     */
    fun bindActivity(activity: AppCompatActivity) {
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                activities.remove(activity)
            }
        })
    }

    fun isForeground(): Boolean =
        activities.any { it.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) }
}
