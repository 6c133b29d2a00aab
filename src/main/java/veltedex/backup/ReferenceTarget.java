/*
 * An empty marker type for whatever a reference can point at.
 */
package veltedex.backup;

public interface ReferenceTarget {
}
