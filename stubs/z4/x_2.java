package z4;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

/** Stand-in for the shrunk material password-toggle end icon: f is the field, q() refreshes the icon. */
public final class x_2 {

	public final EditText f;
	private final TextInputLayout layout;

	public x_2(TextInputLayout layout) {
		this.layout = layout;
		this.f = layout.getEditText();
	}

	public void q() {
		layout.refreshEndIconDrawableState();
	}
}
