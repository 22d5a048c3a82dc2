package com.telvofen.pictext.common.view;

import unnamed.CoroutineScopeHolder;
import unnamed.ExecutionContext;
import unnamed.PreferenceStore;
import unnamed.ScopeJob;
import unnamed.ScopeJobs;
import unnamed.ViewModelBase;

public abstract class BaseViewModel extends ViewModelBase implements CoroutineScopeHolder {

    private final PreferenceStore contextProvider;
    /**
     * This job is merged into the coroutine context below.
     */
    private final ScopeJob scope = ScopeJobs.newJob(null, 1, null);

    public BaseViewModel(PreferenceStore contextProvider) {
        this.contextProvider = contextProvider;
    }

    public PreferenceStore getContextProvider() {
        return this.contextProvider;
    }

    protected final ScopeJob getScope() {
        return this.scope;
    }

    @Override
    public ExecutionContext getCoroutineContext() {
        // Combines the store's first element with this holder's job, so coroutines started with
        // this context run under that job.
        return getContextProvider().getFirstStore().plus((ExecutionContext)this.scope);
    }

}
