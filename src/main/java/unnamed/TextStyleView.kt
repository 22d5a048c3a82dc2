/*
 * Holds a TextOption and pushes its text, colour, alpha, alignment and flag bits onto the
 * inherited text drawable. Underline and strike-through are set by editing the flags of the
 * superclass's paint, which is reached through reflection. If that lookup fails, the paint flags
 * stay as they were and the error is logged.
 */
package unnamed

import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.TextPaint
import com.telvofen.pictext.R
import java.lang.reflect.Field

class TextStyleView(context: Context,

                    drawable: Drawable? = null)

    : TextDrawableItem(context, drawable)
{
    var textStyle: TextOption = TextOption(null, 0, 0,
    context.getString(R.string.default_typeface_name), 0, 0, null, 119, null)

    fun applyTextStyle() {
        setText(textStyle.text)
        setTextColor(textStyle.color)
        setTextAlpha(textStyle.alpha)

        setTextAlign(textStyle.alignment)
        applyPaintFlags(textStyle.flags)
    }

    private fun applyPaintFlags(i: Int) {
        val tp = getTextPaint()

        tp?.let {
            updatePaintFlag(tp,
                    i,
                    Paint.UNDERLINE_TEXT_FLAG)

            updatePaintFlag(tp,
                    i,
                    Paint.STRIKE_THRU_TEXT_FLAG)

            Logger.log("flags: ${Integer.toBinaryString(tp.flags)}")
        }
    }

    /**
     * A flag set in i is switched on. A flag clear in i is switched off only when the paint has
     * it, since xor alone would switch it on. For example, paint flags 0b1100 with flag 0b1000
     * clear in i become 0b0100.
     */
    private fun updatePaintFlag(tp: TextPaint, i: Int, flag: Int) {
        val bitFlagOn = BitFlagUtils.hasFlag(i, flag)

        if (bitFlagOn) {
            tp.flags = tp.flags or flag
        } else if (!bitFlagOn && BitFlagUtils.hasFlag(tp.flags, flag)) {
            tp.flags = tp.flags xor flag
        }
    }

    // Reads the superclass's private text paint through reflection
    private fun getTextPaint(): TextPaint? {
        try {
            var tf: Field? = null

            // Only the direct superclass is searched, so the field must be declared there.
            javaClass.superclass?.let { superClass ->
                tf = superClass.getDeclaredField("textPaint")
            }

            tf?.let { tf ->
                tf.isAccessible = true
            }

            val tp = tf?.let { tf ->
                tf.get(this)
            }

            return tp as TextPaint
        } catch (e: Exception) {
            Logger.log(e)
        }

        return null
    }
}
