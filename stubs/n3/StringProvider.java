// Stand-in for a Dagger Provider of a string (Firebase component graph, not served).
package n3;

public interface StringProvider {
    Object get();
}
