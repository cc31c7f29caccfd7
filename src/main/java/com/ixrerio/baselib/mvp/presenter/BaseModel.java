/*
 * Base model that takes the shared repository manager when built and drops its reference in
 * onDestroy.
 */
package com.ixrerio.baselib.mvp.presenter;

public class BaseModel implements Model {
    protected RepositoryManager mRepositoryManager;

    public BaseModel() {
        this.mRepositoryManager = RepositoryManagerImpl.getInstance();
    }

    @Override
    public void onDestroy() {
        mRepositoryManager = null;
    }
}
