/*
 * An immutable question record holding a name, a numeric type and a numeric class. It has value
 * equality over all three, and its text form is labelled "Question".
 */
package unnamed;

public final class QuestionInfo {
    public final String name;
    public final int type;
    public final int questionClass;

    /**
     * The parameter order is type, class, name, which differs from the field order. Watch this
     * when calling it with positional ints.
     */
    public QuestionInfo(int type, int questionClass, String name) {
        // Rejects a null name with NullPointerException before any field is set, so name is never
        // null afterward.
        name.getClass();
        this.name = name;
        this.type = type;
        this.questionClass = questionClass;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuestionInfo)) {
            return false;
        }
        QuestionInfo questionInfo = (QuestionInfo) obj;
        return ObfuscatedStateHelpers.safeEquals(this.name, questionInfo.name) && this.type == questionInfo.type && this.questionClass == questionInfo.questionClass;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The hash mixes name and type through hashStep, then adds the class's own hash.
        return Integer.hashCode(this.questionClass) + SqlBuilderFactory.hashStep(this.type, this.name.hashCode() * 31, 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        // The text starts with "Question(" rather than the class name, followed by name, type and
        // class in that order.
        return SqlBuilderFactory.finishWithInt(new StringBuilder("Question(name=").append(this.name).append(", type=").append(this.type).append(", class="), this.questionClass, ')');
    }
}
