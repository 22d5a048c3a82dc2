package android.arch.paging;

import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;

/**
 * Stand-in for android.arch.paging.PagedListAdapter (the paging library is not served): shows a
 * submitted PagedList whole, and rebinds rows as their pages arrive.
 */
public abstract class PagedListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final PagedList.RangeListener rangeListener = this::notifyItemRangeChanged;
    private PagedList<T> currentList;

    /**
     * The callback is ignored; the library diffs old and new lists with it, but submitList here
     * redraws every row.
     */
    protected PagedListAdapter(DiffUtil.ItemCallback<T> diffCallback) {
    }

    public void submitList(PagedList<T> pagedList) {
        if (pagedList == currentList) {
            return;
        }
        if (currentList != null) {
            currentList.listener = null;
        }
        currentList = pagedList;
        if (pagedList != null) {
            pagedList.listener = rangeListener;
        }
        notifyDataSetChanged();
    }

    protected T getItem(int position) {
        return currentList.get(position);
    }

    @Override
    public int getItemCount() {
        return currentList == null ? 0 : currentList.size();
    }
}
