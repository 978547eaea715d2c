/*
 * current builds a fresh TypeScale on each call from AppTheme.typography(composer), copying its
 * fifteen styles through Typography's constructor.
 */
package unnamed;

/** tv-material's Typography under this name (see {@link Typography}). */
public class TypeScale extends Typography {
    TypeScale(androidx.tv.material3.Typography base) { super(base); }

    /** MaterialTheme.typography of the composition under the programme dialog's name. */
    public static TypeScale current(Object composer) { return new TypeScale(AppTheme.typography(composer)); }
}
