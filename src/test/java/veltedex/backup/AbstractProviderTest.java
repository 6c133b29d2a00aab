/*
 * Tests how AbstractProvider is expected to split its work. getValue must come from the subclass's
 * own getter, while getProvider must follow getTarget to another object and return that object's
 * getter. When getTarget gives back the reference itself, getProvider must throw
 * UnsupportedException.
 */
package veltedex.backup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class AbstractProviderTest {
    // A caller's reference: its value comes from its own getter, its provider from its target.
    private static final class Reference extends AbstractProvider implements ValueProperty, ReferenceTarget {
        private final ReferenceTarget target;

        Reference(ReferenceTarget target) {
            this.target = target;
        }

        @Override
        public ReferenceTarget getTarget() {
            // A null target makes the reference its own target, which is how the second test
            // reaches the unsupported case.
            return target == null ? this : target;
        }

        @Override
        public Result.Getter getGetter() {
            return () -> "value";
        }
    }

    private static final class Target implements ReferenceTarget, TargetProvider, Provider2 {
        /**
         * The getter is held in a field so the test can check by identity that getProvider returns
         * this very object.
         */
        final Result.Getter getter = () -> "target value";

        @Override
        public Object getValue() {
            return getter.call();
        }

        @Override
        public Result.Getter getProvider() {
            return getter;
        }
    }

    @Test
    public void valueAndProviderThroughAnotherTarget() {
        Target target = new Target();
        Reference reference = new Reference(target);
        // The value must come from Reference's getter, not from the target, whose getter would
        // give "target value".
        assertEquals("value", reference.getValue());
        assertSame(target.getter, reference.getProvider());
    }

    @Test
    public void providerOfItselfIsUnsupported() {
        assertThrows(UnsupportedException.class, () -> new Reference(null).getProvider());
    }
}
