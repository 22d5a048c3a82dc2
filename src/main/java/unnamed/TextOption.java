/*
 * Holds a sticker's editable text and its style in seven mutable fields behind getters and
 * setters. The full constructor and the three setters for reference fields reject null text,
 * typeface name and alignment, so those fields stay non-null. The mask constructor and
 * copy$default both build a new option argument by argument. Each argument is either the value
 * passed in or a fallback: fixed defaults for the constructor, the source option's own fields for
 * copy$default.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Layout;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * The text of a sticker and its style: colour, alpha (0-255), typeface name and style, paint flags
 * (underline, strike-through) and alignment.
 */
public final class TextOption {
    private String text;
    private int color;
    private int alpha;
    private String typefaceName;
    /**
     * A Typeface style constant such as NORMAL, BOLD, ITALIC or BOLD_ITALIC.
     */
    private int style;
    /**
     * Paint flag bits added together: underline is 8 and strike-through 16, so both set gives 24.
     */
    private int flags;
    private Layout.Alignment alignment;

    public TextOption(String text, int color, int alpha, String typefaceName, int style, int flags,
            Layout.Alignment alignment) {
        // Each check throws before any field is assigned, so a failed call leaves no half-built
        // option.
        Intrinsics.checkParameterIsNotNull(text, "text");
        Intrinsics.checkParameterIsNotNull(typefaceName, "typefaceName");
        Intrinsics.checkParameterIsNotNull(alignment, "alignment");
        this.text = text;
        this.color = color;
        this.alpha = alpha;
        this.typefaceName = typefaceName;
        this.style = style;
        this.flags = flags;
        this.alignment = alignment;
    }

    // Bit n of defaultsMask replaces argument n with its default: "", black, 255, "", NORMAL, no
    // flags, centred. The marker argument is never read.
    public TextOption(String text, int color, int alpha, String typefaceName, int style, int flags,
            Layout.Alignment alignment, int defaultsMask, DefaultConstructorMarker marker) {
        // Example: defaultsMask 0x41 sets bits 0 and 6, so the text becomes "" and the alignment
        // centred, while the other five arguments pass through unchanged.
        this((defaultsMask & 1) != 0 ? "" : text,
                (defaultsMask & 2) != 0 ? Color.BLACK : color,
                (defaultsMask & 4) != 0 ? 255 : alpha,
                (defaultsMask & 8) != 0 ? "" : typefaceName,
                (defaultsMask & 0x10) != 0 ? Typeface.NORMAL : style,
                (defaultsMask & 0x20) != 0 ? 0 : flags,
                (defaultsMask & 0x40) != 0 ? Layout.Alignment.ALIGN_CENTER : alignment);
    }

    // Bit n of defaultsMask keeps this option's own value for argument n.
    public static TextOption copy$default(TextOption option, String text, int color, int alpha, String typefaceName,
            int style, int flags, Layout.Alignment alignment, int defaultsMask, Object marker) {
        // Example: defaultsMask 0x7E keeps every field of option except the text, giving a copy
        // that differs only in its new text; option itself is not modified.
        return new TextOption((defaultsMask & 1) != 0 ? option.text : text,
                (defaultsMask & 2) != 0 ? option.color : color,
                (defaultsMask & 4) != 0 ? option.alpha : alpha,
                (defaultsMask & 8) != 0 ? option.typefaceName : typefaceName,
                (defaultsMask & 0x10) != 0 ? option.style : style,
                (defaultsMask & 0x20) != 0 ? option.flags : flags,
                (defaultsMask & 0x40) != 0 ? option.alignment : alignment);
    }

    public final String getText() {
        return text;
    }

    public final void setText(String text) {
        // Same non-null rule as the constructor, so the text field cannot be set to null through
        // the shown methods.
        Intrinsics.checkParameterIsNotNull(text, "<set-?>");
        this.text = text;
    }

    public final int getColor() {
        return color;
    }

    public final void setColor(int color) {
        this.color = color;
    }

    public final int getAlpha() {
        return alpha;
    }

    public final void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public final String getTypefaceName() {
        return typefaceName;
    }

    public final void setTypefaceName(String typefaceName) {
        Intrinsics.checkParameterIsNotNull(typefaceName, "<set-?>");
        this.typefaceName = typefaceName;
    }

    public final int getStyle() {
        return style;
    }

    public final void setStyle(int style) {
        this.style = style;
    }

    public final int getFlags() {
        return flags;
    }

    public final void setFlags(int flags) {
        this.flags = flags;
    }

    public final Layout.Alignment getAlignment() {
        return alignment;
    }

    public final void setAlignment(Layout.Alignment alignment) {
        Intrinsics.checkParameterIsNotNull(alignment, "<set-?>");
        this.alignment = alignment;
    }
}
