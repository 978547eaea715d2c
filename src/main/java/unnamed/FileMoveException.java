/*
 * IOException whose message Footer.buildMessage builds from both files and a text. The first file
 * must be non-null.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

public class FileMoveException extends IOException {
    public FileMoveException(File file, File file2, String str) {
        super(Footer.buildMessage(Objects.requireNonNull(file), file2, str));
    }
}
