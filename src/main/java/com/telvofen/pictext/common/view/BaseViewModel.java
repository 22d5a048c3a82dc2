/*
 * Base view model that is also a coroutine scope. Coroutines launched in it run on the context
 * from the preference store's getFirstStore, combined with a Job created per instance, so
 * cancelling that Job cancels them.
 */
package com.telvofen.pictext.common.view;

import android.arch.lifecycle.ViewModel;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import unnamed.PreferenceStore;

public abstract class BaseViewModel extends ViewModel implements CoroutineScope {

    private final PreferenceStore contextProvider;
    private final Job scope = JobKt.Job(null);

    public BaseViewModel(PreferenceStore contextProvider) {
        this.contextProvider = contextProvider;
    }

    public PreferenceStore getContextProvider() {
        return this.contextProvider;
    }

    protected final Job getScope() {
        return this.scope;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return getContextProvider().getFirstStore().plus(this.scope);
    }

}
