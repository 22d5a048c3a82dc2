package unnamed;

import android.view.View;

/**
 * Keeps the entity fixed at bind time, so a click reports that row's font.
 */
final class FontClickListener implements View.OnClickListener {
    final UnaryFunction clickListener;
    final FontEntity fontEntity;

    @Override
    public final void onClick(View v) {
        this.clickListener.invoke(this.fontEntity);
    }

    FontClickListener(UnaryFunction clickListener, FontEntity fontEntity) {
        this.clickListener = clickListener;
        this.fontEntity = fontEntity;
    }
}
