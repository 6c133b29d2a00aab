package veltedex.backup;

/**
 * Stands for a java.lang.Class, as made by a caller of BackupUtils.boxedClassOf.
 */
public final class TypeToken<T> implements ClassSource {
    private final Class<T> javaClass;

    public TypeToken(Class<T> javaClass) {
        this.javaClass = javaClass;
    }

    @Override
    public Class<T> getJavaClass() {
        return javaClass;
    }
}
