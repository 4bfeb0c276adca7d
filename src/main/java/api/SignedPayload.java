package api;

public final class SignedPayload {
    public final String name;
    public final String type;
    public final byte[] content;

    /**
     * The content array is kept as given, not copied.
     */
    public SignedPayload(String name, String type, byte[] content) {
        this.name = name;
        this.content = content;
        this.type = type;
    }
}
