/*
 * Stores Java-serialized values as files in a folder under the app cache directory, one file for
 * each key, named after the key's hashCode. Each file starts with a long expiry time in
 * milliseconds, where -1 means it never runs out, followed by the object. Reads check that time
 * first and delete the file once it has passed. Failures are not thrown: writes log them and reads
 * return null.
 */
package com.lanlerex.app.common;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * A small disk cache under the app's cache folder: one file a key, holding the value and,
 * when given, the time it runs out.
 */
public class ACache {
    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
        // Creating the folder up front lets the FileOutputStream in put open its file; if the
        // folder already exists, this does nothing.
        dir.mkdirs();
    }

    /**
     * Builds a new instance on every call; all instances point at the same folder, so they see the
     * same entries.
     */
    public static ACache get(Context context) {
        return new ACache(new File(context.getCacheDir(), "ACache"));
    }

    public void put(String key, String value) {
        // Routes to the Serializable overload with -1, so the string never expires.
        put(key, value, -1);
    }

    public void put(String key, Serializable value) {
        put(key, value, -1);
    }

    public void put(String key, Serializable value, int saveTimeSeconds) {
        // The multiplication uses 1000L so it is done in long: 60 seconds gives now + 60000 ms,
        // and large second counts do not overflow int. A negative count stores -1, meaning no
        // expiry.
        long until = saveTimeSeconds < 0 ? -1 : System.currentTimeMillis() + saveTimeSeconds * 1000L;
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(dir, String.valueOf(key.hashCode()))))) {
            out.writeLong(until);
            out.writeObject(value);
        } catch (Exception e) {
            LogUtils.e("ACache", e.toString());
        }
    }

    /**
     * Returns null for a missing or expired key and also when the stored value is not a String.
     */
    public String getAsString(String key) {
        Object o = getAsObject(key);
        return o instanceof String ? (String) o : null;
    }

    public Object getAsObject(String key) {
        File f = new File(dir, String.valueOf(key.hashCode()));
        if (!f.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(f))) {
            long until = in.readLong();
            // An entry saved with 0 seconds has until equal to its write time, so any read from a
            // later millisecond deletes it and returns null.
            if (until != -1 && until < System.currentTimeMillis()) {
                f.delete();
                return null;
            }
            return in.readObject();
        } catch (Exception e) {
            // A broken or unreadable file also reads as a miss (null), the same as an absent key.
            return null;
        }
    }
}
