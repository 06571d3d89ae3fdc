/*
 * Keeps recycled instances in one static stack per exact runtime class, shared across threads
 * through a lock on the map. obtain pops the most recently recycled instance or builds a new one
 * reflectively. recycle pushes until that class's stack is full.
 */
package pool;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

/**
 * A per-class object pool. {@link #obtain} returns a recycled instance of the class, or a new one
 * (through its no-arg constructor) when the pool holds none. The caller resets what it obtains.
 */
public final class ObjectPool {
    /** At most this many idle instances are kept per class; further recycled ones are dropped. */
    public static final int MAX_POOL_SIZE = 32;

    /**
     * Keyed by getClass(), so a subclass instance goes to its own stack and is never returned by
     * obtain of its parent class.
     */
    private static final Map<Class<?>, ArrayDeque<Object>> pools = new HashMap<>();

    public static <T> T obtain(Class<T> clazz) {
        synchronized (pools) {
            ArrayDeque<Object> pool = pools.get(clazz);
            if (pool != null && !pool.isEmpty()) {
                return clazz.cast(pool.pop());
            }
        }
        // Construction runs outside the lock; any reflective failure, such as a missing no-arg
        // constructor, becomes an IllegalStateException.
        try {
            return clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + clazz.getName(), e);
        }
    }

    /** Hands an object back to its class's pool; null and already-pooled objects are ignored. */
    public static void recycle(Object object) {
        if (object == null) {
            return;
        }
        synchronized (pools) {
            ArrayDeque<Object> pool = pools.computeIfAbsent(object.getClass(), k -> new ArrayDeque<>());
            if (pool.size() < MAX_POOL_SIZE && !containsSame(pool, object)) {
                pool.push(object);
            }
        }
    }

    /**
     * Compares by identity, not equals, so distinct but equal objects can all be pooled while one
     * object is never pushed twice.
     */
    private static boolean containsSame(ArrayDeque<Object> pool, Object object) {
        for (Object o : pool) {
            if (o == object) {
                return true;
            }
        }
        return false;
    }
}
