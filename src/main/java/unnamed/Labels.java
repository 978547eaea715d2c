/*
 * Groups Triple, a three-field value with public final fields. It defines no equals or hashCode,
 * so two Triples with equal parts are still different objects.
 */
package unnamed;

/** Value holders the decompiled UI reads by field. */
public final class Labels {
    private Labels() { }

    /** A kotlin Triple as the guide's programme dialog reads it: by its public fields. */
    public static final class Triple {
        public final Object first;
        public final Object second;
        public final Object third;

        public Triple(Object first, Object second, Object third) {
            this.first = first;
            this.second = second;
            this.third = third;
        }
    }
}
