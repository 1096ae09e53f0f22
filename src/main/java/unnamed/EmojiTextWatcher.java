/*
 * Watches an EditText's edits and hands inserted text to the object from hr.a(), choosing how by
 * the int its b() returns; restoreSelection reprocesses the whole text and then puts the selection
 * back.
 */
package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * TextWatcher that processes spans in a body of text.
 */
public final class EmojiTextWatcher implements TextWatcher {
    public final EditText editText;
    /**
     * Created on first need, then reused for every later change on this EditText.
     */
    public ur spanWatcher;
    public boolean enabled;

    public EmojiTextWatcher(final EditText editText) {
        this.editText = editText;
        this.enabled = true;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!editText.isInEditMode() && enabled) {
            // Runs only when hr.k is set, the change did not shrink the text (before <= count) and
            // the text is Spannable.
            if (hr.k != null && before <= count && s instanceof Spannable) {
                final int emojiReplaceStrategy = hr.a().b();
                // Strategies 0 and 3 pass the shared ur to f; strategy 1 passes only the changed
                // range, so 2 chars inserted at 5 give 5 to 7; any other value does nothing.
                if (emojiReplaceStrategy == 0 || emojiReplaceStrategy == 3) {
                    final hr emojiCompat = hr.a();
                    if (spanWatcher == null) {
                        spanWatcher = new ur(editText);
                    }
                    emojiCompat.f(spanWatcher);
                } else if (emojiReplaceStrategy == 1) {
                    final Spannable textSpannable = (Spannable) s;
                    hr.a().e(textSpannable, start, start + count);
                }
            }
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {}

    public static void restoreSelection(EditText editText, int replaceStrategy) {
        if (replaceStrategy != 1 || editText == null || !editText.isAttachedToWindow()) {
            return;
        }
        final Editable editable = editText.getEditableText();
        // The selection is read before e runs over the whole text from 0 to length, then set back:
        // both ends when both are non-negative, otherwise whichever end is.
        int selectionStart = Selection.getSelectionStart(editable);
        int selectionEnd = Selection.getSelectionEnd(editable);

        hr emojiCompat = hr.a();
        int length;
        if (editable == null) {
            length = 0;
        } else {
            length = editable.length();
        }
        emojiCompat.e(editable, 0, length);
        if (selectionStart >= 0 && selectionEnd >= 0) {
            Selection.setSelection(editable, selectionStart, selectionEnd);
        } else if (selectionStart >= 0) {
            Selection.setSelection(editable, selectionStart);
        } else if (selectionEnd >= 0) {
            Selection.setSelection(editable, selectionEnd);
        }
    }
}
