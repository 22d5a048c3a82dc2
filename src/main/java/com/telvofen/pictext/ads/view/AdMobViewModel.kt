package com.telvofen.pictext.ads.view

import com.telvofen.pictext.common.view.BaseViewModel
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import unnamed.AdListenerLogger
import unnamed.AdMobRepository
import unnamed.ErrorResource
import unnamed.PreferenceStore
import unnamed.Resource
import unnamed.Success
import unnamed.exq
import unnamed.launchCatchError
import unnamed.s

class AdMobViewModel(
    private val adMobRepository: AdMobRepository,
    override val contextProvider: PreferenceStore
) : BaseViewModel(contextProvider) {

    /**
     * Holds Success(true) when an ad loads and ErrorResource otherwise; it never holds
     * Success(false).
     */
    val adStatus: s<Resource<Boolean>> = s()

    fun requestBannerAds(adView: AdView) {
        // Cancel every job still running in this scope before requesting again
        exq.a(scope.o()) { it.n() }

        launchCatchError(
            onScope = {
                val listener: AdListener = object : AdListenerLogger() {
                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        adStatus.b(Success(true))
                    }

                    // The error code goes only to super; observers get a bare Exception without
                    // it.
                    override fun onAdFailedToLoad(errorCode: Int) {
                        super.onAdFailedToLoad(errorCode)
                        adStatus.b(ErrorResource(Exception()))
                    }
                }
                val isAdLoaded: Boolean = adMobRepository.loadAd(adView, listener)
                if (!isAdLoaded) {
                    // A false result from loadAd is reported here as well, separately from any
                    // failure the listener reports.
                    adStatus.b(ErrorResource(Exception()))
                }
            },
            onError = {
                adStatus.b(ErrorResource(it))
            })
    }
}
