/*
 * An empty marker interface, with no members to implement or call.
 */
package veltedex.backup;

public interface TargetProvider {
}
