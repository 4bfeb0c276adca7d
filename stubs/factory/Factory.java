// Stand-in for a Dagger-generated factory of the merged Firebase Sessions graph (not served): it
// provides what the shared source provides; kind tells the factories apart.
package factory;

import provider.ValueProvider;

public final class Factory implements ValueProvider {
    public final ValueProvider source;
    public final int kind;

    public Factory(ValueProvider source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object getValue() {
        return source.getValue();
    }
}
