package unnamed;

import android.view.View;

/**
 * Holds a part of a screen under the given root view; bind wires its views.
 */
public abstract class BaseViewHolder {
    private final View view;

    public BaseViewHolder(View view) {
        this.view = view;
    }

    public final View getView() {
        return this.view;
    }

    public void bind() {
    }
}
