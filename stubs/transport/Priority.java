// Stand-in for datatransport's Priority (not served).
package transport;

public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
