/*
 * Relays a node's property changes to the platform autofill service, once for each registered
 * target. applyChanges walks the pending list and compares the caller's previous PropertyConfig
 * with the node's current one. When the content type moves to or from the hidden kind, or a text,
 * toggle state or value appears or disappears, it sets visibility through the target's controller.
 * A value that changes while the content type matches is sent through the autofill manager's
 * notifyValueChanged. Focus changes only update the target's focusedIds set. createSession builds
 * a session from the same session source and node applier held here.
 */
package unnamed;

import android.view.autofill.AutofillValue;

public final class AutofillHelper {

    public final NodeApplier context;

    public final SessionSource session;

    public final ChangeCallback callback;

    /**
     * Targets that applyChanges notifies; it reads them in place through items and size, so slots
     * at or past size are never visited.
     */
    public final ItemList pending;

    public AutofillHelper(NodeApplier context, SessionSource session, ChangeListener callback) {
        super();
        this.context = context;
        this.session = session;
        this.callback = callback;
        ItemList pending;
        pending = new ItemList(2);
        this.pending = pending;
    }

    /**
     * Each call returns a new session built with a newly constructed PropertyConfig; nothing is
     * cached on this helper.
     */
    public final AutofillSession createSession() {
        PropertyConfig info = new PropertyConfig();
        return new AutofillSession(this.session, false, this.context, info);
    }

    /**
     * oldInfo may be null, and then every old property counts as absent. The current config and id
     * come from the context argument, not the field, and stay the same for every target in the
     * loop.
     */
    public final void applyChanges(NodeApplier context, PropertyConfig oldInfo) {
        ItemList targets = this.pending;
        Object[] content = targets.items;
        int index = 0;
        int size = targets.size;
        while (index < size) {
            AutofillTarget it = (AutofillTarget) content[index];
            // Throws NullPointerException if a slot below size holds null.
            it.getClass();
            PropertyConfig newInfo = context.currentConfig();
            int id = context.id;
            AutofillController controller = it.controller;
            HostView view = it.view;

            ContentType oldHint = oldInfo != null ? (ContentType) oldInfo.props.get(AutofillKeys.contentType) : null;
            ContentType newHint = newInfo != null ? (ContentType) newInfo.props.get(AutofillKeys.contentType) : null;
            ContentType hidden = Visibility.hidden;
            // Moving to hidden reports the node invisible once and skips every value check below;
            // focus is still tracked afterwards.
            if (Equality.areEqual(newHint, hidden)) {
                if (!Equality.areEqual(oldHint, hidden)) {
                    controller.setVisible(view, id, false);
                }
            } else {
                if (Equality.areEqual(oldHint, hidden) && !Equality.areEqual(newHint, hidden)) {
                    controller.setVisible(view, id, true);
                }

                String oldText = null;
                if (oldInfo != null) {
                    TextValue oldTextValue = (TextValue) oldInfo.props.get(AutofillKeys.text);
                    if (oldTextValue != null) {
                        oldText = oldTextValue.text;
                    }
                }
                String newText = null;
                if (newInfo != null) {
                    TextValue newTextValue = (TextValue) newInfo.props.get(AutofillKeys.text);
                    if (newTextValue != null) {
                        newText = newTextValue.text;
                    }
                }
                // A text going from absent to present reports the node visible, and from present
                // to absent invisible. Only when both exist and the new content type is the text
                // kind is the new string sent as an autofill value.
                if (oldText != newText) {
                    if (oldText == null) {
                        controller.setVisible(view, id, true);
                    } else if (newText == null) {
                        controller.setVisible(view, id, false);
                    } else if (Equality.areEqual(newHint, Visibility.text)) {
                        AutofillValue value = AutofillValues.forText(newText);
                        controller.autofillManager().notifyValueChanged(view, id, value);
                    }
                }

                TriState oldState = oldInfo != null ? (TriState) oldInfo.props.get(AutofillKeys.toggleState) : null;
                TriState newState = newInfo != null ? (TriState) newInfo.props.get(AutofillKeys.toggleState) : null;
                if (oldState != newState) {
                    if (oldState == null) {
                        controller.setVisible(view, id, true);
                    } else if (newState == null) {
                        controller.setVisible(view, id, false);
                    } else if (Equality.areEqual(newHint, Visibility.toggle)) {
                        // first state reports checked, second unchecked, any other nothing
                        int ordinal = newState.ordinal();
                        Boolean checked;
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                checked = null;
                            } else {
                                checked = Boolean.FALSE;
                            }
                        } else {
                            checked = Boolean.TRUE;
                        }
                        if (checked != null) {
                            AutofillValue value = AutofillValues.forToggle(checked);
                            controller.autofillManager().notifyValueChanged(view, id, value);
                        }
                    }
                }

                AutofillData oldValue = oldInfo != null ? (AutofillData) oldInfo.props.get(AutofillKeys.value) : null;
                AutofillData newValue = newInfo != null ? (AutofillData) newInfo.props.get(AutofillKeys.value) : null;
                // Unlike text and toggle, this sends the new value for any content type, converted
                // by DataValue.toAutofillValue, so a present newValue must be a DataValue or the
                // cast throws.
                if (!Equality.areEqual(oldValue, newValue)) {
                    if (oldValue == null) {
                        controller.setVisible(view, id, true);
                    } else if (newValue == null) {
                        controller.setVisible(view, id, false);
                    } else {
                        AutofillValue value = ((DataValue) newValue).toAutofillValue();
                        controller.autofillManager().notifyValueChanged(view, id, value);
                    }
                }
            }

            boolean wasFocused = (oldInfo != null) && oldInfo.props.contains(AutofillKeys.focused);
            boolean hasFocus = (newInfo != null) && newInfo.props.contains(AutofillKeys.focused);
            // Focus touches only the target's own id set, never the autofill manager: old without
            // focused and new with it adds id, the reverse removes it.
            if (wasFocused != hasFocus) {
                IdSet focusedIds = it.focusedIds;
                if (hasFocus) {
                    focusedIds.add(id);
                } else {
                    focusedIds.remove(id);
                }
            }
            index++;
        }
    }
}
