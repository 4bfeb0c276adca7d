package api;

public final class FilePart {
    public final String name;
    public final String type;
    public final byte[] content;

    /**
     * The content array is kept as given, not copied.
     */
    public FilePart(String name, String type, byte[] content) {
        this.name = name;
        this.content = content;
        this.type = type;
    }
}
