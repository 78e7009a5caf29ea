/*
 * Runs one round trip to the all-files access setting. The Allow tap launches the setting through
 * settingLauncher. Whatever the setting returns, onSettingResult reads the current grant and
 * finishes with it.
 */
package com.melbetor.clean.master.ui.dialog

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.view.Gravity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.melbetor.clean.master.base.BaseActivity
import com.melbetor.clean.master.databinding.DialogPermissionBinding

/**
 * Asks for all-files access on Android 11 and up: Allow opens the system setting for this app,
 * and on return the popup closes with RESULT_OK and "status" telling whether access was given.
 * The close icon closes it with RESULT_CANCELED.
 */
class PermissionDialog : BaseActivity<DialogPermissionBinding>(DialogPermissionBinding::inflate) {

    /**
     * Registered in a field initializer, so registration happens before the activity is started,
     * as registerForActivityResult requires.
     */
    private val settingLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The setting's own result code is ignored; the grant is read directly instead.
            onSettingResult()
        }

    override fun setupViews() {
        applyWindowStyle(Gravity.CENTER)
        binding.tvAllow.setOnClickListener {
            settingLauncher.launch(
                Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.parse("package:$packageName"))
            )
        }
        binding.iconClose.setOnClickListener {
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    private fun onSettingResult() {
        // isExternalStorageManager exists only from API 30, so the SDK check comes first and lower
        // versions report false.
        val granted = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Environment.isExternalStorageManager()
        // RESULT_OK is set whether or not access was given, so callers must read "status".
        setResult(RESULT_OK, Intent().putExtra("status", granted))
        finish()
    }
}
