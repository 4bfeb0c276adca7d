// Stand-in for a Dagger-generated factory of the merged Firebase Sessions graph (not served) that
// builds its value from two providers and the shared source: the three resolved values in order.
package binder;

import provider.ValueProvider;

public final class Binder implements ValueProvider {
    public final ValueProvider first;
    public final ValueProvider second;
    public final ValueProvider source;
    public final int kind;

    public Binder(ValueProvider first, ValueProvider second, ValueProvider source, int kind) {
        this.first = first;
        this.second = second;
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object getValue() {
        return new Object[]{first.getValue(), second.getValue(), source.getValue()};
    }
}
