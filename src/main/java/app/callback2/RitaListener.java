package app.callback2;

/**
 * Marks the screen hosting the Rita product catalogue (RitaProdukFragment); a picked product is
 * bought through that screen.
 */
public interface RitaListener {
}
