/*
 * Runs timed sequences that report progress as the strings "start", "middle" and "end" through
 * LiveData. Each method launches on Dispatchers.IO in a new CoroutineScope that nothing else
 * holds. The returned Job is therefore the only way to cancel a run.
 */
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
    val batteryProgress = MutableLiveData<String>()
    val cpuProgress = MutableLiveData<String>()
    val delayedResult = MutableLiveData<String>()


    fun startBatterySequence(): Job {
        return CoroutineScope(Dispatchers.IO).launch {
            // nextInt(3000) gives 0 to 2999, so totalTime is 2000 to 4999 ms. For example, 3001
            // gives detectionTime 1500, and the two delays total 3000 because integer division
            // drops 1 ms.
            val totalTime = Random.nextInt(3000) + 2000L
            val detectionTime = totalTime / 2
            batteryProgress.postValue("start")
            delay(detectionTime)
            batteryProgress.postValue("middle")
            delay(detectionTime)
            batteryProgress.postValue("end")
        }
    }

    fun startDelayedCompletion(): Job {
        return CoroutineScope(Dispatchers.IO).launch {
            // Waits between 2000 and 4999 ms once before posting "end". No earlier stage is
            // reported.
            val time = Random.nextInt(3000) + 2000L
            delay(time)
            delayedResult.postValue("end")
        }
    }

    fun startCpuSequence(): Job {
        return CoroutineScope(Dispatchers.IO).launch {
            // Same timing as the battery sequence, drawn independently, so the two runs finish at
            // different times.
            val totalTime = Random.nextInt(3000) + 2000L
            val detectionTime = totalTime / 2
            cpuProgress.postValue("start")
            delay(detectionTime)
            cpuProgress.postValue("middle")
            delay(detectionTime)
            cpuProgress.postValue("end")
        }
    }
}
