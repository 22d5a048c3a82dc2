package unnamed;

import android.support.v4.app.Fragment;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Base of the app's fragments: views looked up by id under the fragment's root, and the back press
 * that the host activity hands in.
 */
public abstract class BaseFragment extends Fragment {

    public View findCachedViewById(int id) {
        View root = getView();
        return root == null ? null : root.findViewById(id);
    }

    public void clearFindViewByIdCache() {
    }

    /**
     * By default the back press goes straight on to the activity's own behaviour.
     */
    public void handleBackPressed(Function0<Unit> onBackPressed) {
        onBackPressed.invoke();
    }
}
