/*
 * Reading a row with get here also starts loading the pages within the prefetch distance of it,
 * and the list always has the source's full size with null placeholders, whatever
 * enablePlaceholders says; in the library get does not load (loadAround does), and a list without
 * placeholders holds only loaded rows.
 */
package android.arch.paging;

import android.arch.core.executor.ArchTaskExecutor;

import java.util.AbstractList;
import java.util.List;

/**
 * Stand-in for android.arch.paging.PagedList (the paging library is not served): a list of the
 * source's full size whose rows are null until their page is loaded. Reading a position loads, on
 * the IO executor, the pages within the prefetch distance of it; loaded rows are stored on the main
 * thread and reported to the listener.
 */
public class PagedList<T> extends AbstractList<T> {
    private final DataSource<?, T> dataSource;
    private final Config config;
    private final Object[] items;
    private final boolean[] requestedPages;
    RangeListener listener;

    PagedList(DataSource<?, T> dataSource, Config config) {
        this.dataSource = dataSource;
        this.config = config;
        this.items = new Object[dataSource.countItems()];
        this.requestedPages = new boolean[(items.length + config.pageSize - 1) / config.pageSize];
        int initialSize = Math.min(items.length, config.initialLoadSizeHint);
        store(0, dataSource.loadRange(0, initialSize));
        for (int page = 0; page < requestedPages.length && Math.min((page + 1) * config.pageSize, items.length) <= initialSize; page++) {
            requestedPages[page] = true;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get(int index) {
        int lastIndex = Math.min(items.length - 1, index + config.prefetchDistance);
        for (int page = Math.max(0, index - config.prefetchDistance) / config.pageSize; page <= lastIndex / config.pageSize; page++) {
            loadPage(page);
        }
        return (T) items[index];
    }

    @Override
    public int size() {
        return items.length;
    }

    private void loadPage(int page) {
        if (requestedPages[page]) {
            return;
        }
        requestedPages[page] = true;
        final int start = page * config.pageSize;
        final int count = Math.min(config.pageSize, items.length - start);
        ArchTaskExecutor.getIOThreadExecutor().execute(() -> {
            final List<T> rows = dataSource.loadRange(start, count);
            ArchTaskExecutor.getMainThreadExecutor().execute(() -> {
                store(start, rows);
                if (listener != null) {
                    listener.onRangeLoaded(start, rows.size());
                }
            });
        });
    }

    private void store(int start, List<T> rows) {
        for (int i = 0; i < rows.size() && start + i < items.length; i++) {
            items[start + i] = rows.get(i);
        }
    }

    interface RangeListener {
        void onRangeLoaded(int start, int count);
    }

    public static class Config {
        public final int pageSize;
        public final int prefetchDistance;
        public final boolean enablePlaceholders;
        public final int initialLoadSizeHint;

        Config(int pageSize, int prefetchDistance, boolean enablePlaceholders, int initialLoadSizeHint) {
            this.pageSize = pageSize;
            this.prefetchDistance = prefetchDistance;
            this.enablePlaceholders = enablePlaceholders;
            this.initialLoadSizeHint = initialLoadSizeHint;
        }

        public static final class Builder {
            private int pageSize = -1;
            private int prefetchDistance = -1;
            private boolean enablePlaceholders = true;
            private int initialLoadSizeHint = -1;

            public Builder setPageSize(int pageSize) {
                this.pageSize = pageSize;
                return this;
            }

            public Builder setPrefetchDistance(int prefetchDistance) {
                this.prefetchDistance = prefetchDistance;
                return this;
            }

            public Builder setEnablePlaceholders(boolean enablePlaceholders) {
                this.enablePlaceholders = enablePlaceholders;
                return this;
            }

            public Builder setInitialLoadSizeHint(int initialLoadSizeHint) {
                this.initialLoadSizeHint = initialLoadSizeHint;
                return this;
            }

            public Config build() {
                if (pageSize < 1) {
                    throw new IllegalArgumentException("Page size must be a positive number");
                }
                // The library's build also throws when placeholders are off and the prefetch
                // distance is zero; this stub has no such check.
                return new Config(pageSize, prefetchDistance < 0 ? pageSize : prefetchDistance, enablePlaceholders,
                        initialLoadSizeHint < 0 ? pageSize * 3 : initialLoadSizeHint);
            }
        }
    }
}
