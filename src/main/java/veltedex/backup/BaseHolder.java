package veltedex.backup;

public abstract class BaseHolder {
    public BaseHolder() {
    }

    // The target the reference stands for, supplied by the subclass.
    public abstract ReferenceTarget getTarget();
}
