// Stand-in for Dagger's DoubleCheck.provider (not served): a provider that asks its delegate once
// and keeps the value.
package provider;

public final class Providers {
    private Providers() {
    }

    public static ValueProvider provide(final ValueProvider delegate) {
        return new ValueProvider() {
            private volatile Object value;
            private boolean done;

            @Override
            public synchronized Object getValue() {
                // No recursive-call check, unlike Dagger's DoubleCheck.
                if (!done) {
                    value = delegate.getValue();
                    done = true;
                }
                return value;
            }
        };
    }
}
