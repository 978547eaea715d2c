/*
 * Converts durations to and from ISO-8601 strings behind a STRING primitive descriptor.
 * deserialize parses with DurationParser, and serialize writes an hours-minutes-seconds form built
 * from the raw value.
 */
package unnamed;

public final class DurationIsoSerializer implements KSerializer2 {
    public static final DurationIsoSerializer INSTANCE;
    public static final PrimitiveDescriptor descriptor;

    static {
        INSTANCE = new DurationIsoSerializer();
        descriptor = new PrimitiveDescriptor("kotlin.time.Duration", PrimitiveKinds.STRING);
    }

    @Override
    public final Object deserialize(ProtoDecoder decoder) {
        DurationCompanion companion = DurationValue.COMPANION;
        String s = decoder.decodeString();
        long rawValue;
        try {
            rawValue = DurationParser.parseIsoDuration(s);
            // The invalid marker raises IllegalStateException, which the IllegalArgumentException
            // handler below does not catch, so it escapes without the wrapping message.
            if(rawValue == DurationValue.INVALID_RAW_VALUE) {
                throw new IllegalStateException("invariant failed");
            }
        }
        catch(IllegalArgumentException illegalArgumentException) {
            // Parse failures are rethrown with the offending text quoted and the original
            // exception kept as the cause.
            throw new IllegalArgumentException(ComposeIntrinsics.concat("Invalid ISO duration string format: \'", s, "\'."), illegalArgumentException);
        }
        return new DurationValue(rawValue);
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return DurationIsoSerializer.descriptor;
    }

    // Writes the duration as an ISO-8601 string such as PT1H30M.
    @Override
    public final void serialize(ValueEncoder encoder, Object value) {
        long rawValue = ((DurationValue)value).rawValue;
        DurationCompanion companion = DurationValue.COMPANION;
        StringBuilder builder = new StringBuilder();
        if(rawValue < 0L) {
            builder.append('-');
        }

        builder.append("PT");
        // A negative value is written as '-' followed by the fields of its absolute value.
        long absolute = rawValue < 0L ? DurationValue.negate(rawValue) : rawValue;
        long hours = DurationValue.inWholeUnits(absolute, DurationUnitKind.HOURS);
        int minutes = DurationValue.isInfinite(absolute) ? 0 : ((int)(DurationValue.inWholeUnits(absolute, DurationUnitKind.MINUTES) % 60L));
        int seconds = DurationValue.isInfinite(absolute) ? 0 : ((int)(DurationValue.inWholeUnits(absolute, DurationUnitKind.SECONDS) % 60L));
        int nanoseconds = DurationValue.nanosecondsComponent(absolute);
        // Infinite durations print 9999999999999 as the hour count, with minutes and seconds
        // already forced to 0 above.
        if(DurationValue.isInfinite(rawValue)) {
            hours = 9999999999999L;
        }

        boolean hasHours = hours != 0L;
        boolean hasSeconds = seconds != 0 || nanoseconds != 0;
        // Minutes are also written when hours and seconds are both present, so one hour and five
        // seconds gives PT1H0M5S rather than PT1H5S.
        boolean hasMinutes = minutes != 0 || hasSeconds && hasHours;
        if(hasHours) {
            builder.append(hours);
            builder.append('H');
        }

        if(hasMinutes) {
            builder.append(minutes);
            builder.append('M');
        }

        // Seconds are written when nonzero or when no other field was written, so a zero duration
        // still ends with an S field; 90 seconds gives PT1M30S.
        if(hasSeconds || !hasHours && !hasMinutes) {
            DurationValue.appendFractional(builder, seconds, nanoseconds, 9, "S", true);
        }

        encoder.encodeString(builder.toString());
    }
}
