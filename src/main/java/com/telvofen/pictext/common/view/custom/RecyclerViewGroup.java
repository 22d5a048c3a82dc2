/*
 * Layout container that picks out its recycler, loading, empty and error children by id as they
 * are added, then switches between states by toggling their visibility. Each show method leaves at
 * most one state view visible; the recycler view itself is never changed by them. Clicking the
 * error view hides it and calls the registered retry callback, if there is one. Children with
 * other ids are added normally but are not tracked.
 */
package com.telvofen.pictext.common.view.custom;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.telvofen.pictext.R;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A container view that contains recyclerview and other views (loading, empty, error)
 */
public final class RecyclerViewGroup extends RelativeLayout {

    /**
     * Set only when a child with the recycler id is added; it stays null otherwise.
     */
    private RecyclerView recyclerView;

    /**
     * Each state view stays null if the layout lacks its id, and every use checks for null first.
     */
    private View emptyView;

    private View loadingView;

    private View errorView;

    /**
     * Optional; when it is null, an error-view click only hides the view.
     */
    private RetryCallback retryCallback;

    /**
     * Lazily created id-to-view cache used by findCachedViewById; entries are never removed.
     */
    private HashMap findViewCache;

    public RecyclerViewGroup(Context context) {
        // Mask 6 sets bits 2 and 4, so attrs falls back to null and defStyleAttr falls back to 0.
        this(context, null, 0, 6, null);
    }

    public RecyclerViewGroup(Context context, AttributeSet attrs) {
        // Mask 4 keeps the given attrs and sets only defStyleAttr to its default of 0.
        this(context, attrs, 0, 4, null);
    }

    public RecyclerViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        final View v;
        switch(child.getId()) {
            case R.id.recyclerview_root:
                this.recyclerView = (RecyclerView)this.findViewById(R.id.recyclerview_root);
                break;
            case R.id.recyclerview_loading:
                this.loadingView = this.findViewById(R.id.recyclerview_loading);
                break;
            case R.id.recyclerview_empty:
                this.emptyView = this.findViewById(R.id.recyclerview_empty);
                break;
            case R.id.recyclerview_error:
                this.errorView = this.findViewById(R.id.recyclerview_error);
                v = this.errorView;
                if(v != null) {
                    // The listener is attached only here, when a view with the error id is added.
                    v.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View it) {
                            View errorView = getErrorView(RecyclerViewGroup.this);
                            if(errorView != null) {
                                // A click hides the error view before notifying the callback.
                                errorView.setVisibility(View.GONE);
                            }

                            // The callback is read at click time, so one set later through
                            // setOnRetryClick still applies.
                            RetryCallback retryCallback = getRetryCallback(RecyclerViewGroup.this);
                            if(retryCallback != null) {
                                retryCallback.onRetry();
                            }

                        }
                    });
                }
        }

    }

    /**
     * Empty state: only the empty view is visible, and the error and loading views are hidden.
     */
    public final void showEmpty() {
        if(this.errorView != null) {
            this.errorView.setVisibility(View.GONE);
        }

        if(this.loadingView != null) {
            this.loadingView.setVisibility(View.GONE);
        }

        if(this.emptyView != null) {
            this.emptyView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Error state: only the error view is visible, so a retry click is possible.
     */
    public final void showError() {
        if(this.errorView != null) {
            this.errorView.setVisibility(View.VISIBLE);
        }

        if(this.loadingView != null) {
            this.loadingView.setVisibility(View.GONE);
        }

        if(this.emptyView != null) {
            this.emptyView.setVisibility(View.GONE);
        }

    }

    /**
     * Loading state: only the loading view is visible.
     */
    public final void showLoading() {
        if(this.errorView != null) {
            this.errorView.setVisibility(View.GONE);
        }

        if(this.loadingView != null) {
            this.loadingView.setVisibility(View.VISIBLE);
        }

        if(this.emptyView != null) {
            this.emptyView.setVisibility(View.GONE);
        }

    }

    /**
     * Content state hides all three state views and leaves the recycler view's own visibility
     * unchanged.
     */
    public final void showContent() {
        if(this.errorView != null) {
            this.errorView.setVisibility(View.GONE);
        }

        if(this.loadingView != null) {
            this.loadingView.setVisibility(View.GONE);
        }

        if(this.emptyView != null) {
            this.emptyView.setVisibility(View.GONE);
        }

    }

    /**
     * Can be called before or after the error view is added, since the listener reads the field on
     * each click.
     */
    public final void setOnRetryClick(RetryCallback retryCallback) {
        this.retryCallback = retryCallback;
    }

    /**
     * Static accessors that the click listener uses to read the current fields of the given
     * instance.
     */
    public static final View getErrorView(RecyclerViewGroup $this) {
        return $this.errorView;
    }

    public static final RetryCallback getRetryCallback(RecyclerViewGroup $this) {
        return $this.retryCallback;
    }

    // Falls back to default values for the parameters flagged in mask
    public RecyclerViewGroup(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // For example, mask 4 with attrs A gives (context, A, 0), and mask 6 gives (context, null,
        // 0); the marker is not used.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * A cached null counts as a miss: findViewById runs again and null is stored again, so a
     * missing id is looked up on every call.
     */
    public View findCachedViewById(int id) {
        if(this.findViewCache == null) {
            this.findViewCache = new HashMap();
        }

        View view = (View)this.findViewCache.get(id);
        if(view == null) {
            view = this.findViewById(id);
            this.findViewCache.put(id, view);
        }

        return view;
    }

    /**
     * Called after a click has already hidden the error view.
     */
    public interface RetryCallback {
        void onRetry();
    }
}
