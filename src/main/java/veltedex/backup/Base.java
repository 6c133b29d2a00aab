package veltedex.backup;

public abstract class Base {
    // The number of arguments the function takes; nothing here reads it.
    public Base(int arity) {
    }
}
