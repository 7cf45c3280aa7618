/*
 * Encrypts a string with AES in CBC mode under the key from the app's resources. The IV is put
 * before the ciphertext, and the result is Base64 without line breaks. When a debug file has been
 * set, the plain text is also appended to it.
 */
package unnamed;

import android.util.Base64;

import com.lorvaria.cleaner.R;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

// Encrypts request payloads: AES/CBC with a random IV in front, Base64; the key is the setting R.string.launch_cipher_key.
// In debug builds each plain payload is also appended to the debug file.
public class Encryptor {
    private static volatile File debugPath;

    public static void setDebugPath(File path) {
        debugPath = path;
    }

    public static String encrypt(String text) {
        // ConfigHolder.attach must have run first, since the key is read through its context. The
        // resource's UTF-8 bytes must be 16, 24 or 32 long, or init fails.
        byte[] key = ConfigHolder.getInstance().getContext().getString(R.string.launch_cipher_key).getBytes(StandardCharsets.UTF_8);
        byte[] data;
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // No IV is passed, so the cipher picks a fresh random one on each call, and getIV
            // returns it.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
            byte[] iv = cipher.getIV();
            byte[] body = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            // The layout is 16 IV bytes followed by the padded ciphertext, so the decrypting side
            // reads the IV from the front.
            data = new byte[iv.length + body.length];
            System.arraycopy(iv, 0, data, 0, iv.length);
            System.arraycopy(body, 0, data, iv.length, body.length);
        } catch (GeneralSecurityException e) {
            // Cipher setup or key errors are turned into an unchecked exception.
            throw new IllegalStateException(e);
        }
        File path = debugPath;
        if (path != null) {
            // Opened in append mode, so each call adds one line.
            try (Writer out = new FileWriter(path, true)) {
                out.write(text + "\n");
            } catch (IOException e) {
                // A failed write is only printed, and the encrypted result is still returned.
                e.printStackTrace();
            }
        }
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
