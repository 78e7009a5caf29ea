/*
 * Gives BaseActivity the function that inflates WeatherDialog's layout, handed over as its
 * constructor argument.
 */
package com.melbetor.clean.master.ui.dialog

import android.view.LayoutInflater
import com.melbetor.clean.master.databinding.DialogWeatherBinding

internal object WeatherDialogInflater : (LayoutInflater) -> DialogWeatherBinding {
    override fun invoke(inflater: LayoutInflater): DialogWeatherBinding {
        return DialogWeatherBinding.inflate(inflater)
    }
}
