/*
 * Contract for obtaining a service instance that implements the interface passed in.
 */
package com.ixrerio.baselib.mvp.presenter;

public interface RepositoryManager {
    <T> T getService(Class<T> clazz);
}
