/*
 * Shared helpers for the UI tests. They build intents in the app's request-map form and pump
 * Robolectric's main looper until a condition holds. They also pass from one screen to the
 * activity the app started next, and point external storage at a fresh folder. follow relies on
 * waitUntil and nextStarted, and pops exactly one entry from the application's started-activity
 * queue per call.
 */
package com.melbetor.clean.master.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** An intent carrying the app's "request" map. */
fun request(vararg pairs: Pair<String, Any>): Intent = Intent().putExtra("request", hashMapOf(*pairs))

/**
 * Runs the main looper (its clock and real time, as the view models wait on Dispatchers.IO)
 * until cond holds.
 */
fun waitUntil(timeoutMs: Long = 12_000, cond: () -> Boolean) {
    // The deadline is in wall-clock time. Each round advances the paused looper's clock by 20 ms
    // and runs what became due, then sleeps 20 ms of real time so background work can post its
    // results.
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (cond()) return
        // The condition is tested before the deadline, so one that turns true in the last round
        // still passes; otherwise check throws IllegalStateException.
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
    }
}

/**
 * Peeks without removing, so it can be polled repeatedly while waiting.
 */
fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()

/** Waits for the app to start cls, and starts it from the app's own intent. */
fun <T : Activity> follow(cls: Class<T>): ActivityController<T> {
    waitUntil { nextStarted() != null }
    // This pops the intent, so a later follow waits for a newer start; the class check fails at
    // once when the app started a different screen.
    val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    assertEquals(cls.name, intent.component?.className)
    return Robolectric.buildActivity(cls, intent).setup()
}

/**
 * A missing extra yields null, and the cast to a non-null Map then throws.
 */
@Suppress("UNCHECKED_CAST")
fun requestOf(intent: Intent): Map<String, Any> = intent.getSerializableExtra("request") as Map<String, Any>

/**
 * Puts the device's external storage (and its public folders) at target/test-storage/name, empty;
 * Robolectric needs one external dir for Environment.isExternalStorageManager.
 */
fun useStorage(name: String): java.io.File {
    val root = java.io.File("target/test-storage/$name").absoluteFile
    // Wiping first keeps files left from an earlier run under the same name out of the test.
    root.deleteRecursively()
    root.mkdirs()
    org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(root.toPath())
    org.robolectric.shadows.ShadowEnvironment.setExternalStoragePublicDirectory(root.toPath())
    org.robolectric.shadows.ShadowEnvironment.addExternalDir("external")
    return root
}
