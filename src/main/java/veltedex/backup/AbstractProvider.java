/*
 * Provider base that reads its value through the ValueProperty getter and forwards getProvider to
 * its reference target, failing when that target is itself.
 */
package veltedex.backup;

public abstract class AbstractProvider extends BaseHolder implements Provider2 {
    @Override
    public Object getValue() {
        return ((ValueProperty) this).getGetter().call();
    }

    @Override
    public Result.Getter getProvider() {
        ReferenceTarget target = getTarget();
        if (target != this) return ((Provider2) (TargetProvider) target).getProvider();
        else throw new UnsupportedException();
    }

    public AbstractProvider() {
    }
}
