package unnamed;

/** A regex match's group values (Kotlin's MatchResult.groupValues), as MultiFunction reads them. */
public interface GroupValueList extends java.util.List<String> {
}
