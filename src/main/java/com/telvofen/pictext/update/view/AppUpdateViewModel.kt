/*
 * Loads app-update settings and records when the optional-update prompt was last shown, all
 * through the repository. Each of the three requests first cancels every child job of getScope(),
 * so starting one abandons any request still running, then runs its repository call on secondStore
 * through withContext. The config result is posted to uiState as Success or ErrorResource, while
 * the other two requests answer through caller-supplied callbacks.
 */
package com.telvofen.pictext.update.view

import android.arch.lifecycle.MutableLiveData
import com.telvofen.pictext.common.view.BaseViewModel
import kotlinx.coroutines.withContext
import unnamed.AppUpdateConfig
import unnamed.AppUpdateRepository
import unnamed.ErrorResource
import unnamed.PreferenceStore
import unnamed.Resource
import unnamed.Success
import unnamed.launchCatchError

class AppUpdateViewModel(
    private val appUpdateRepository: AppUpdateRepository,
    private val contextProvider: PreferenceStore
) : BaseViewModel(contextProvider) {
    /**
     * Stays empty until a fetchAppUpdateConfig call completes.
     */
    private val uiState = MutableLiveData<Resource<AppUpdateConfig>>()

    fun getUiState() = uiState

    override fun getContextProvider() = contextProvider

    fun fetchAppUpdateConfig() {
        // Cancel running child jobs before starting a new request
        getScope().children.forEach { it.cancel() }
        launchCatchError(
            block = {
                val config = withContext(getContextProvider().secondStore) {
                    appUpdateRepository.getUpdateConfig()
                }
                uiState.value = Success(config)
            },
            onError = { uiState.value = ErrorResource(it) }
        )
    }

    fun updateLastOptionalUpdateShown(
        onSuccess: () -> Unit = {},
        onError: (Throwable) -> Unit = {}
    ) {
        // This also cancels an unfinished fetchAppUpdateConfig or expiry check, whose callbacks
        // then may not run.
        getScope().children.forEach { it.cancel() }
        launchCatchError(
            block = {
                withContext(getContextProvider().secondStore) {
                    appUpdateRepository.recordOptionalUpdateShown()
                }
                onSuccess.invoke()
            },
            onError = { onError.invoke(it) }
        )
    }

    fun checkLastOptionalUpdateShownExpired(
        onSuccess: (Boolean) -> Unit = {},
        onError: (Throwable) -> Unit = {}
    ) {
        getScope().children.forEach { it.cancel() }
        launchCatchError(
            block = {
                val lastOptionalShownExpired = withContext(getContextProvider().secondStore) {
                    appUpdateRepository.isLastOptionalUpdateShownExpired()
                }
                onSuccess.invoke(lastOptionalShownExpired)
            },
            onError = { onError.invoke(it) }
        )
    }
}
