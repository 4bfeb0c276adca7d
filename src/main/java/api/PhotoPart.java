package api;

/**
 * A photo of the EDC registration form sent as a multipart file part (see FilePart).
 */
public final class PhotoPart extends FilePart {
    /**
     * This adds nothing to FilePart; the type only marks the part as a photo.
     */
    public PhotoPart(String name, String type, byte[] content) {
        super(name, type, content);
    }
}
