/*
 * An untyped value source that also hands out its Result.Getter as a provider.
 */
package veltedex.backup;

public interface Provider2 {
    Object getValue();

    Result.Getter getProvider();
}
