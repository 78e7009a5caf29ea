/*
 * Checks two adapters between the app and third-party libraries: a drawable transformation built
 * on Glide's CenterCrop, and a native Facebook login dialog built from a LoginClient.Request. Both
 * run against Robolectric's application context.
 */
package unnamed

import android.app.Application
import android.graphics.Bitmap
import android.graphics.drawable.Animatable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import com.bumptech.glide.load.resource.SimpleResource
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.facebook.login.DefaultAudience
import com.facebook.login.LoginBehavior
import com.facebook.login.LoginClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // a plain Application: these pieces need none of the app's start-up
class LibraryJoinTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun drawableTransformationRunsTheBitmapTransformation() {
        val drawable = BitmapDrawable(context.resources, Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888))
        val transformation = DrawableTransformation(CenterCrop(), true)
        // CenterCrop scales the 40×20 bitmap by 0.5 to 20×10 and keeps the middle 10×10, so a
        // width of 10 shows that the bitmap transformation ran.
        val result = transformation.transform(context, SimpleResource<Drawable>(drawable), 10, 10)
        assertEquals(10, (result.get() as BitmapDrawable).bitmap.width)
        // The same arguments that succeeded for a BitmapDrawable must fail here, only because the
        // drawable differs.
        assertThrows(IllegalArgumentException::class.java) {
            transformation.transform(context, SimpleResource<Drawable>(AnimatedColor()), 10, 10)
        }
    }

    @Test
    fun nativeLoginDialogCarriesTheNonceAndDoesNotStartWithoutTheApp() {
        // No nonce is passed in, so the test only expects the dialog to carry whatever nonce the
        // request holds.
        val request = LoginClient.Request(LoginBehavior.NATIVE_WITH_FALLBACK, setOf("email"), DefaultAudience.FRIENDS, "rerequest", "123", "auth")
        val dialog = FacebookNativeLoginDialog(context, request)
        assertEquals(request.nonce, dialog.nonce)
        // Robolectric's package manager has no Facebook app installed, so start is expected to
        // report false.
        assertFalse(dialog.start())
    }

    // Glide converts no Animatable to a Bitmap.
    private class AnimatedColor : ColorDrawable(), Animatable {
        override fun start() {}
        override fun stop() {}
        override fun isRunning() = false
    }
}
