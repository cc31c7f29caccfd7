// Stand-in for AndroidEventBus (org.simple.eventbus.EventBus): register(obj) finds obj's @Subscriber methods
// (its class and superclasses) by reflection; post(event, tag) delivers the event to every registered method
// whose tag equals the tag and whose parameter type accepts the event, on the method's ThreadMode
// (MAIN through a Handler on the main Looper). Subscribers are held weakly, as in the library.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class EventBus {
    public static final String DEFAULT_TAG = "default_tag";
    private static final String TAG = "EventBus";
    private static final EventBus DEFAULT = new EventBus();

    private final List<Subscription> mSubscriptions = new CopyOnWriteArrayList<>();
    private ExecutorService mAsync;

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public void register(Object subscriber) {
        if (subscriber == null || isRegistered(subscriber)) return;
        for (Class<?> c = subscriber.getClass(); c != null; c = c.getSuperclass()) {
            String name = c.getName();
            if (name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.")) break;
            for (Method m : c.getDeclaredMethods()) {
                Subscriber annotation = m.getAnnotation(Subscriber.class);
                if (annotation == null || m.getParameterTypes().length != 1) continue;
                m.setAccessible(true);
                mSubscriptions.add(new Subscription(subscriber, m, annotation.tag(), annotation.mode()));
            }
        }
    }

    public boolean isRegistered(Object subscriber) {
        for (Subscription s : mSubscriptions) if (s.subscriber.get() == subscriber) return true;
        return false;
    }

    public void unregister(Object subscriber) {
        for (Subscription s : mSubscriptions) {
            Object target = s.subscriber.get();
            if (target == null || target == subscriber) mSubscriptions.remove(s);
        }
    }

    public void post(Object event) {
        post(event, DEFAULT_TAG);
    }

    public void post(final Object event, String tag) {
        if (event == null) return;
        for (final Subscription s : mSubscriptions) {
            if (!s.tag.equals(tag) || !s.accepts(event)) continue;
            switch (s.mode) {
                case POST:
                    s.deliver(event);
                    break;
                case ASYNC:
                    // Each ASYNC delivery here is its own task on a cached thread pool, so
                    // deliveries can run at the same time and finish in any order. AndroidEventBus
                    // instead queues them in turn on one background HandlerThread.
                    async().execute(new Runnable() {
                        @Override
                        public void run() {
                            s.deliver(event);
                        }
                    });
                    break;
                default:
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            if (mSubscriptions.contains(s)) s.deliver(event);
                        }
                    });
                    break;
            }
        }
    }

    private synchronized ExecutorService async() {
        if (mAsync == null) mAsync = Executors.newCachedThreadPool();
        return mAsync;
    }

    private static final class Subscription {
        final WeakReference<Object> subscriber;
        final Method method;
        final Class<?> type;
        final String tag;
        final ThreadMode mode;

        Subscription(Object subscriber, Method method, String tag, ThreadMode mode) {
            this.subscriber = new WeakReference<>(subscriber);
            this.method = method;
            this.type = boxed(method.getParameterTypes()[0]);
            this.tag = tag;
            this.mode = mode;
        }

        boolean accepts(Object event) {
            return type.isInstance(event);
        }

        void deliver(Object event) {
            Object target = subscriber.get();
            if (target == null) return;
            try {
                method.invoke(target, event);
            } catch (InvocationTargetException e) {
                Log.e(TAG, "subscriber " + method + " failed", e.getCause());
            } catch (IllegalAccessException e) {
                Log.e(TAG, "cannot call " + method, e);
            }
        }

        private static Class<?> boxed(Class<?> c) {
            if (!c.isPrimitive()) return c;
            if (c == int.class) return Integer.class;
            if (c == long.class) return Long.class;
            if (c == boolean.class) return Boolean.class;
            if (c == double.class) return Double.class;
            if (c == float.class) return Float.class;
            if (c == short.class) return Short.class;
            if (c == byte.class) return Byte.class;
            return Character.class;
        }
    }
}
