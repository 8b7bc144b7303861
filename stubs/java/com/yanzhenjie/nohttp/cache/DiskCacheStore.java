/*
 * Stand-in for the NoHttp library (not served by any registry): response cache kept as one file per
 * cache key (MD5 of the key) under the app's cache directory.
 */
package com.yanzhenjie.nohttp.cache;

import android.content.Context;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DiskCacheStore {
    private final File dir;

    public DiskCacheStore(Context context) {
        dir = new File(context.getCacheDir(), "NoHttpCache");
    }

    /** Returns null when the key has no readable entry. */
    public synchronized CacheEntity get(String key) {
        File file = fileOf(key);
        if (!file.exists()) {
            return null;
        }
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            int code = in.readInt();
            String contentType = in.readUTF();
            byte[] data = new byte[in.readInt()];
            in.readFully(data);
            return new CacheEntity(code, contentType, data);
        } catch (IOException e) {
            return null;
        }
    }

    public synchronized void replace(String key, CacheEntity entity) {
        dir.mkdirs();
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(fileOf(key)))) {
            out.writeInt(entity.responseCode);
            out.writeUTF(entity.contentType);
            out.writeInt(entity.data.length);
            out.write(entity.data);
        } catch (IOException e) {
            fileOf(key).delete();
        }
    }

    private File fileOf(String key) {
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"));
            return new File(dir, String.format("%032x", new BigInteger(1, md5)));
        } catch (NoSuchAlgorithmException | IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
