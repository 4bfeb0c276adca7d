/*
 * A DataFileEncoder that also reports an integer encode strategy for given Options.
 */
package app.image.core;

public interface StrategyFileEncoder extends DataFileEncoder {
    int getEncodeStrategy(Options options);
}
