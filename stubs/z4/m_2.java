package z4;

import android.widget.AutoCompleteTextView;

/** Stand-in for the shrunk material dropdown end icon: u() shows or hides the dropdown. */
public final class m_2 {

	private final AutoCompleteTextView field;

	public m_2(AutoCompleteTextView field) {
		this.field = field;
	}

	public void u() {
		if (field.isPopupShowing()) {
			field.dismissDropDown();
		} else {
			field.showDropDown();
		}
	}
}
