/*
 * Function reference whose invoke dispatches on caseId. Case 1 reads the current Spool2 from a
 * SpoolViewModel and, if one exists, launches a SpoolLoader at the packed offset. Case 2 passes
 * the callback to the second handler of a SignalPair. Every other id handles a hardware key event
 * for a KeyHandler and returns whether the event was consumed. Typed characters become a
 * CommitText, with dead-key composition. Other key-down events go through the key mapping and run
 * a binding on a snapshot of the selection, reporting changes through onValueChange.
 */
package app.core;

import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import kotlin.Unit;
import kotlin.jvm.internal.Ref;

public final class MultiCaseCallback extends FunctionReference implements PendingCallback {
    public final int caseId;

    /**
     * The super call takes the arguments in a different order (i, i2, cls, obj, str, str2); i3 is
     * kept separately as caseId.
     */
    public MultiCaseCallback(int i, Object obj, Class cls, String str, String str2, int i2, int i3) {
        super(i, i2, cls, obj, str, str2);
        this.caseId = i3;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.caseId) {
            case 1: {
                long j = ((PackedOffset) p0).packedValue;
                SpoolViewModel spoolViewModel = (SpoolViewModel) this.receiver;
                Spool2 spool = (Spool2) Intrinsics.readCompositionLocal(spoolViewModel, SpoolKey.KEY);
                // With no Spool2 available, nothing is launched and Unit is still returned.
                if (spool != null) {
                    ContextMenuPositionProvider positionProvider = new ContextMenuPositionProvider(spoolViewModel, j);
                    Coroutines.launch(spoolViewModel.getScope(), null, null, new SpoolLoader(spoolViewModel, j, spool, positionProvider, null), 3);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Callback callback = (Callback) p0;
                ((SignalPair) this.receiver).second.invoke(callback);
                return Unit.INSTANCE;
            }
            default: {
                // Case 0 and any id not listed above arrive here; p0 must be a KeyEventWrapper and
                // receiver a KeyHandler.
                KeyEvent keyEvent = ((KeyEventWrapper) p0).event;
                KeyHandler keyHandler = (KeyHandler) this.receiver;
                keyHandler.getClass();
                boolean z = true;
                CommitText commitText;
                // Only key-down events (action 0) with a non-control Unicode character can produce
                // text; all other events fall through to the binding path.
                if (keyEvent.getAction() == 0 && !Character.isISOControl(keyEvent.getUnicodeChar())) {
                    NullableCounter nullableCounter = keyHandler.deadCharState;
                    nullableCounter.getClass();
                    int unicodeChar = keyEvent.getUnicodeChar();
                    Integer num;
                    // The high bit marks a dead key that combines with the next character
                    if ((Integer.MIN_VALUE & unicodeChar) != 0) {
                        // Example: unicodeChar 0x80000060 stores 0x60 and yields no text until the
                        // next key.
                        nullableCounter.value = unicodeChar & 0x7fffffff;
                        num = null;
                    } else {
                        Integer num2 = nullableCounter.value;
                        if (num2 != null) {
                            nullableCounter.value = null;
                            // A stored dead char is used only once; when getDeadChar returns 0
                            // because no combination exists, the plainly typed character is used
                            // instead.
                            int deadChar = KeyCharacterMap.getDeadChar(num2, unicodeChar);
                            Integer num3 = deadChar;
                            if (deadChar == 0) {
                                num3 = null;
                            }
                            num = num3 != null ? num3.intValue() : unicodeChar;
                        } else {
                            num = unicodeChar;
                        }
                    }
                    if (num != null) {
                        // appendCodePoint also accepts supplementary code points, so the committed
                        // text may be two UTF-16 units long.
                        commitText = new CommitText(new StringBuilder().appendCodePoint(num.intValue()).toString(), 1);
                    } else {
                        commitText = null;
                    }
                } else {
                    commitText = null;
                }
                ContentState contentState = keyHandler.contentState;
                boolean z2 = keyHandler.editable;
                // Text is applied only when editable; on a read-only field the event reports false
                // and contentState is left untouched.
                if (commitText != null) {
                    if (z2) {
                        keyHandler.applyCommands(CollectionsKt.listOf(commitText));
                        contentState.value = null;
                    } else {
                        z = false;
                    }
                } else if (ProfileTranscoder.keyActionType(keyEvent) == 2) {
                    KeyBinding binding = keyHandler.keyMapping.map(keyEvent);
                    // A binding marked editing needs an editable field; any other binding runs
                    // either way.
                    if (binding != null && (!binding.editing || z2)) {
                        Ref.BooleanRef handled = new Ref.BooleanRef();
                        handled.element = true;
                        ActionHandler actionHandler = new ActionHandler(binding, keyHandler, handled, 25);
                        ViewportMapper viewportMapper = keyHandler.textLayout.mapper();
                        Selection selectionState = keyHandler.selection;
                        Range range = keyHandler.layoutRange;
                        // The action edits a Snapshot2 built from the selection, layoutRange, the
                        // viewport mapper and contentState, so its result can be compared with the
                        // current selection before anything is committed.
                        Snapshot2 selectionState2 = new Snapshot2(selectionState, range, viewportMapper, contentState);
                        actionHandler.invoke(selectionState2);
                        // onValueChange fires only when the range or the text differs, and it
                        // receives a copy of the selection carrying the new text and range.
                        if (!TextRange.isSameRange(selectionState2.range, selectionState.range) || !Intrinsics.safeEquals(selectionState2.text, selectionState.text)) {
                            long j2 = selectionState2.range;
                            Selection j3 = Selection.copy(selectionState, selectionState2.text, j2, 4);
                            keyHandler.onValueChange.invoke(j3);
                        }
                        UndoHistory undoHistory = keyHandler.undoHistory;
                        if (undoHistory != null) {
                            // merging is set after every binding that runs, whether or not the
                            // value changed.
                            undoHistory.merging = true;
                        }
                        // The action may clear handled.element to report the event as unconsumed.
                        z = handled.element;
                    } else {
                        z = false;
                    }
                } else {
                    z = false;
                }
                return Boolean.valueOf(z);
            }
        }
    }
}
