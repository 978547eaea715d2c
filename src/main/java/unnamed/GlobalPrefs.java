/*
 * Immutable value holding four settings. equals, hashCode and toString are all built from the same
 * four fields, so equal settings also hash alike.
 */
package unnamed;

public final class GlobalPrefs {
    public final boolean okList;
    public final int startScreen;
    public final int textSize;
    public final boolean upIsPrev;

    public GlobalPrefs(int startScreen, boolean upIsPrev, boolean okList, int textSize) {
        this.startScreen = startScreen;
        this.upIsPrev = upIsPrev;
        this.okList = okList;
        this.textSize = textSize;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof GlobalPrefs)) return false;
        GlobalPrefs that = (GlobalPrefs) other;
        return startScreen == that.startScreen
                && upIsPrev == that.upIsPrev
                && okList == that.okList
                && textSize == that.textSize;
    }

    @Override
    public int hashCode() {
        // Folds the fields in order with 31 × result: startScreen 1, upIsPrev false (1237), okList
        // true (1231) and textSize 16 give 1, 1268, 40539 and then 1,256,725.
        int result = Integer.hashCode(startScreen);
        result = 31 * result + Boolean.hashCode(upIsPrev);
        result = 31 * result + Boolean.hashCode(okList);
        return 31 * result + Integer.hashCode(textSize);
    }

    @Override
    public String toString() {
        return "GlobalPrefs(startScreen=" + startScreen
                + ", upIsPrev=" + upIsPrev
                + ", okList=" + okList
                + ", textSize=" + textSize + ")";
    }
}
