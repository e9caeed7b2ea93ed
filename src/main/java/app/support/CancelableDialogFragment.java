/*
 * Dialog fragment that shows a caller-supplied dialog and forwards cancel events to a
 * caller-supplied listener; both are public fields that must be set before the fragment creates
 * its dialog.
 */
package app.support;

import app.common.Preconditions;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

public final class CancelableDialogFragment extends DialogFragment {
    public CancelableDialogFragment() {}

	@Override
	public final void onCancel(DialogInterface dialog) {
		// With no listener set, a cancel is ignored.
		if(this.cancelListener != null) {
			this.cancelListener.onCancel(dialog);
		}
	}

	@Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog result = this.dialog;
		if (result == null) {
			// With no supplied dialog, the fragment stops acting as a dialog host, so the empty
			// fallback is not shown as a dialog.
			setShowsDialog(false);
			// Without a supplied dialog, an empty alert dialog is built once and reused
			if(this.fallbackDialog == null) {
				Activity activity = this.getActivity();
				Preconditions.checkNotNull(activity);
				this.fallbackDialog = (new AlertDialog.Builder(activity)).create();
			}
			result = this.fallbackDialog;
		}
		return result;
	}

    public CancelableDialogFragment(int unused) {}

    public Dialog dialog;
	public DialogInterface.OnCancelListener cancelListener;
	public AlertDialog fallbackDialog;
}
