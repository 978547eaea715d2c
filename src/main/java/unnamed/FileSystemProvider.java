/*
 * AutoCloseable source of metadata, storage provider, data store and file system handles.
 */
package unnamed;

public interface FileSystemProvider extends AutoCloseable {
    SourceMetadata getMetadata();

    StorageProvider getStorageProvider();

    DataStoreHandle getDataStore();

    FileSystemHandle getFileSystem();
}
