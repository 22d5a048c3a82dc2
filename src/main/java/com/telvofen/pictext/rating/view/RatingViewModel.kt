/*
 * Sends a user's rating, contact consent and feedback to the repository and reports the result
 * through caller-supplied callbacks. Each call first cancels the jobs already running under
 * getScope(), then launches the repository call on the secondStore context of the preference
 * store. The success callback runs after that call returns, and errors reach the error callback
 * through ErrorForwarder.
 */
package com.telvofen.pictext.rating.view

import com.telvofen.pictext.common.view.BaseViewModel
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Job
import unnamed.PreferenceStore
import unnamed.RatingRepository
import unnamed.launchCatchError

class RatingViewModel(
    ratingRepository: RatingRepository,
    contextProvider: PreferenceStore,
) : BaseViewModel(contextProvider) {

    private val ratingRepository = ratingRepository
    private val contextProvider = contextProvider

    override fun getContextProvider(): PreferenceStore {
        return contextProvider
    }


    fun submitRating(
        rating: Int,
        allowContact: Boolean = true,
        feedback: String = "",
        onSuccessSubmitRating: () -> Unit = SuccessCallback,
        onErrorSubmitRating: (Throwable) -> Unit = ErrorCallback
    ) {
        // Any earlier submission that is still running is cancelled before the new one starts.
        getScope().children.forEach(DisposeCallback)

        launchCatchError(
            block = {
                withContext(getContextProvider().secondStore) {
                    // withContext suspends until this call returns, so the success callback runs
                    // only after the repository call finishes without throwing.
                    ratingRepository.submitRating(rating, allowContact, feedback)
                }
                onSuccessSubmitRating()
            },
            onError = ErrorForwarder(onErrorSubmitRating)
        )
    }

    /**
     * Default callbacks do nothing, so callers may omit them.
     */
    private object SuccessCallback : () -> Unit {
        override fun invoke() {}
    }
    
    private object ErrorCallback : (Throwable) -> Unit {
        override fun invoke(it: Throwable) {}
    }
    
    private object DisposeCallback : (Job) -> Unit {
        override fun invoke(disposable: Job) {
            disposable.cancel()
        }
    }

    private class ErrorForwarder(
        private val onError: (Throwable) -> Unit
    ) : (Throwable) -> Unit {
        override fun invoke(e: Throwable) = onError(e)
    }


}
