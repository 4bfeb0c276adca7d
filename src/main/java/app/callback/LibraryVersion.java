/*
 * Immutable pair of a library name and its version string. Equality, hashing and toString all go
 * by both values, so instances can be compared and kept in hash sets.
 */
package app.callback;

public final class LibraryVersion {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String str, String str2) {
        this.libraryName = str;
        // Only the version is checked for null, and a null version throws NullPointerException;
        // libraryName is stored as given.
        if (str2 != null) {
            this.version = str2;
            return;
        }
        throw new NullPointerException("Null version");
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LibraryVersion)) {
            return false;
        }
        LibraryVersion libraryVersion = (LibraryVersion) obj;
        if (this.libraryName.equals(libraryVersion.libraryName) && this.version.equals(libraryVersion.version)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes both fields, so any two instances that equals treats as equal get the same hash.
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LibraryVersion{libraryName=");
        sb.append(this.libraryName);
        sb.append(", version=");
        return sb.append(this.version).append("}").toString();
    }
}
