/*
 * Lists photo groups from CleanViewModel, opens ImagesActivity for the tapped group, and shows a
 * native ad in a frame while the screen is in front. setupViews registers the list observer and
 * then calls loadPhotos. onResume preloads an ad and starts a background wait on the shared
 * CleanApp.nativeAd job, which calls loadAd on the main thread. The listener passed by loadAd sets
 * adShown on impression, and adShown is what stops later resumes from showing another ad.
 */
package com.melbetor.clean.master.ui.activity

import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.melbetor.clean.master.adapter.PhotoAdapter
import com.melbetor.clean.master.application.CleanApp
import com.melbetor.clean.master.base.BaseActivity
import com.melbetor.clean.master.databinding.ActivityPhotosBinding
import com.melbetor.clean.master.ui.viewmodel.CleanViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AdListener2
import unnamed.AdListenerRegistry
import unnamed.AdManager
import unnamed.EventLogger
import unnamed.ItemClickListener
import java.io.Serializable
import java.lang.ref.WeakReference

class PhotosActivity : BaseActivity<ActivityPhotosBinding>(ActivityPhotosBinding::inflate) {
    /**
     * Pending wait-and-show coroutine of the latest resume, kept so the next resume can cancel it.
     */
    var loadJob: Job? = null
    var adShown = false
    /**
     * Created on first access, which happens in setupViews once the activity exists.
     */
    val viewModel: CleanViewModel by lazy { ViewModelProvider(this)[CleanViewModel::class.java] }
    override fun setupViews() {

        CleanApp.currentTag = "photo"

        EventLogger.launchMapEvent("rs_show_six", null, true)

        // Holds the most recently set-up instance, weakly so a destroyed screen is not kept; reading
        // it before any setupViews throws, because it is lateinit.
        instance = WeakReference(this)

        binding.header.tvTitle.setText("Photos Clean")

        binding.header.iconBack.setOnClickListener {
            onBackPressed()
        }
        // Each emitted list builds a new PhotoAdapter and replaces the RecyclerView's adapter; the
        // click listener captures that same list, so position indexes the rows shown.
        viewModel.photoList().observe(this@PhotosActivity) { list ->
            val adapter = PhotoAdapter(list, context)
            binding.recyclerView.apply {
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(context)
                this.adapter = adapter
            }
            adapter.setListener(object : ItemClickListener {
                override fun onItemClick(position: Int) {
                    Intent(context, ImagesActivity::class.java).apply {
                        this.putExtra(
                            "request",
                            mutableMapOf("type" to list[position]["type"]) as Serializable
                        )
                    }.let {
                        startActivity(it)
                    }
                }
            })
        }
        // The observer is registered before loading starts, so the loaded list reaches it.
        viewModel.loadPhotos()
    }

    companion object {
        lateinit var instance: WeakReference<PhotosActivity>
    }

    override fun onResume() {
        super.onResume()
        viewModel.preloadAds(this@PhotosActivity, "3", "native_ad")
        // adShown turns true only on an ad impression, so after one ad has shown, later resumes
        // still request an ad but no longer show one.
        if (!adShown) {
            // Wait for any pending native-ad job, then show the native ad if still in front; the
            // wait of an earlier resume is cancelled.
            loadJob?.cancel()
            // Runs in its own scope on Dispatchers.IO rather than a lifecycle scope; the RESUMED
            // check below decides whether loadAd runs.
            loadJob = CoroutineScope(Dispatchers.IO).launch {
                // The pending native-ad job is read from CleanApp.nativeAd only after this 200 ms
                // pause.
                delay(200)
                val nativeAd = CleanApp.nativeAd
                nativeAd.job?.join()
                // Checked after the join, because the screen may have left the front during the
                // wait.
                if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                    withContext(Dispatchers.Main) {
                        loadAd()
                    }
                }
            }
        }
    }

    private fun loadAd() {
        EventLogger.launchMapEvent("all_scenc")
        EventLogger.launchMapEvent(
            "e_ad_all", mutableMapOf("class" to "6"), true
        )
        // Shows the shared CleanApp.nativeAd in binding.frameAd; the listener is registered with a
        // new AdListenerRegistry and also passed directly.
        AdManager.showAdInFrame(this@PhotosActivity, "n1", 1,
            CleanApp.nativeAd,
            binding.frameAd, AdListenerRegistry().let { registry ->
                val listener = object : AdListener2() {
                    override fun onComplete() {
                        // After an ad completes, another is preloaded with "2", where onResume
                        // uses "3".
                        viewModel.preloadAds(
                            this@PhotosActivity,
                            "2",
                            "native_ad"
                        )
                    }

                    override fun onShown() {
                        adShown = true
                        EventLogger.launchMapEvent(
                            "e_ad_occur", mutableMapOf("class" to "6"), true
                        )
                    }

                    override fun onAdClose() {}

                    override fun onClose() {}
                }
                registry.register(listener)
                listener
            })
    }
}
