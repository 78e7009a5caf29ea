/*
 * Builds AdsComponent and AppComponent from their modules and checks which accessors give one
 * shared instance and which give a new one on each call. It then checks that BoundedPairCache
 * hands its evicted entries to its owner, and how AudioFocusManager reacts to focus changes.
 */
package unnamed

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.util.Pair
import com.google.android.gms.ads.nonagon.signalgeneration.zzc
import com.google.android.gms.internal.ads.zzcrb
import com.google.android.gms.internal.ads.zzcsj
import com.google.android.gms.internal.ads.zzczt
import com.google.android.gms.internal.ads.zzdns
import com.google.android.gms.internal.ads.zzdpc
import com.google.android.gms.internal.ads.zzdqq
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // a plain Application: these pieces need none of the app's start-up
class AdsGraphTest {
    @Test
    fun adsComponentBuildsAndItsAccessorsAnswer() {
        val graph = AdsComponent(AppModule(), ConfigModule(), zzczt(), zzdpc(), zzdqq(), zzcsj())
        // Repeated zzd and zza calls must return the same object and zzh a new one each time; zzi
        // only needs to be non-null.
        assertSame(graph.zzd(), graph.zzd())
        assertSame(graph.zza(), graph.zza())
        assertNotSame(graph.zzh(), graph.zzh())
        assertNotNull(graph.zzi())
    }

    @Test
    fun appComponentBuildsAndItsAccessorsAnswer() {
        val graph = AppComponent(AppModule(), ConfigModule(), zzczt(), zzdpc(), zzdns(), zzcrb())
        // Same pattern here: zza and zzg shared, zzj fresh per call, zzk and zzl non-null.
        assertSame(graph.zza(), graph.zza())
        assertSame(graph.zzg(), graph.zzg())
        assertNotSame(graph.zzj(), graph.zzj())
        assertNotNull(graph.zzk())
        assertNotNull(graph.zzl())
    }

    @Test
    fun cacheMovesItsEldestToTheOwnersListPastTheOwnersSize() {
        // Owner built with 2: the third put evicts the eldest key a. The cache keeps b and c in
        // insertion order, and the owner's list receives a pair of key a and the second value 1 of
        // a's pair.
        val owner = zzc(2)
        val cache = BoundedPairCache(owner)
        cache["a"] = Pair("x", "1")
        cache["b"] = Pair("y", "2")
        cache["c"] = Pair("z", "3")
        assertEquals(listOf("b", "c"), cache.keys.toList())
        assertEquals(listOf(Pair("a", "1")), zzc.b(owner))
    }

    @Test
    fun focusChangesSetStateVolumeAndPlayback() {
        val player = gp2().apply { playWhenReady = true }
        val manager = AudioFocusManager(RuntimeEnvironment.getApplication(), Handler(Looper.getMainLooper()), vo2(player))
        // The listener's change is run on the handler's thread, so the looper is idled before
        // checking. State becomes 3, the volume multiplier 0.2, and the player gets one volume
        // change.
        manager.focusListener.onAudioFocusChange(-3)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, manager.focusState)
        assertEquals(0.2f, manager.volumeMultiplier, 0f)
        assertEquals(1, player.volumeChanges)
        // The static onFocusChange takes effect without idling. 1 restores full volume, and -1
        // sets state 0, stops playback and records change reason 2.
        AudioFocusManager.onFocusChange(manager, 1)
        assertEquals(1f, manager.volumeMultiplier, 0f)
        AudioFocusManager.onFocusChange(manager, -1)
        assertEquals(0, manager.focusState)
        assertFalse(player.playWhenReady)
        assertEquals(2, player.changeReason)
    }
}
