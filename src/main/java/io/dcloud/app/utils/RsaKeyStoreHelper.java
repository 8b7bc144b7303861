package io.dcloud.app.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import io.dcloud.app.App;

/**
 * Local encryption of the stored phone number and password. Each alias has its own AES key,
 * generated on first use and kept in the app's private preferences file (not in PreferenceStore,
 * so clearing the user data keeps it), so text encrypted before a restart still decrypts after.
 * Output is Base64 of a random IV followed by the AES/CBC cipher text.
 */
public class RsaKeyStoreHelper {

    private static final String KEYS_FILE = "local_keys";
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final int IV_LENGTH = 16;

    private static RsaKeyStoreHelper instance;

    private final SharedPreferences keys;
    private final SecureRandom random = new SecureRandom();

    private RsaKeyStoreHelper(Context context) {
        keys = context.getSharedPreferences(KEYS_FILE, Context.MODE_PRIVATE);
    }

    public static synchronized RsaKeyStoreHelper getInstance() {
        if (instance == null) {
            instance = new RsaKeyStoreHelper(App.getContext());
        }
        return instance;
    }

    /**
     * Returns "" for null or empty text, and when encryption fails.
     */
    public synchronized String encrypt(String plain, String alias) {
        if (plain == null || plain.isEmpty()) {
            return "";
        }
        try {
            byte[] iv = new byte[IV_LENGTH];
            random.nextBytes(iv);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, getKey(alias), new IvParameterSpec(iv));
            byte[] body = cipher.doFinal(plain.getBytes(UTF_8));
            byte[] out = new byte[IV_LENGTH + body.length];
            System.arraycopy(iv, 0, out, 0, IV_LENGTH);
            System.arraycopy(body, 0, out, IV_LENGTH, body.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Returns "" for null or empty text, and for text that this alias's key did not encrypt.
     */
    public synchronized String decrypt(String cipherText, String alias) {
        if (cipherText == null || cipherText.isEmpty()) {
            return "";
        }
        try {
            byte[] in = Base64.decode(cipherText, Base64.NO_WRAP);
            if (in.length <= IV_LENGTH) {
                return "";
            }
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, getKey(alias), new IvParameterSpec(in, 0, IV_LENGTH));
            return new String(cipher.doFinal(in, IV_LENGTH, in.length - IV_LENGTH), UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            e.printStackTrace();
            return "";
        }
    }

    private SecretKey getKey(String alias) throws GeneralSecurityException {
        String stored = keys.getString(alias, null);
        if (stored != null) {
            return new SecretKeySpec(Base64.decode(stored, Base64.NO_WRAP), "AES");
        }
        KeyGenerator generator = KeyGenerator.getInstance("AES");
        generator.init(128, random);
        SecretKey key = generator.generateKey();
        keys.edit().putString(alias, Base64.encodeToString(key.getEncoded(), Base64.NO_WRAP)).commit();
        return key;
    }
}
