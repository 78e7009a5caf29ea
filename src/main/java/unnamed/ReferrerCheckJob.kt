/*
 * A nonzero classifyReferrer result sets the plan to user_category_a; zero leaves the stored plan
 * as it was, so this check never moves a user out of A.
 */
package unnamed

import android.content.Context

/**
 * Sorts the user by where the install came from: a referrer with a known ad-source marker (see
 * AdManager.classifyReferrer) puts the user in category A, which gets the back, guide and click
 * ads and the resident services.
 */
suspend fun referrerCheckJob(context: Context) {
    // The store is asked only while no referrer is saved.
    val referrer = AppPrefs.installReferrer.ifEmpty { installReferrerCoroutine(context) }
    if (AdManager.classifyReferrer(referrer) != 0) {
        AppPrefs.currentUserPlan = "user_category_a"
    }
}
