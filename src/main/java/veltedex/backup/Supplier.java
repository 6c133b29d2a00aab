package veltedex.backup;

// get() returns Object, as SharedPreferencesProvider overrides it.
public interface Supplier<T> {
    Object get();
}
