/*
 * Reads font data bundled as app resources: an integer default size, the list of family names, and
 * typefaces looked up by lowercased font name.
 */
package unnamed

import android.content.Context
import android.graphics.Typeface
import com.telvofen.pictext.R

class FontLocalDataSource(private val context: Context) {
    suspend fun getDefaultSize() : Int = context.resources.getInteger(R.integer.default_font_size)

    suspend fun getFamilyNames() = context.resources.getStringArray(R.array.family_names).toList()

    suspend fun loadTypeface(fontName: String): Typeface? {
        return TypefaceUtils.createTypeface(context, fontName.toLowerCase())
    }
}
