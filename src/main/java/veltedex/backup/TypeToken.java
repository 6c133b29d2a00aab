package veltedex.backup;

/**
 * Stands for a java.lang.Class, as made by a caller of BackupUtils.boxedClassOf.
 */
public final class TypeToken<T> {
    private final Class<T> javaClass;

    public TypeToken(Class<T> javaClass) {
        this.javaClass = javaClass;
    }

    public Class<T> getJavaClass() {
        return javaClass;
    }
}
