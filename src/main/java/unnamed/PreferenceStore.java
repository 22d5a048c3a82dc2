package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * Holds three schedulers, each fetched once at construction, so all users of one instance share
 * them.
 */
public class PreferenceStore {

    private final CoroutineDispatcher firstStore;

    private final CoroutineDispatcher secondStore;

    private final CoroutineDispatcher thirdStore;

    public PreferenceStore() {
        this.firstStore = (CoroutineDispatcher) Dispatchers.getMain();
        this.secondStore = (CoroutineDispatcher) Dispatchers.getIO();
        this.thirdStore = (CoroutineDispatcher) Dispatchers.getDefault();
    }

    public CoroutineDispatcher getFirstStore(){
        return this.firstStore;
    }

    public CoroutineDispatcher getSecondStore(){
        return this.secondStore;
    }
}
