package pool;

/** Base of objects that {@link BundleSender} hands out and takes back. Subclasses need a no-arg constructor. */
public class PooledObject {
}
