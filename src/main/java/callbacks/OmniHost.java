package callbacks;

/**
 * Marks the screen hosting the Omni package lists (OmniProdukFragment and its product pages); a
 * picked package is bought through that screen.
 */
public interface OmniHost {
}
