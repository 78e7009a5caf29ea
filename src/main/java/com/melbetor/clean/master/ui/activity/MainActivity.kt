/*
 * Serves as the app's hub: the five icons and any incoming request all go through route, which
 * picks a screen for a url and starts it with a request map. onResumeRequest consumes the url of
 * the request this screen received. onBackPressed hands the first feature in CleanApp.featureList
 * to ExitDialog before closing.
 */
package com.melbetor.clean.master.ui.activity

import android.content.Intent
import com.melbetor.clean.master.application.CleanApp
import com.melbetor.clean.master.base.BaseActivity
import com.melbetor.clean.master.databinding.ActivityMainBinding
import com.melbetor.clean.master.ui.dialog.ExitDialog
import unnamed.AppPrefs
import unnamed.CommonUtils
import unnamed.nowMillis
import java.io.Serializable

/**
 * Home screen with the five features. It also routes a "request" map: after its "delay", the
 * feature named by "url" opens with the rest of the map as its request.
 */
class MainActivity : BaseActivity<ActivityMainBinding>(ActivityMainBinding::inflate) {

    override fun setupViews() {
        // Stamps, in milliseconds, when the home screen was last set up.
        AppPrefs.activityMainTime = nowMillis()
        AppPrefs.resolveMemorySize()
        binding.iconClean.setOnClickListener { route("scan", mutableMapOf()) }
        binding.iconBooster.setOnClickListener { route("booster", mutableMapOf()) }
        binding.iconCpu.setOnClickListener { route("cpu", mutableMapOf()) }
        binding.iconBattery.setOnClickListener { route("battery", mutableMapOf()) }
        binding.iconPhoto.setOnClickListener { route("photoScan", mutableMapOf()) }
    }

    /**
     * The url is taken out of the request, so coming back to this screen does not open the
     * feature again; the delay is spent here and is not handed on.
     */
    override fun onResumeRequest() {
        // remove both reads and clears the url; when there is none, nothing is routed.
        val url = params.remove("url") ?: return
        // The copy keeps every other key: for params {url=cpu, delay=500, x=1}, route gets ("cpu",
        // {x=1}).
        route(url.toString(), params.toMutableMap().apply { remove("delay") })
    }

    /**
     * Opens the feature for url; a url without a screen opens nothing. Photos go through
     * EmptyActivity while storage access is missing.
     */
    fun route(url: String, request: MutableMap<String, Any>) {
        // An unknown url falls into else and returns before the url is written back or any
        // activity starts.
        val target = when (url) {
            "scan" -> ScanActivity::class.java
            "clean" -> CleanActivity::class.java
            "booster" -> BoosterActivity::class.java
            "cpu" -> CpuActivity::class.java
            "battery" -> BatteryActivity::class.java
            "weather" -> WeatherActivity::class.java
            "photoScan" -> if (CommonUtils.lacksStoragePermission(this)) EmptyActivity::class.java else PhotoScanActivity::class.java
            else -> return
        }
        // The url is put back so the target screen receives it in its own request, {x=1, url=cpu}
        // in the example above.
        request["url"] = url
        // mutableMapOf and toMutableMap build a LinkedHashMap, which is Serializable, so the cast
        // holds for the maps built in this class.
        startActivity(Intent(this, target).putExtra("request", request as Serializable))
    }

    /**
     * Leaving offers, through the exit popup, a feature not yet used in this session.
     */
    override fun onBackPressed() {
        if (CleanApp.featureList.isNotEmpty()) {
            startActivity(
                Intent(this, ExitDialog::class.java)
                    .putExtra("request", mutableMapOf<String, Any>("url" to CleanApp.featureList.first()) as Serializable)
            )
        }
        // finish runs in both cases, so back always closes the home screen, whether or not the
        // popup was started.
        finish()
    }
}
