/*
 * Downloads an update APK over HTTP into one fixed file in the cache directory, using the OkHttp
 * client held by the injected HttpClient. A positive declared size and an allowed URL are
 * preconditions, and bytes are counted against the cap while they stream to the file. Errors
 * during the transfer delete the partial file and return DownloadFailed with an UpdateError;
 * cancellation is rethrown instead. Success returns DownloadCompleted with the file.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class ContextHolder2 {
    public final HttpClient trackerSource;
    public final Context context;

    public ContextHolder2(HttpClient tracker, Context context) {
        this.trackerSource = tracker;
        this.context = context;
    }

    /**
     * DirectUpdateCoroutine case 1 (this is its ApkDownloader): GETs the APK into
     * cache/bribevik-direct-update.apk, at most min(declared size, 60 MiB), reporting progress
     * against the declared size.
     */
    public DownloadResult download(ApkInfo release, Function2<? super Long, ? super Long, Unit> listener) {
        UpdateError tooLarge = UpdateError.TOO_LARGE;
        UpdateError downloadFailed = UpdateError.DOWNLOAD_FAILED;
        String url = release.getUrl();
        long declaredSize = release.getSize();
        long written = 0L;
        Long sizeLimit = null;
        if (declaredSize > 0L) {
            // never accept more than 60 MiB, whatever size the release declares
            sizeLimit = Math.min(declaredSize, 62914560L);
        }
        UpdateError invalidPolicy = UpdateError.INVALID_POLICY;
        // A declared size of zero or less leaves sizeLimit null, so the download is refused as
        // INVALID_POLICY before any request is made.
        if (sizeLimit == null) {
            return new DownloadFailed(invalidPolicy);
        }
        long limit = sizeLimit;
        if (!UpdateUrls.isAllowed(url)) {
            return new DownloadFailed(invalidPolicy);
        }
        File file = new File(context.getCacheDir(), "bribevik-direct-update.apk");
        // Removes any file from an earlier attempt so the stream starts a fresh file.
        file.delete();
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        builder.header("Accept", "application/vnd.android.package-archive");
        Request request = builder.build();
        try (Response response = trackerSource.client.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                return new DownloadFailed(downloadFailed);
            }
            ResponseBody body = response.body();
            // Rejects early when the announced length exceeds the cap; an unknown length, which
            // OkHttp reports as -1, passes here and is caught by the per-chunk count instead.
            if (body.contentLength() > limit) {
                return new DownloadFailed(tooLarge);
            }
            try (InputStream input = body.source().inputStream();
                  FileOutputStream output = new FileOutputStream(file)) {
                byte[] buffer = new byte[65536];
                int read;
                while ((read = input.read(buffer)) >= 0) {
                    written += (long) read;
                    // Counting happens before the write, so a chunk that crosses the cap is never
                    // written; e.g. with limit 1000, chunks of 600 and 600 reach 1200 and throw
                    // before the second write.
                    if (written > limit) {
                        throw new ApkSizeExceededException("APK exceeds the declared or absolute size limit");
                    }
                    output.write(buffer, 0, read);
                    listener.invoke(Long.valueOf(written), Long.valueOf(declaredSize));
                }
                output.flush();
            }
            return new DownloadCompleted(file);
        } catch (ApkSizeExceededException e) {
            file.delete();
            return new DownloadFailed(tooLarge);
        } catch (CancellationException e) {
            file.delete();
            throw e;
        } catch (IOException e) {
            file.delete();
            return new DownloadFailed(downloadFailed);
        } catch (RuntimeException e) {
            file.delete();
            return new DownloadFailed(downloadFailed);
        }
    }
}
