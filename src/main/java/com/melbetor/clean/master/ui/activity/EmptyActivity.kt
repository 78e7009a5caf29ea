/*
 * Shows an empty "Photos Clean" screen that gets storage permission when it is missing, then moves
 * on to PhotoScanActivity. On Android 11 and up it opens PermissionDialog through a
 * start-for-result launcher and continues only on RESULT_OK with a true "status" extra. On Android
 * 6 to 10 it asks for the runtime permissions from CommonUtils and continues only if none is
 * denied. When permission is already held, setupViews starts nothing and the screen stays.
 */
package com.melbetor.clean.master.ui.activity

import android.content.Intent
import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import com.melbetor.clean.master.application.CleanApp
import com.melbetor.clean.master.base.BaseActivity
import com.melbetor.clean.master.databinding.ActivityEmptyBinding
import com.melbetor.clean.master.ui.dialog.PermissionDialog
import unnamed.CommonUtils

class EmptyActivity : BaseActivity<ActivityEmptyBinding>(ActivityEmptyBinding::inflate) {

    /**
     * Assigned in the init block so it is registered during construction, like permissionLauncher.
     */
    private lateinit var launcher: ActivityResultLauncher<Intent>
    private val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            onPermissionsResult(it)
        }

    private fun onBackClicked() {
        onBackPressed()
    }

    /**
     * Runs at construction, before the activity is started, which the Activity Result API requires
     * for registerForActivityResult.
     */
    init {
        launcher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            onActivityResult(result)
        }
    }

    /**
     * No data, or a missing "status" extra, counts as false, so the user stays on this screen.
     */
    private fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            result.data?.let {
                if (it.getBooleanExtra("status", false)) {
                    goToPhotoScan()
                }
            }
        }
    }

    /**
     * Rationale and denied permissions are kept apart, but either list blocks navigation. For
     * {READ: true, WRITE: false}, WRITE lands in one of the lists and nothing happens. An empty
     * map leaves both lists empty and goes straight to the scan.
     */
    private fun onPermissionsResult(grantResults: Map<String, Boolean>) {
        val deniedList = ArrayList<String>()
        val shouldRationaleList = ArrayList<String>()

        for ((permission, isGranted) in grantResults) {
            if (!isGranted) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                    shouldRationaleList.add(permission)
                } else {
                    deniedList.add(permission)
                }
            }
        }


        if (deniedList.isEmpty() && shouldRationaleList.isEmpty()) {
            goToPhotoScan()
        }
    }

    override fun setupViews() {
        CleanApp.currentTag = "photo"
        binding.header.tvTitle.text = "Photos Clean"
        binding.header.iconBack.setOnClickListener {
            onBackClicked()
        }

        // Android 11 and up go through the permission dialog, Android 6 to 10 request runtime permissions
        if (CommonUtils.lacksStoragePermission(this)) {
            // Below API 23 neither branch runs, so no permission is requested.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                launcher.launch(Intent(this, PermissionDialog::class.java))
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                permissionLauncher.launch(CommonUtils.getStoragePermissions())
            }
        }

    }

    /**
     * Finishing here keeps this screen out of the back stack once scanning starts.
     */
    private fun goToPhotoScan() {
        startActivity(Intent(context, PhotoScanActivity::class.java))
        finish()
    }
}
