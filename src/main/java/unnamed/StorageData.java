/*
 * Public mutable fields with no checks; nothing here keeps usedBytes within totalBytes.
 */
package unnamed;

/**
 * Storage sizes in bytes, as SystemInfoUtils fills them.
 */
public class StorageData {
    public long totalBytes;
    public long usedBytes;
}
