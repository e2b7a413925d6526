package z4;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

/** Stand-in for the shrunk material clear-text end icon: i is the field, q() refreshes the icon. */
public final class d_2 {

	public final EditText i;
	private final TextInputLayout layout;

	public d_2(TextInputLayout layout) {
		this.layout = layout;
		this.i = layout.getEditText();
	}

	public void q() {
		layout.refreshEndIconDrawableState();
	}
}
