package app.host;

/**
 * Marks the screen hosting the Simple product catalogue (SimpleProdukFragment); a picked product
 * is bought through that screen.
 */
public interface SimpleProdukHost {
}
