/*
 * Immutable error type that formats its message once, when it is built, by applying the template
 * text to args with String.format. withPartial and copyWithPartial return a new instance that
 * differs only in isPartial.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public final class FormattedError extends KotlinType {
    public final List bindings;
    public final Source source;
    public final SourceSpec sourceSpec;
    public final MessageTemplate template;
    public final String[] args;
    public final boolean isPartial;
    public final String message;

    public FormattedError(Source source, SourceSpec sourceSpec, MessageTemplate template, List bindings,
            boolean isPartial, String... args) {
        super();
        // These calls throw NullPointerException at once if template or bindings is null.
        template.getClass();
        bindings.getClass();
        this.source = source;
        this.sourceSpec = sourceSpec;
        this.template = template;
        this.bindings = bindings;
        this.isPartial = isPartial;
        this.args = args;
        String format = template.text;
        Object[] formatArgs = Arrays.copyOf(args, args.length);
        // Placeholders must line up with args; for example text "Unknown %s" with args {"Foo"}
        // gives "Unknown Foo", and too few args makes the constructor throw.
        this.message = String.format(format, Arrays.copyOf(formatArgs, formatArgs.length));
    }

    @Override
    public final FileType getFileType() {
        return this.sourceSpec;
    }

    @Override
    public final List getBindings() {
        return this.bindings;
    }

    @Override
    public final Source getSource() {
        return this.source;
    }

    @Override
    public final boolean isPartial() {
        return this.isPartial;
    }

    @Override
    public final ReplaceableType withPartial(boolean partial) {
        return copyWithPartial(partial);
    }

    @Override
    public final KotlinType copyWithPartial(boolean partial) {
        String[] strArr = this.args;
        // Copies args, so the new instance does not share its array with this one.
        String[] argsCopy = Arrays.copyOf(strArr, strArr.length);
        return new FormattedError(this.source, this.sourceSpec, this.template, this.bindings, partial, argsCopy);
    }
}
