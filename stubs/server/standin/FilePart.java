/*
 * Stand-in for the app's backend server: a file sent in a multipart command (BaseRequest
 * .sendMultipart; e.g. product photos, EDC documents).
 */
package standin;

public final class FilePart {
    public final String name;
    public final String filename;
    public final String contentType;
    public final byte[] bytes;

    public FilePart(String name, String filename, String contentType, byte[] bytes) {
        this.name = name;
        this.filename = filename;
        this.contentType = contentType;
        this.bytes = bytes;
    }
}
