package com.melbetor.clean.master

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Placeholder smoke test: the packaged resource table (target/android/resources.ap_) carries R.java's ids. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // the manifest's CleanApp does not compile yet
class ResourcesTest {
    @Test
    fun appNameResolves() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals("Phone Cleaner", context.getString(R.string.app_name))
    }
}
