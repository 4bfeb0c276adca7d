// Stand-in for the Dagger/javax.inject Provider used by the merged Firebase Sessions graph (not served).
// The merged code calls it getValue() in one place and provideInstance() in another: implement either.
package provider;

public interface ValueProvider {
    default Object getValue() {
        return provideInstance();
    }

    default Object provideInstance() {
        return getValue();
    }
}
