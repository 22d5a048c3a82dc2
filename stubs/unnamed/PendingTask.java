package unnamed;

/**
 * Stand-in for Google Play services' Task (Firebase is not served): a task that has already
 * finished, successfully or not; a listener added to it is told at once.
 */
public final class PendingTask<T> {
    private final boolean successful;

    PendingTask(boolean successful) {
        this.successful = successful;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public PendingTask<T> addOnCompleteListener(CompletionListener<T> listener) {
        listener.onComplete(this);
        return this;
    }
}
