/*
 * Loads a banner ad into the given view and reports the outcome through adStatus. A listener built
 * for each request posts success when the ad loads and an error when it fails. The repository's
 * Boolean result and any thrown error also post errors.
 */
package com.telvofen.pictext.ads.view

import android.arch.lifecycle.MutableLiveData
import com.telvofen.pictext.common.view.BaseViewModel
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import unnamed.AdListenerLogger
import unnamed.AdMobRepository
import unnamed.ErrorResource
import unnamed.PreferenceStore
import unnamed.Resource
import unnamed.Success
import unnamed.launchCatchError
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class AdMobViewModel(
    private val adMobRepository: AdMobRepository,
    private val contextProvider: PreferenceStore
) : BaseViewModel(contextProvider) {

    /**
     * Observers get Success(true) after a load and ErrorResource otherwise; postValue lets the
     * listener set it from any thread.
     */
    val adStatus: MutableLiveData<Resource<Boolean>> = MutableLiveData()

    fun requestBannerAds(adView: AdView) {
        // Cancel every job still running in this scope before requesting again
        scope.children.forEach { it.cancel() }

        launchCatchError(
            block = {
                val listener: AdListener = object : AdListenerLogger() {
                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        adStatus.postValue(Success(true))
                    }

                    override fun onAdFailedToLoad(errorCode: Int) {
                        super.onAdFailedToLoad(errorCode)
                        // The error code is logged by the super call but not carried into the
                        // posted exception.
                        adStatus.postValue(ErrorResource(Exception()))
                    }
                }
                val isAdLoaded = suspendCoroutineUninterceptedOrReturn<Boolean> { adMobRepository.loadAd(adView, listener, it) }
                if (!isAdLoaded) {
                    // A false result from the repository posts a failure here, apart from the
                    // listener's own failure callback.
                    adStatus.postValue(ErrorResource(Exception()))
                }
            },
            onError = {
                adStatus.postValue(ErrorResource(it))
            })
    }
}
