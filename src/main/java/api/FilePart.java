/*
 * Holds a file part's name, content type and bytes, passing them to the base fields and keeping
 * them under its own names.
 */
package api;

public class FilePart extends OperatorListAdapter {
    public final String name;
    public final String type;
    public final byte[] content;

    public FilePart(String name, String type, byte[] content) {
        super(name, type, content);
        this.name = name;
        this.content = content;
        this.type = type;
    }
}
