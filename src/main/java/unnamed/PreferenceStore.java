package unnamed;

/**
 * Holds three schedulers, each fetched once at construction, so all users of one instance share
 * them.
 */
public class PreferenceStore {

    private final TaskScheduler firstStore;

    private final TaskScheduler secondStore;

    private final TaskScheduler thirdStore;

    public PreferenceStore() {
        this.firstStore = (TaskScheduler) TaskSchedulers.firstScheduler();
        this.secondStore = (TaskScheduler) TaskSchedulers.secondScheduler();
        this.thirdStore = (TaskScheduler) TaskSchedulers.thirdScheduler();
    }

    public TaskScheduler getFirstStore(){
        return this.firstStore;
    }

    public TaskScheduler getSecondStore(){
        return this.secondStore;
    }
}
