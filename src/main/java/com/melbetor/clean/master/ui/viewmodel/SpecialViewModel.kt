package com.melbetor.clean.master.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.melbetor.clean.master.base.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.random.Random

class SpecialViewModel : BaseViewModel() {
    val primaryProgress = MutableLiveData<String>()
    val secondaryProgress = MutableLiveData<String>()
    val delayedResult = MutableLiveData<String>()


    /**
     * Posts "start", "middle" and "end" across a random 2000–4999 ms. For a total of 3001,
     * detectionTime is 1500, so "end" arrives after 3000 ms.
     */
    fun startPrimarySequence(): Job {
        // Each call makes its own scope not tied to the ViewModel, so the returned Job is the only
        // way to cancel it.
        return CoroutineScope(Dispatchers.IO).launch {
            val primaryTotalTime = Random.nextInt(3000) + 2000L
            val detectionTime = primaryTotalTime / 2
            primaryProgress.postValue("start")
            delay(detectionTime)
            primaryProgress.postValue("middle")
            delay(detectionTime)
            primaryProgress.postValue("end")
        }
    }

    fun startDelayedCompletion(): Job {
        return CoroutineScope(Dispatchers.IO).launch {
            // Posts "end" once, after 2000–4999 ms.
            val time = Random.nextInt(3000) + 2000L
            delay(time)
            delayedResult.postValue("end")
        }
    }

    fun startSecondarySequence(): Job {
        return CoroutineScope(Dispatchers.IO).launch {
            val primaryTotalTime = Random.nextInt(3000) + 2000L
            val detectionTime = primaryTotalTime / 2
            secondaryProgress.postValue("start")
            delay(detectionTime)
            secondaryProgress.postValue("middle")
            delay(detectionTime)
            secondaryProgress.postValue("end")
        }
    }
}
