/*
 * Holds a plugin's label, version number, url and tag set in final fields; the constructor takes
 * the label before the version.
 */
package unnamed;

import java.util.Set;

public final class PluginInfo {
    public final int version;
    public final String label;
    public final String url;
    public final Set tags;

    public PluginInfo(String label, int version, String url, Set tags) {
        this.version = version;
        this.label = label;
        this.url = url;
        this.tags = tags;
    }
}
