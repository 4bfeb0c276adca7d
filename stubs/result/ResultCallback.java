// Stand-in for a library factory callback that builds its result from a dependency bundle.
package result;

public interface ResultCallback {
    Object buildResult();
}
