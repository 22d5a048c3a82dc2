package unnamed;

/**
 * Stand-in for Google Play services' OnCompleteListener (Firebase is not served).
 */
public interface CompletionListener<T> {
    void onComplete(PendingTask<T> task);
}
