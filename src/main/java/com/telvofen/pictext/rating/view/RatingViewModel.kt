package com.telvofen.pictext.rating.view

import com.telvofen.pictext.common.view.BaseViewModel
import kotlinx.coroutines.withContext
import unnamed.CoroutineContextProvider
import unnamed.Disposable
import unnamed.RatingRepository
import unnamed.launchCatchError
import unnamed.registerDispose

class RatingViewModel(
    ratingRepository: RatingRepository,
    contextProvider: CoroutineContextProvider,
) : BaseViewModel(contextProvider) {

    private val ratingRepository = ratingRepository
    private val contextProvider = contextProvider

    override fun getContextProvider(): CoroutineContextProvider {
        return contextProvider
    }


    /**
     * With the defaults, contact is allowed, feedback is empty and both callbacks do nothing, so
     * callers may pass only the rating.
     */
    fun submitRating(
        rating: Int,
        allowContact: Boolean = true,
        feedback: String = "",
        onSuccessSubmitRating: () -> Unit = SuccessCallback,
        onErrorSubmitRating: (Throwable) -> Unit = ErrorCallback
    ) {
        registerDispose(getScope().disposables(), DisposeCallback)

        launchCatchError(
            block = {
                withContext(getContextProvider().io()) {
                    ratingRepository.submitRating(rating, allowContact, feedback)
                }
                onSuccessSubmitRating()
            },
            onError = ErrorForwarder(onErrorSubmitRating)
        )
    }

    /**
     * Stateless singletons, so every call without callbacks shares the same no-op instances.
     */
    private object SuccessCallback : () -> Unit {
        override fun invoke() {}
    }
    
    private object ErrorCallback : (Throwable) -> Unit {
        override fun invoke(it: Throwable) {}
    }
    
    private object DisposeCallback : (Disposable) -> Unit {
        override fun invoke(disposable: Disposable) {
            disposable.dispose()
        }
    }

    private class ErrorForwarder(
        private val onError: (Throwable) -> Unit
    ) : (Throwable) -> Unit {
        override fun invoke(e: Throwable) = onError(e)
    }


}
