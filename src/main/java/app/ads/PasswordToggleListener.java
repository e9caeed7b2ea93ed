/*
 * Switches an EditText between masked and plain text as a checkbox changes. Each branch reads the
 * selection before swapping the transformation method and sets it back afterward, so the cursor
 * stays where the user left it.
 */
package app.ads;

import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;
import android.widget.EditText;

public final class PasswordToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final EditText passwordField;

    public PasswordToggleListener(EditText passwordField) {
        this.passwordField = passwordField;
    }

    // Shows the password while checked and keeps the cursor selection.
    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        EditText editText = this.passwordField;
        if (isChecked) {
            int selectionStart = editText.getSelectionStart();
            int selectionEnd = editText.getSelectionEnd();
            // A null transformation method shows the typed characters as entered.
            editText.setTransformationMethod(null);
            editText.setSelection(selectionStart, selectionEnd);
            return;
        }
        int selectionStart = editText.getSelectionStart();
        int selectionEnd = editText.getSelectionEnd();
        // A new PasswordTransformationMethod masks each character again.
        editText.setTransformationMethod(new PasswordTransformationMethod());
        editText.setSelection(selectionStart, selectionEnd);
    }
}
