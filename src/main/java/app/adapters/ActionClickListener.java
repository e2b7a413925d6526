package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.fragments.ExitFragment;

import com.telralin.rumiquotes.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import z4.d_2;
import z4.m_2;
import z4.x_2;

/**
 * kind picks how target is cast and which action runs.
 */
public final class ActionClickListener implements View.OnClickListener {

	public final Object target;
	public final int kind;

	public ActionClickListener(int i, Object obj) {
		this.kind = i;
		this.target = obj;
	}

	@Override
	public final void onClick(View view) {
		switch (kind) {
			case 0: {
				MixedListAdapter adapter = (MixedListAdapter) target;
				Intrinsics.checkNotNullParameter(adapter, "this$0");
				// In the image-picker mode, MixedListAdapter keeps this callback in its filtered
				// field.
				Function0<Unit> callback = (Function0<Unit>) adapter.filtered;
				if (callback != null) {
					callback.invoke();
				}
				break;
			}
			case 1: {
				Context context = (MainActivity) target;
				int i = MainActivity.DEFAULT;
				Intrinsics.checkNotNullParameter(context, "this$0");
				Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
				// FLAG_ACTIVITY_NEW_TASK; opens this app's details page in system settings.
				intent.addFlags(0x10000000);
				Uri packageUri = Uri.fromParts("package", context.getPackageName(), null);
				Intrinsics.checkNotNullExpressionValue(packageUri, "fromParts(\"package\", packageName, null)");
				intent.setData(packageUri);
				context.startActivity(intent);
				break;
			}
			case 2: {
				Fragment fragment = (ExitFragment) target;
				int r = ExitFragment.DEFAULT;
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				fragment.requireActivity().finish();
				break;
			}
			case 3: {
				d_2 searchHolder = (d_2) target;
				EditText theSearch = searchHolder.i;
				// With no search field, nothing is cleared and q() is not called.
				if (theSearch != null) {
					Editable text = theSearch.getText();
					if (text != null) {
						text.clear();
					}
					searchHolder.q();
				}
				break;
			}
			case 4: {
				((m_2) target).u();
				break;
			}
			default: {
				x_2 inCase = (x_2) target;
				TextView theEdit = inCase.f;
				if (theEdit != null) {
					// Read before switching the masking and restored after, since changing the
					// transformation method can move the cursor; -1 means no selection.
					int selectionEnd = theEdit.getSelectionEnd();
					TextView editText = inCase.f;
					// t is 1 when the text is masked, so the toggle unmasks it; otherwise it masks
					// it.
					int t = editText == null || !(editText.getTransformationMethod() instanceof PasswordTransformationMethod) ? 0 : 1;
					inCase.f.setTransformationMethod(t != 0 ? null : PasswordTransformationMethod.getInstance());
					if (selectionEnd >= 0) {
						inCase.f.setSelection(selectionEnd);
					}
					inCase.q();
				}
			}
		}
	}
}
