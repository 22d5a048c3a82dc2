/*
 * Loads a paged font list and single typefaces from the font repository for the UI. The list is
 * built on contextProvider.secondStore and posted to fontListState wrapped in a Resource.
 * Typefaces load on firstStore and come back through caller callbacks rather than LiveData.
 * getFontList and the single-font getTypeFace cancel every child of the shared scope first, so
 * each also cancels the other's pending work and any indexed loads. The indexed getTypeFace
 * cancels nothing.
 */
package com.telvofen.pictext.font.view

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.paging.PagedList
import android.graphics.Typeface
import com.telvofen.pictext.common.view.BaseViewModel
import kotlinx.coroutines.withContext
import unnamed.ErrorResource
import unnamed.FontEntity
import unnamed.FontRepository
import unnamed.Logger
import unnamed.PreferenceStore
import unnamed.Resource
import unnamed.Success
import unnamed.launchCatchError

class FontViewModel(
    private val fontRepository: FontRepository,
    private val contextProvider: PreferenceStore
) : BaseViewModel(contextProvider) {

    /**
     * The value is itself a LiveData of pages, so observers must observe the inner LiveData to
     * receive the pages.
     */
    val fontListState: MutableLiveData<Resource<LiveData<PagedList<FontEntity>>>> = MutableLiveData()

    fun getFontList(config: PagedList.Config) {
        // Cancel every job still running in this scope before loading again
        scope.children.forEach { it.cancel() }
        launchCatchError(
            block = {
                val data: LiveData<PagedList<FontEntity>> = withContext(contextProvider.secondStore) {
                    // Runs inside withContext on secondStore, and the result is posted only after
                    // this call returns.
                    fontRepository.getFontList(config)
                }
                fontListState.postValue(Success(data))
            },
            onError = {
                fontListState.postValue(ErrorResource(it))
            })
    }

    fun getTypeFace(
        typeFaceName: String,
        onSuccessLoadTypeface: ((Typeface) -> Unit),
        onErrorLoadTypeface: ((Throwable) -> Unit)
    ) {
        // Every load still running in the scope is cancelled before this one starts, including
        // list loads and indexed typeface loads.
        scope.children.forEach { it.cancel() }
        launchCatchError(
            contextProvider.firstStore,
            { //onScope
                val typeface = fontRepository.getTypeface(typeFaceName)
                if (typeface != null) {
                    onSuccessLoadTypeface(typeface)
                } else {
                    // A null typeface is reported as a plain Exception with no message.
                    onErrorLoadTypeface(Exception())
                }
            },
            {//onError
                onErrorLoadTypeface(it)
            })
    }

    /**
     * Sends index back through both callbacks so the caller can match each result to the row that
     * asked for it. For example, a font requested for index 3 returns as (typeface, 3).
     */
    fun getTypeFace(
        typeFaceName: String,
        index: Int,
        onSuccessLoadTypeface: ((Typeface, Int) -> Unit),
        onErrorLoadTypeface: ((Throwable, Int) -> Unit)
    ) {
        // Rows load side by side: cancelling here would drop every row bound before the last one.
        launchCatchError(
            contextProvider.firstStore,
            { //onScope
                val typeface = fontRepository.getTypeface(typeFaceName)
                if (typeface != null) {
                    Logger.log("typeface $typeFaceName != null")
                    onSuccessLoadTypeface(typeface, index)
                } else {
                    Logger.log("typeface $typeFaceName == null")
                    onErrorLoadTypeface(Exception(), index)
                }
            },
            {//onError
                // Failures caught by launchCatchError reach the caller here with the same index.
                onErrorLoadTypeface(it, index)
            })
    }
}
