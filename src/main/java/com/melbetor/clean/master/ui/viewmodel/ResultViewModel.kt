/*
 * Builds the list of feature cards to recommend after a task, leaving out the card that matches
 * the value passed in. Each card is a map with icon, title, content and url keys, and the finished
 * list is posted to results. Calling loadResults("cpu") posts four cards in order: Device Clean,
 * RAM Boost, Battery Protect, Photos Manager.
 */
package com.melbetor.clean.master.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.melbetor.clean.master.R
import com.melbetor.clean.master.base.BaseViewModel

class ResultViewModel : BaseViewModel() {
    val results = MutableLiveData<List<MutableMap<String, Any>>>()

    fun loadResults(url: String) {
        val list = mutableListOf<MutableMap<String, Any>>()

        // Each check compares against the value passed in, not the card's own "url". For two cards
        // these differ: "clean" drops the card whose url is "scan", and "photoClean" drops the one
        // with "photoScan".
        if (url != "clean") {
            list.add(mutableMapOf<String, Any>().apply {
                put("icon", R.mipmap.result_clean)
                put("title", "Device Clean")
                put("content", "Clean junk data and cache of device.")
                put("url", "scan")
            })
        }

        if (url != "booster") {
            list.add(mutableMapOf<String, Any>().apply {
                put("icon", R.mipmap.result_booster)
                put("title", "RAM Boost")
                put("content", "Reduce invalid background programs running.")
                put("url", "booster")
            })
        }
        if (url != "cpu") {
            list.add(mutableMapOf<String, Any>().apply {
                put("icon", R.mipmap.result_cpu)
                put("title", "CPU Cooler")
                put("content", "Quickly lower CPU temperature in minutes.")
                put("url", "cpu")
            })
        }
        if (url != "battery") {
            list.add(mutableMapOf<String, Any>().apply {
                put("icon", R.mipmap.result_battery)
                put("title", "Battery Protect")
                put("content", "Increase battery life and standby time.")
                put("url", "battery")
            })
        }
        if (url != "photoClean") {
            list.add(mutableMapOf<String, Any>().apply {
                put("icon", R.mipmap.result_photo)
                put("title", "Photos Manager")
                put("content", "Clean junk photos to increase storage space.")
                put("url", "photoScan")
            })
        }

        // postValue works from any thread. Any value that matches no check, such as an empty
        // string, posts all five cards.
        this.results.postValue(list)
    }
}
