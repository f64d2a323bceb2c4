package stubserver;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/** Uploaded files, kept in memory and served back at URLs of the server's own. */
public class Files {

    static final String PREFIX = "files/";

    private final Map<String, byte[]> stored = new ConcurrentHashMap<>();
    private final AtomicInteger next = new AtomicInteger(1);

    /** Keeps the bytes and returns the path to fetch them at (relative to the server's url). */
    public String put(String fileName, byte[] bytes) {
        String extension = fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')) : "";
        String name = next.getAndIncrement() + extension;
        stored.put(name, bytes);
        return PREFIX + name;
    }

    public byte[] get(String name) {
        return stored.get(name);
    }
}
