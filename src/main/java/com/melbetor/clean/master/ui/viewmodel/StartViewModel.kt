/*
 * Drives a splash-screen progress bar from a ValueAnimator supplied by the caller, then publishes
 * which ad slot to show. Each frame maps the animated value to a progress figure on
 * progressLiveData. Once an ad has loaded or a load job has ended, the animator is paused and a
 * coroutine sweeps progress to the end before cancelling it. Cancelling ends the animator, so
 * onAnimationEnd then posts an AdSlot to stateLiveData.
 */
package com.melbetor.clean.master.ui.viewmodel

import android.animation.Animator
import android.animation.ValueAnimator

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.melbetor.clean.master.application.CleanApp
import com.melbetor.clean.master.base.BaseViewModel

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import unnamed.AdSlot
import unnamed.AppPrefs

class StartViewModel : BaseViewModel() {
    companion object {
        /**
         * This is also the value at which both progress formulas reach 10000, because 5000 +
         * (10000 - 1000) * 5 / 9 = 10000.
         */
        private const val TOTAL_DURATION_MS = 10000
        private const val LUCKY_PHASE_DURATION_MS = 1000
    }

    val progressLiveData = MutableLiveData<Int>()
    val stateLiveData = MutableLiveData<AdSlot>()

    fun startAnimation(valueAnim: ValueAnimator) {
        valueAnim.duration = TOTAL_DURATION_MS.toLong()
        valueAnim.addUpdateListener { animation ->
            val curTime = animation.animatedValue as Int
            // The first 1000 units fill half the scale quickly, so curTime 1000 gives 5000. Each
            // later unit adds 5/9, so curTime 2800 gives 6000.
            if (curTime <= LUCKY_PHASE_DURATION_MS) {
                // Lucky progress phase
                progressLiveData.postValue(curTime * 5)
            } else {
                // Normal progress Phase
                progressLiveData.postValue(5000 + (curTime - LUCKY_PHASE_DURATION_MS) * 5 / 9)
                // Finish early once the splash ad is loaded or one of the load jobs has ended
                var canFinish = CleanApp.splashAd.ad != null
                val splashJob = CleanApp.splashAd.job
                // A job that is no longer active counts as finished, whether its load succeeded or
                // failed. The resultAd job is checked only when the splash job has not finished.
                if (splashJob != null && !splashJob.isActive) {
                    canFinish = true
                } else {
                    val resultJob = CleanApp.resultAd.job
                    if (resultJob != null && !resultJob.isActive) {
                        canFinish = true
                    }
                }
                if (!canFinish) {
                    return@addUpdateListener
                }
                // Pausing stops further update frames, so this branch launches the final sweep
                // only once.
                valueAnim.pause()
                val restTime = TOTAL_DURATION_MS - curTime
                viewModelScope.launch {
                    repeat(51) {
                        delay(1)
                        // Steps 0 to 50 move finalTime from curTime to exactly 10000. For example,
                        // with curTime 2800, step 25 gives finalTime 6400 and progress 8000.
                        val finalTime = curTime + restTime * it / 50
                        progressLiveData.postValue(5000 + (finalTime - LUCKY_PHASE_DURATION_MS) * 5 / 9)
                    }
                    valueAnim.cancel()
                }
            }
        }
        valueAnim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            // A loaded splash ad is preferred, then a loaded result ad, and splashAd is posted
            // even when neither has loaded.
            override fun onAnimationEnd(animation: Animator) {
                if (AppPrefs.isFirstStart) {
                    if (CleanApp.splashAd.ad != null) {
                        stateLiveData.postValue(CleanApp.splashAd)
                    } else if (CleanApp.resultAd.ad != null) {
                        stateLiveData.postValue(CleanApp.resultAd)
                    } else {
                        stateLiveData.postValue(CleanApp.splashAd)
                    }
                } else {
                    if (CleanApp.splashAd.ad != null) {
                        stateLiveData.postValue(CleanApp.splashAd)
                    } else if (CleanApp.resultAd.ad != null) {
                        stateLiveData.postValue(CleanApp.resultAd)
                    } else {
                        stateLiveData.postValue(CleanApp.splashAd)
                    }
                }
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        valueAnim.start()
    }
}
