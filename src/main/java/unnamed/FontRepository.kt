package unnamed

import android.arch.lifecycle.LiveData
import android.graphics.Typeface

class FontRepository(
        private val fontLocalDataSource: FontLocalDataSource,
        private val fontCloudDataSource: FontCloudDataSource,
        private val fontDbDataSource: FontDbDataSource) {
    /**
     * Before paging, the stored list is rebuilt from the bundled family names whenever the counts
     * disagree.
     */
    suspend fun getFontList(request: ai.d): LiveData<ai<FontEntity>> {
        Logger.log("Total number: [" +
                "${fontDbDataSource.getFontCount()}" +
                "-${fontLocalDataSource.getDefaultSize()}]")

        // Reload the bundled family names when the stored count differs from them
        if (fontDbDataSource.getFontCount() != fontLocalDataSource.getDefaultSize()) {
            // Clearing first keeps the reinserted names from piling up beside the old rows.
            fontDbDataSource.clearFonts()
            fontDbDataSource.insertFonts(fontLocalDataSource.getFamilyNames())
        }

        return fontDbDataSource.loadFontPagedList(request)
    }

    /**
     * A cloud font wins; the bundled typeface is only tried when the cloud returns null.
     */
    suspend fun getTypeface(fontName: String): Typeface? = fontCloudDataSource.requestFont(fontName)
            ?: fontLocalDataSource.loadTypeface(fontName)
}
