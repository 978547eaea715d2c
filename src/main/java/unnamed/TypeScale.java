package unnamed;

/** tv-material's Typography under this name (see {@link Typography}). */
public class TypeScale extends Typography {
    TypeScale(androidx.tv.material3.Typography base) { super(base); }
}
