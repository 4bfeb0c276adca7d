// Stand-in for datatransport's Encoding (not served): the name of an event payload encoding.
package transport;

public final class Encoding {
    public final String name;

    public Encoding(String name) {
        this.name = name;
    }
}
