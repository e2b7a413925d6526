/*
 * Runs one of several click actions chosen by kind, casting the stored target to the type that
 * action needs. A target of the wrong type for its kind throws ClassCastException on click. Kind 0
 * runs a no-argument callback held by a MixedListAdapter, kind 1 opens this app's system details
 * screen, kind 2 finishes the fragment's activity, kind 3 clears the target's text field, kind 4
 * calls u(), and any other kind toggles password masking on the target's field.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import app.fragments.ExitFragment;

import com.telralin.rumiquotes.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import z4.d_2;
import z4.m_2;
import z4.x_2;

public final class ActionClickListener implements View.OnClickListener {

	public final Object target;
	public final int kind;

	public ActionClickListener(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void onClick(View view) {
		switch (kind) {
			case 0: {
				MixedListAdapter adapter = (MixedListAdapter) target;
				Intrinsics.checkNotNullParameter(adapter, "this$0");
				// In the image mode of MixedListAdapter, the filtered field holds this callback
				// rather than a list, and a null callback makes the click do nothing.
				Function0<Unit> callback = (Function0<Unit>) adapter.filtered;
				if (callback != null) {
					callback.invoke();
				}
				break;
			}
			case 1: {
				Context context = (MainActivity) target;
				Intrinsics.checkNotNullParameter(context, "this$0");
				Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
				// Opens this app's details page in system settings.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// The "package" scheme with the package name as its scheme-specific part forms the
				// package URI that the details screen expects.
				Uri packageUri = Uri.fromParts("package", context.getPackageName(), null);
				Intrinsics.checkNotNullExpressionValue(packageUri, "fromParts(\"package\", packageName, null)");
				intent.setData(packageUri);
				context.startActivity(intent);
				break;
			}
			case 2: {
				ExitFragment fragment = (ExitFragment) target;
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				fragment.requireActivity().finish();
				break;
			}
			case 3: {
				d_2 clearText = (d_2) target;
				EditText field = clearText.i;
				// With no text field, nothing is cleared and q() is not called.
				if (field != null) {
					Editable text = field.getText();
					if (text != null) {
						text.clear();
					}
					clearText.q();
				}
				break;
			}
			case 4: {
				((m_2) target).u();
				break;
			}
			default: {
				x_2 passwordToggle = (x_2) target;
				EditText field = passwordToggle.f;
				if (field != null) {
					// getSelectionEnd gives -1 when there is no selection. Swapping the
					// transformation method can move the cursor, so a valid end is put back
					// afterward.
					int selectionEnd = field.getSelectionEnd();
					// When the text is masked, the toggle unmasks it; otherwise it masks it.
					boolean masked = field.getTransformationMethod() instanceof PasswordTransformationMethod;
					field.setTransformationMethod(masked ? null : PasswordTransformationMethod.getInstance());
					if (selectionEnd >= 0) {
						field.setSelection(selectionEnd);
					}
					passwordToggle.q();
				}
			}
		}
	}
}
