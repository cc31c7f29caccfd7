/*
 * Hands out interface proxies that forward each method by reflection to the object HttpClient
 * supplies for the same interface. The handler sorts calls by return type: Observable and Single
 * calls are wrapped in defer, and every other call is forwarded at once. Each forward finds the
 * target method by name and parameter types.
 */
package com.ixrerio.baselib.mvp.presenter;

import android.support.annotation.Nullable;

import com.ixrerio.baselib.http.HttpClient;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Returns proxies that look up the real service from HttpClient on every call, not when the proxy
 * is created.
 */
public class RepositoryManagerImpl implements RepositoryManager {
    private static RepositoryManagerImpl instance;

    private RepositoryManagerImpl() {

    }

    /**
     * The second null check, made under the lock, keeps two threads that both saw null from each
     * creating an instance.
     */
    public static RepositoryManagerImpl getInstance() {
        if (instance == null) {
            synchronized (RepositoryManagerImpl.class) {
                if (instance == null) {
                    instance = new RepositoryManagerImpl();
                }
            }
        }
        return instance;
    }

    @Override
    public <T> T getService(Class<T> clazz) {
        return createProxy(clazz);
    }

    private <T> T createProxy(Class<T> clazz) {
        return (T) Proxy.newProxyInstance(clazz.getClassLoader(), new Class[]{clazz}, new InvocationHandler() {
            @Override
            public Object invoke(Object object, Method method, @Nullable Object[] args) throws IllegalAccessException,
                    NoSuchMethodException, InvocationTargetException {
                // The return type must match exactly. With defer, the lookup and the real call run
                // at each subscription, and a reflection failure arrives as onError rather than as
                // a throw.
                if (method.getReturnType() == Observable.class) return Observable.defer(() -> invokeObservable
                        (clazz, method, args));
                if (method.getReturnType() == Single.class) return Single.defer(() -> invokeSingle(clazz, method,
                        args));
                // If the interface method doesn't declare a checked exception that this path
                // throws, the caller receives it wrapped in UndeclaredThrowableException.
                T repository = getRepository(clazz);
                return resolveMethod(repository, method).invoke(repository, args);
            }

            private ObservableSource invokeObservable(Class type, Method method, @Nullable Object[]
                    args) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
                Object repository = getRepository(type);
                return (Observable) resolveMethod(repository, method).invoke(repository, args);
            }

            private SingleSource invokeSingle(Class type, Method method, @Nullable Object[]
                    args) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
                Object repository = getRepository(type);
                return (Single) resolveMethod(repository, method).invoke(repository, args);
            }
        });
    }

    private <T> T getRepository(Class<T> clazz) {
        return HttpClient.getInstance().getService(clazz);
    }

    /**
     * getMethod finds only public methods, so the concrete class needs a public method with the
     * same name and parameter types, or NoSuchMethodException is thrown.
     */
    private <T> Method resolveMethod(T repository, Method method) throws NoSuchMethodException {
        return repository.getClass().getMethod(method.getName(), method.getParameterTypes());
    }
}
