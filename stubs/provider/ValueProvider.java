// Stand-in for the Dagger/javax.inject Provider used by the merged Firebase Sessions graph (not served).
package provider;

public interface ValueProvider {
    Object getValue();
}
