/*
 * Binds one FontEntity to a recycled list row that shows its position and name, plus a progress
 * bar or a download button. bind first resets the row to a loading state with the Roboto typeface.
 * It then wires the row click to FontClickListener and the download button to the retry callback,
 * and picks a final state from the entity. onFontLoaded and onFontLoadError each switch the
 * progress bar and button visibility. Both read the name back from the text view for their log
 * line, so they rely on bind having set it first. The same text view shows the name and receives
 * the typeface.
 */
package unnamed;

import android.graphics.Typeface;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telvofen.pictext.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FontViewHolder extends RecyclerView.ViewHolder {
    public FontViewHolder(View itemView) {
        super(itemView);

        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
    }


    /**
     * position is shown exactly as given, with no offset, so position 0 displays "0". The loading
     * state set below stays unless the entity has a typeface or isFirstLoaded() returns false.
     */
    public final void bind(final FontEntity fontEntity, int position, final Function1<? super FontEntity, Unit> clickListener, final Function1<? super String, Unit> retryListener) {
        Intrinsics.checkParameterIsNotNull(fontEntity, "fontEntity");
        Intrinsics.checkParameterIsNotNull(clickListener, "clickListener");
        Intrinsics.checkParameterIsNotNull(retryListener, "retryListener");

        View root = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(root, "itemView");
        TextView numberView = (TextView) root.findViewById(ResourceIds.Id.text_view_number);
        Intrinsics.checkExpressionValueIsNotNull(numberView, "itemView.text_view_number");
        String positionString = String.valueOf(position);
        numberView.setText((CharSequence) positionString);

        root = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(root, "itemView");
        TextView fontNameView = (TextView) root.findViewById(ResourceIds.Id.text_view_font);
        Intrinsics.checkExpressionValueIsNotNull(fontNameView, "itemView.text_view_font");
        fontNameView.setText((CharSequence) fontEntity.getName());

        // The name view is reset to Roboto on every bind because a recycled holder would otherwise
        // keep the typeface of the entity it showed before; onFontLoaded replaces it when a
        // typeface is available.
        root = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(root, "itemView");
        TextView fontPreviewView = (TextView) root.findViewById(ResourceIds.Id.text_view_font);
        Intrinsics.checkExpressionValueIsNotNull(fontPreviewView, "itemView.text_view_font");
        root = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(root, "itemView");
        fontPreviewView.setTypeface(ResourcesCompat.getFont(root.getContext(), R.font.roboto));

        // Loading state: progress bar visible, download button hidden.
        root = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(root, "itemView");
        ProgressBar progressBar = (ProgressBar) root.findViewById(ResourceIds.Id.progress_bar_font_loading);
        Intrinsics.checkExpressionValueIsNotNull(progressBar, "itemView.progress_bar_font_loading");
        ViewUtils.show((View) progressBar);

        root = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(root, "itemView");
        ImageButton downloadButton = (ImageButton) root.findViewById(ResourceIds.Id.image_button_download_font);
        Intrinsics.checkExpressionValueIsNotNull(downloadButton, "itemView.image_button_download_font");
        ViewUtils.hide((View) downloadButton);

        // Replaces any listener from an earlier bind. A tap puts the row back into loading before
        // calling retryListener with the font name. This class changes that state again only on a
        // later bind.
        root = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(root, "itemView");
        ((ImageButton) root.findViewById(ResourceIds.Id.image_button_download_font)).setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            public final void onClick(View clickedView) {
                View holderRoot = FontViewHolder.this.itemView;
                Intrinsics.checkExpressionValueIsNotNull(holderRoot, "itemView");
                ProgressBar loadingBar = (ProgressBar) holderRoot.findViewById(ResourceIds.Id.progress_bar_font_loading);
                Intrinsics.checkExpressionValueIsNotNull(loadingBar, "itemView.progress_bar_font_loading");
                ViewUtils.show((View) loadingBar);

                holderRoot = FontViewHolder.this.itemView;
                Intrinsics.checkExpressionValueIsNotNull(holderRoot, "itemView");
                ImageButton retryButton = (ImageButton) holderRoot.findViewById(ResourceIds.Id.image_button_download_font);
                Intrinsics.checkExpressionValueIsNotNull(retryButton, "itemView.image_button_download_font");
                ViewUtils.hide((View) retryButton);

                retryListener.invoke(fontEntity.getName());
            }
        }));

        // A new FontClickListener is made on each bind and captures this entity, so a recycled row
        // reports its current entity rather than the one it held before.
        this.itemView.setOnClickListener((View.OnClickListener) (new FontClickListener(clickListener, fontEntity)));

        // Three outcomes: a typeface gives the loaded state; no typeface with isFirstLoaded()
        // false gives the error state with the download button; no typeface with isFirstLoaded()
        // true keeps the loading state set above.
        if (fontEntity.getTypeface() != null) {
            Typeface typeface = fontEntity.getTypeface();
            this.onFontLoaded(typeface);
        } else {
            if (!fontEntity.isFirstLoaded()) {
                this.onFontLoadError();
            }
        }
    }

    /**
     * Hides both the progress bar and the download button, leaving only the name, then applies the
     * typeface; a null argument still ends the loading state but keeps Roboto.
     */
    private final void onFontLoaded(Typeface typeface) {
        // The log text takes the name from the view, so after bind set "Serif" the line reads
        // "onSuccessLoadFontView Serif".
        StringBuilder logBuilder = (new StringBuilder()).append("onSuccessLoadFontView ");
        View root = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(root, "itemView");
        TextView fontNameView = (TextView) root.findViewById(ResourceIds.Id.text_view_font);
        Intrinsics.checkExpressionValueIsNotNull(fontNameView, "itemView.text_view_font");
        String message = logBuilder.append(fontNameView.getText()).toString();
        Logger.log(message);

        root = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(root, "itemView");
        ProgressBar progressBar = (ProgressBar) root.findViewById(ResourceIds.Id.progress_bar_font_loading);
        Intrinsics.checkExpressionValueIsNotNull(progressBar, "itemView.progress_bar_font_loading");
        ViewUtils.hide((View) progressBar);

        root = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(root, "itemView");
        ImageButton downloadButton = (ImageButton) root.findViewById(ResourceIds.Id.image_button_download_font);
        Intrinsics.checkExpressionValueIsNotNull(downloadButton, "itemView.image_button_download_font");
        ViewUtils.hide((View) downloadButton);

        if (typeface != null) {
            root = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(root, "itemView");
            TextView fontPreviewView = (TextView) root.findViewById(ResourceIds.Id.text_view_font);
            Intrinsics.checkExpressionValueIsNotNull(fontPreviewView, "itemView.text_view_font");
            fontPreviewView.setTypeface(typeface);
        }
    }

    /**
     * Error state: the progress bar is hidden and the download button shown, which the click
     * handler from bind turns back into loading. The Roboto typeface set in bind is left in place.
     */
    private final void onFontLoadError() {
        StringBuilder logBuilder = (new StringBuilder()).append("onErrorLoadFontView ");
        View root = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(root, "itemView");
        TextView fontNameView = (TextView) root.findViewById(ResourceIds.Id.text_view_font);
        Intrinsics.checkExpressionValueIsNotNull(fontNameView, "itemView.text_view_font");
        String message = logBuilder.append(fontNameView.getText()).toString();
        Logger.log(message);

        root = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(root, "itemView");
        ProgressBar progressBar = (ProgressBar) root.findViewById(ResourceIds.Id.progress_bar_font_loading);
        Intrinsics.checkExpressionValueIsNotNull(progressBar, "itemView.progress_bar_font_loading");
        ViewUtils.hide((View) progressBar);

        root = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(root, "itemView");
        ImageButton downloadButton = (ImageButton) root.findViewById(ResourceIds.Id.image_button_download_font);
        Intrinsics.checkExpressionValueIsNotNull(downloadButton, "itemView.image_button_download_font");
        ViewUtils.show((View) downloadButton);
    }
}
