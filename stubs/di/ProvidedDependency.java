// Stand-in for a dependency object provided by the merged Firebase Sessions graph (not served).
package di;

public class ProvidedDependency {
}
