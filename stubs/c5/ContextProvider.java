// Stand-in for a Dagger Provider of the application Context (Firebase component graph, not served).
package c5;

public interface ContextProvider {
    Object get();
}
