/*
 * Finds the ViewModelStore for an activity or a fragment. One that implements ViewModelStoreOwner
 * supplies its own store; any other gets the store of the HolderFragment that
 * HolderFragment.holderFragmentFor returns for it.
 */
package unnamed;

import android.arch.lifecycle.HolderFragment;
import android.arch.lifecycle.ViewModelStore;
import android.arch.lifecycle.ViewModelStoreOwner;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

public class ResultConverter {
    public static ViewModelStore convert(FragmentActivity activity) {
        // instanceof is false for null, so a null activity falls through to holderFragmentFor.
        if (activity instanceof ViewModelStoreOwner) {
            return ((ViewModelStoreOwner) activity).getViewModelStore();
        } else {
            return HolderFragment.holderFragmentFor(activity).getViewModelStore();
        }
    }

    public static ViewModelStore convert(Fragment fragment) {
        // Same test as for activities; a null fragment also takes the holder branch.
        if (fragment instanceof ViewModelStoreOwner) {
            return ((ViewModelStoreOwner) fragment).getViewModelStore();
        } else {
            return HolderFragment.holderFragmentFor(fragment).getViewModelStore();
        }
    }
}
