/*
 * Stand-in for the app's backend server: the protocol's cryptography, the server's half of
 * AppUtils.
 * - AES-GCM under the shared key (the UTF-8 bytes of Tools.getKey(), i.e. alat.key): the "r1"
 *   body and the auth-23 header, as Base64(IV(12) || ciphertext || tag(16)).
 * - The server's RSA key pair: its public key (Base64 X.509) goes to the app as "authkey" at
 *   loginOtp; the app sends PINs as RSA-OAEP(hex(PIN bytes)) under it.
 * - RSA-OAEP under the device's public key ("key" at loginOtp) for the auth data it hands out.
 * RSA-OAEP is SHA-256 with MGF1-SHA1, as AppUtils does it.
 */
package standin;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;
import javax.crypto.spec.SecretKeySpec;

public final class Crypto {
    private static final OAEPParameterSpec OAEP = new OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT);
    private static final String KEY_LETTERS = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz23456789";

    private final SecureRandom random = new SecureRandom();
    private final byte[] aesKey;
    private final KeyPair serverPair;

    /** key: the shared AES key as text; its UTF-8 bytes must be 16, 24 or 32 long. */
    public Crypto(String key) throws GeneralSecurityException {
        byte[] bytes = key.getBytes(StandardCharsets.UTF_8);
        if (bytes.length != 16 && bytes.length != 24 && bytes.length != 32) {
            throw new IllegalArgumentException("the AES key (alat.key) must be 16, 24 or 32 bytes, not " + bytes.length);
        }
        this.aesKey = bytes;
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        this.serverPair = generator.generateKeyPair();
    }

    /** A fresh key of 32 letters and digits, for a server started without alat.key. */
    public static String newKey() {
        SecureRandom random = new SecureRandom();
        StringBuilder key = new StringBuilder();
        for (int i = 0; i < 32; i++) {
            key.append(KEY_LETTERS.charAt(random.nextInt(KEY_LETTERS.length())));
        }
        return key.toString();
    }

    public String encryptAesGcm(String plain) throws GeneralSecurityException {
        byte[] iv = new byte[12];
        random.nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(aesKey, "AES"), new GCMParameterSpec(128, iv));
        byte[] sealed = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
        return Base64.getEncoder().encodeToString(ByteBuffer.allocate(iv.length + sealed.length).put(iv).put(sealed).array());
    }

    public String decryptAesGcm(String encoded) throws GeneralSecurityException {
        byte[] all = Base64.getMimeDecoder().decode(encoded);
        if (all.length < 12 + 16) {
            throw new GeneralSecurityException("AES-GCM value too short");
        }
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey, "AES"), new GCMParameterSpec(128, all, 0, 12));
        return new String(cipher.doFinal(all, 12, all.length - 12), StandardCharsets.UTF_8);
    }

    /** The server's public key as the app stores it ("authkey"): Base64 X.509. */
    public String serverPublicKey() {
        return Base64.getEncoder().encodeToString(serverPair.getPublic().getEncoded());
    }

    /** RSA-OAEP under a public key given as Base64 X.509 (PEM armour allowed). */
    public String encryptRsaOaep(String plain, String publicKey) throws GeneralSecurityException {
        String body = publicKey.replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
        PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(body)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPPadding");
        cipher.init(Cipher.ENCRYPT_MODE, key, OAEP);
        return Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
    }

    /** Opens an RSA-OAEP value the app sealed under the server's public key. */
    public String decryptRsaOaep(String encoded) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPPadding");
        cipher.init(Cipher.DECRYPT_MODE, serverPair.getPrivate(), OAEP);
        return new String(cipher.doFinal(Base64.getMimeDecoder().decode(encoded)), StandardCharsets.UTF_8);
    }

    /** A PIN as the app sends it: RSA-OAEP of the hex of the PIN's bytes (Tools.bytesToHex). */
    public String decryptPin(String encoded) throws GeneralSecurityException {
        String hex = decryptRsaOaep(encoded);
        if (hex.length() % 2 != 0 || !hex.matches("[0-9A-Fa-f]*")) {
            throw new GeneralSecurityException("the PIN is not hex");
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /** The app's side of a PIN (for tests that send commands themselves). */
    public String encryptPin(String pin) throws GeneralSecurityException {
        StringBuilder hex = new StringBuilder();
        for (byte b : pin.getBytes(StandardCharsets.UTF_8)) {
            hex.append(String.format("%02X", b & 0xFF));
        }
        return encryptRsaOaep(hex.toString(), serverPublicKey());
    }

    /** Random hex text of the given number of bytes (session tokens, references). */
    public String token(int bytes) {
        byte[] raw = new byte[bytes];
        random.nextBytes(raw);
        StringBuilder hex = new StringBuilder();
        for (byte b : raw) {
            hex.append(String.format("%02x", b & 0xFF));
        }
        return hex.toString();
    }

    /** A numeric code of the given number of digits (an OTP). */
    public String digits(int count) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < count; i++) {
            code.append(random.nextInt(10));
        }
        return code.toString();
    }
}
