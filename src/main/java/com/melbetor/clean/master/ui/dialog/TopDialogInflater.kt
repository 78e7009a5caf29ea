/*
 * Supplies BaseActivity with the function that inflates TopDialog's layout, passed as its
 * constructor argument.
 */
package com.melbetor.clean.master.ui.dialog

import android.view.LayoutInflater
import com.melbetor.clean.master.databinding.DialogTopBinding

internal object TopDialogInflater : (LayoutInflater) -> DialogTopBinding {
    override fun invoke(inflater: LayoutInflater): DialogTopBinding {
        return DialogTopBinding.inflate(inflater)
    }
}
