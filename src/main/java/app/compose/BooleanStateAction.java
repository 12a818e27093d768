/*
 * Wraps one MutableBoolState and runs one of a fixed set of actions on it when invoked. Most ids
 * write true or false and return Unit. The others read the held value and return it cast to an
 * expected type, or build or call something from it. The switchId set at construction fixes the
 * action for the life of the instance, so one state can back several callbacks that differ only in
 * id.
 */
package app.compose;

import app.functions.Function0;
import app.functions.Function1;

import runtime.AppState;
import app.functions2.MutableBoolState;

import logging.ErrorLog;

import theme.ThemeState;

import androidx.compose.foundation.lazy.LazyListScope;

import slots.Slot;

import java.util.List;

import kotlin.KotlinNothingValueException;

import kotlin.Unit;

import nodes.AttachableNode;

// Reads or sets the held state; which action runs is picked by switchId.
public final class BooleanStateAction implements Function0 {
    /**
     * Selects the branch of invoke; any id outside 0 to 20 falls to the default, which writes
     * false.
     */
    public final int switchId;
    public final MutableBoolState state;

    public BooleanStateAction(MutableBoolState state, int switchId) {
        this.switchId = switchId;
        this.state = state;
    }

    @Override
    public Object invoke() {
        // Ids 0, 2, 5, 10, 11, 12 and 20 write true, while 1, 6, 9, 13, 14 and every other id
        // write false; each of these returns Unit.INSTANCE.
        return switch (switchId) {
            case 0 -> {
                state.setValue(true);
                yield Unit.INSTANCE;
            }
            case 1 -> {
                state.setValue(false);
                yield Unit.INSTANCE;
            }
            case 2 -> {
                state.setValue(true);
                yield Unit.INSTANCE;
            }
            case 3 -> {
                Boolean value = (Boolean) state.getValue();
                // Calling getClass on the read value throws NullPointerException when the state
                // holds null, so this branch never returns null.
                value.getClass();
                yield value;
            }
            case 4 -> (ThemeState) state.getValue();
            case 5 -> {
                state.setValue(true);
                yield Unit.INSTANCE;
            }
            case 6 -> {
                state.setValue(false);
                yield Unit.INSTANCE;
            }
            // The held value must be a Function1; it is handed to a new LazyListScope rather than
            // called here.
            case 7 -> new LazyListScope((Function1) state.getValue());
            // The held value is called as a Function0 and its result is cast to Slot, so a result
            // of any other type throws ClassCastException.
            case 8 -> (Slot) ((Function0) state.getValue()).invoke();
            case 9 -> {
                state.setValue(false);
                yield Unit.INSTANCE;
            }
            case 10 -> {
                state.setValue(true);
                yield Unit.INSTANCE;
            }
            case 11 -> {
                state.setValue(true);
                yield Unit.INSTANCE;
            }
            case 12 -> {
                state.setValue(true);
                yield Unit.INSTANCE;
            }
            case 13 -> {
                state.setValue(false);
                yield Unit.INSTANCE;
            }
            case 14 -> {
                state.setValue(false);
                yield Unit.INSTANCE;
            }
            case 15 -> {
                AppState state = this.state;
                // A null state reference yields null instead of throwing.
                yield state != null ? (List) state.getValue() : null;
            }
            case 16 -> {
                Boolean value = (Boolean) state.getValue();
                // Unboxing through booleanValue throws NullPointerException on null, so like id 3
                // this branch only ever returns a non-null Boolean.
                value.booleanValue();
                yield value;
            }
            case 17 -> {
                AttachableNode value = (AttachableNode) state.getValue();
                // Ids 17, 18 and 19 share this check: a null node is logged and then ends the call
                // with KotlinNothingValueException instead of being returned.
                if (value == null) {
                    ErrorLog.error("Required value was null.");
                    throw new KotlinNothingValueException();
                }
                yield value;
            }
            case 18 -> {
                AttachableNode value = (AttachableNode) state.getValue();
                if (value == null) {
                    ErrorLog.error("Required value was null.");
                    throw new KotlinNothingValueException();
                }
                yield value;
            }
            case 19 -> {
                AttachableNode value = (AttachableNode) state.getValue();
                if (value == null) {
                    ErrorLog.error("Required value was null.");
                    throw new KotlinNothingValueException();
                }
                yield value;
            }
            case 20 -> {
                state.setValue(true);
                yield Unit.INSTANCE;
            }
            default -> {
                state.setValue(false);
                yield Unit.INSTANCE;
            }
        };
    }
}
