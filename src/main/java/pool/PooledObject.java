package pool;

/** Base of objects that {@link ObjectPool} hands out and takes back. Subclasses need a no-arg constructor. */
public class PooledObject {
}
