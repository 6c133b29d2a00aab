package veltedex.backup;

/**
 * Asks its Supplier once, on the first fetch, under the lock, and returns that same value after.
 */
public final class LazyValue<T> implements Provider<T> {
    private static final Object UNSET = new Object();
    private final Object lock;
    private Supplier<T> supplier;
    private volatile Object value = UNSET;

    // Bit 2 of defaultsMask means the lock argument was left out and this object is the lock.
    public LazyValue(Supplier<T> supplier, Object lock, int defaultsMask) {
        this.supplier = supplier;
        this.lock = (defaultsMask & 2) != 0 ? this : lock;
    }

    @Override
    public T getValue() {
        if (value == UNSET) {
            synchronized (lock) {
                if (value == UNSET) {
                    value = supplier.get();
                    supplier = null;
                }
            }
        }
        return (T) value;
    }
}
