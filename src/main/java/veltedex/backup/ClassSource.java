package veltedex.backup;

public interface ClassSource {
    Class<?> getJavaClass();
}
