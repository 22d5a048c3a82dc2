package android.arch.paging;

import java.util.List;

/**
 * Stand-in for android.arch.paging.DataSource (the paging library is not served): a source of rows
 * read by position, a range at a time.
 */
public abstract class DataSource<Key, Value> {
    public abstract int countItems();

    public abstract List<Value> loadRange(int startPosition, int loadCount);

    public abstract static class Factory<Key, Value> {
        public abstract DataSource<Key, Value> create();
    }
}
