package stubserver;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/** Uploaded files, kept in memory and served back at URLs of the server's own. */
public class Files {

    static final String PREFIX = "files/";

    private final Map<String, byte[]> stored = new ConcurrentHashMap<>();
    private final Map<String, String> byMd5 = new ConcurrentHashMap<>();
    private final AtomicInteger next = new AtomicInteger(1);

    /** Keeps the bytes and returns the path to fetch them at (relative to the server's url). */
    public String put(String fileName, byte[] bytes) {
        String extension = fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')) : "";
        String name = next.getAndIncrement() + extension;
        stored.put(name, bytes);
        byMd5.put(md5(bytes), PREFIX + name);
        return PREFIX + name;
    }

    /** The path of the upload with this md5 (the app sends an upload's md5 to name it), or null. */
    public String pathOfMd5(String md5) {
        return md5 == null ? null : byMd5.get(md5);
    }

    public static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("MD5").digest(bytes)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public byte[] get(String name) {
        return stored.get(name);
    }
}
