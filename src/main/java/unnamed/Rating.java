/*
 * Base for rating values that report whether they are rated and serialize to a Bundle. fromBundle
 * rebuilds the matching subclass from the integer type code stored under TYPE_KEY.
 */
package unnamed;

import android.os.Bundle;

public abstract class Rating {
    public static final String TYPE_KEY;

    static {
        String deviceInfo = MediaUtils.deviceInfo;
        // Integer.toString(0, 36) is "0", so the type code lives under key "0".
        TYPE_KEY = Integer.toString(0, 36);
    }

    public abstract boolean isRated();

    public abstract Bundle toBundle();

    public static Rating fromBundle(Bundle bundle) {
        // A missing key gives -1, which falls to the default branch and reports an unknown type.
        int i = bundle.getInt(TYPE_KEY, -1);
        switch (i) {
            case 0:
                Checks.checkArgument(bundle.getInt(TYPE_KEY, -1) == 0);
                // A bundle without the rated flag gives an unrated rating; otherwise the stored
                // boolean becomes the value.
                return bundle.getBoolean(FavoriteRating.KEY_RATED, false) ? new FavoriteRating(bundle.getBoolean(FavoriteRating.KEY_VALUE, false)) : new FavoriteRating();
            case 1:
                Checks.checkArgument(bundle.getInt(TYPE_KEY, -1) == 1);
                float f = bundle.getFloat(PercentRating.KEY_PERCENT, -1.0f);
                // -1 marks a missing percent and yields an unrated PercentRating.
                return f == -1.0f ? new PercentRating() : new PercentRating(f);
            case 2:
                Checks.checkArgument(bundle.getInt(TYPE_KEY, -1) == 2);
                // Max stars defaults to 5. For example, a bundle with a star rating of 3.5 and no
                // maximum gives StarsRating(3.5, 5).
                int maxStars = bundle.getInt(StarsRating.KEY_MAX_STARS, 5);
                float f2 = bundle.getFloat(StarsRating.KEY_STAR_RATING, -1.0f);
                return f2 == -1.0f ? new StarsRating(maxStars) : new StarsRating(f2, maxStars);
            case 3:
                Checks.checkArgument(bundle.getInt(TYPE_KEY, -1) == 3);
                return bundle.getBoolean(ThumbsRating.KEY_RATED, false) ? new ThumbsRating(bundle.getBoolean(ThumbsRating.KEY_VALUE, false)) : new ThumbsRating();
            default:
                // Any other code is rejected with an "Unknown RatingType" message carrying the
                // number.
                CoroutineErrors.illegalArgument(SqlBuilderFactory.concat(i, "Unknown RatingType: "));
                return null;
        }
    }
}
