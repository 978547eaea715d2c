/*
 * Callbacks for one download task, each given the task id and the task: start, progress, error,
 * status change and completion.
 */
package unnamed;

public interface DownloadListener {
    void onStarted(int taskId, DownloadTask task);
    void onProgress(int taskId, DownloadTask task, DownloadProgress progress);
    void onError(int taskId, DownloadTask task, Exception cause);
    void onStatusChanged(int taskId, DownloadTask task, int status);
    void onCompleted(int taskId, DownloadTask task);
}
