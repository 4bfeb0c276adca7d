package api;

/**
 * A file part of a multipart request as MultipartRequest writes it: the file name, the content
 * type (left out when blank) and the bytes. Built as a FilePart (or PhotoPart).
 */
public abstract class OperatorListAdapter {
    public final String filename;
    public final String contentType;
    public final byte[] data;

    /**
     * Nothing is checked or copied here. Null values and the caller's byte array are kept as
     * given.
     */
    protected OperatorListAdapter(String filename, String contentType, byte[] data) {
        this.filename = filename;
        this.contentType = contentType;
        this.data = data;
    }
}
