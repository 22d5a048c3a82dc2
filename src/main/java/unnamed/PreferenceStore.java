/*
 * Holds three coroutine dispatchers taken from kotlinx Dispatchers at construction: main, IO and
 * default.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public class PreferenceStore {

    private final CoroutineDispatcher firstStore;

    private final CoroutineDispatcher secondStore;

    private final CoroutineDispatcher thirdStore;

    /**
     * Each field is set once here; the dispatchers themselves come from the shared Dispatchers
     * object.
     */
    public PreferenceStore() {
        this.firstStore = Dispatchers.getMain();
        this.secondStore = Dispatchers.getIO();
        this.thirdStore = Dispatchers.getDefault();
    }

    /**
     * Returns the main dispatcher.
     */
    public CoroutineDispatcher getFirstStore(){
        return this.firstStore;
    }

    /**
     * Returns the IO dispatcher.
     */
    public CoroutineDispatcher getSecondStore(){
        return this.secondStore;
    }
}
