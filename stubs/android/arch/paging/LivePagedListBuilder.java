package android.arch.paging;

import android.arch.core.executor.ArchTaskExecutor;
import android.arch.lifecycle.LiveData;

/**
 * Stand-in for android.arch.paging.LivePagedListBuilder (the paging library is not served): once
 * observed, the LiveData creates a source from the factory on the IO executor, loads the first rows
 * and posts the PagedList.
 */
public final class LivePagedListBuilder<Key, Value> {
    private final DataSource.Factory<Key, Value> dataSourceFactory;
    private final PagedList.Config config;

    public LivePagedListBuilder(DataSource.Factory<Key, Value> dataSourceFactory, PagedList.Config config) {
        this.dataSourceFactory = dataSourceFactory;
        this.config = config;
    }

    public LiveData<PagedList<Value>> build() {
        return new LiveData<PagedList<Value>>() {
            private boolean started;

            @Override
            protected void onActive() {
                if (!started) {
                    started = true;
                    ArchTaskExecutor.getIOThreadExecutor().execute(() -> postValue(new PagedList<>(dataSourceFactory.create(), config)));
                }
            }
        };
    }
}
