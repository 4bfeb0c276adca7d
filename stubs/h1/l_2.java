// Stand-in for Glide's com.bumptech.glide.util.Util hex tables (private there): a = the hex digits,
// b = the shared 64-char buffer a SHA-256 digest is written into (OmniProdukCallback.hexDigest).
package h1;

public final class l_2 {
    public static final char[] a = "0123456789abcdef".toCharArray();
    public static final char[] b = new char[64];

    private l_2() {
    }
}
