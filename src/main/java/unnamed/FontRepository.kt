/*
 * Serves the font list from the database, first reloading it from the bundled family names when
 * the stored count differs from the default-size resource. It resolves a typeface from the cloud
 * source and falls back to the local one. The database and cloud sources take callbacks and are
 * bridged into suspend calls with suspendCoroutineUninterceptedOrReturn.
 */
package unnamed

import android.arch.lifecycle.LiveData
import android.arch.paging.PagedList
import android.graphics.Typeface
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class FontRepository(
        private val fontLocalDataSource: FontLocalDataSource,
        private val fontCloudDataSource: FontCloudDataSource,
        private val fontDbDataSource: FontDbDataSource) {
    suspend fun getFontList(request: PagedList.Config): LiveData<PagedList<FontEntity>> {
        Logger.log("Total number: [" +
                "${suspendCoroutineUninterceptedOrReturn<Int> { fontDbDataSource.getFontCount(it) }}" +
                "-${fontLocalDataSource.getDefaultSize()}]")

        // Reload the bundled family names when the stored count differs from them
        if (suspendCoroutineUninterceptedOrReturn<Int> { fontDbDataSource.getFontCount(it) } != fontLocalDataSource.getDefaultSize()) {
            // Clearing before inserting keeps old and reloaded names from sitting side by side in
            // the table.
            suspendCoroutineUninterceptedOrReturn<Unit> { fontDbDataSource.clearFonts(it) }
            fontLocalDataSource.getFamilyNames().let { names -> suspendCoroutineUninterceptedOrReturn<Unit> { fontDbDataSource.insertFonts(names, it) } }
        }

        return suspendCoroutineUninterceptedOrReturn { fontDbDataSource.loadFontPagedList(request, it) }
    }

    /**
     * The local lookup runs only when the cloud request yields null.
     */
    suspend fun getTypeface(fontName: String): Typeface? = suspendCoroutineUninterceptedOrReturn<Typeface?> { fontCloudDataSource.requestFont(fontName, it) }
            ?: fontLocalDataSource.loadTypeface(fontName)
}
