package callbacks;

/**
 * Marks the screen hosting the Digipos product list (ProductPickFragment); a picked package is
 * bought through that screen.
 */
public interface ProductHost {
}
