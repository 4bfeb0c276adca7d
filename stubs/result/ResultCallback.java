// Stand-in for a library factory callback that builds its result from a dependency bundle.
// Implementors name it buildResult() or buildResultPair(): implement either.
package result;

public interface ResultCallback {
    default Object buildResult() {
        return buildResultPair();
    }

    default Object buildResultPair() {
        return buildResult();
    }
}
