/*
 * Result value wrapping a File, with equality, hash code and text all taken from that file, so two
 * instances holding equal files compare equal and hash alike.
 */
package unnamed;

import java.io.File;

public final class FileSuccess implements FileResult {
    public final File file;

    public FileSuccess(File file) {
        this.file = file;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity gives true at once; otherwise only another FileSuccess with an equal file
        // matches, and null fails the instanceof check.
        if (this != obj) {
            if (obj instanceof FileSuccess) {
                FileSuccess fileSuccess = (FileSuccess) obj;
                if (this.file.equals(fileSuccess.file)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.file.hashCode();
    }

    @Override
    public final String toString() {
        return "Success(file=" + this.file + ")";
    }
}
