/*
 * Forwards a click on a view to a Function1 callback, passing the FontEntity captured at
 * construction; FontViewHolder installs one on each row it binds.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function1;

final class FontClickListener implements View.OnClickListener {
    final Function1 clickListener;
    final FontEntity fontEntity;

    @Override
    public final void onClick(View v) {
        this.clickListener.invoke(this.fontEntity);
    }

    FontClickListener(Function1 clickListener, FontEntity fontEntity) {
        this.clickListener = clickListener;
        this.fontEntity = fontEntity;
    }
}
