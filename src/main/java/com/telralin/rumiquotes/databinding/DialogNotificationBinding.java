/*
 * Hand-written view binding for the notification quote dialog. inflate builds the layout without a
 * parent, since the dialog's window holds it, and the fields give the quote text view and the
 * copy, share and close buttons.
 */
package com.telralin.rumiquotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.telralin.rumiquotes.R;

/** View binding of dialog_notification. */
public final class DialogNotificationBinding {

	private final View root;
	public final TextView notificationQuotesTv;
	public final Button notificationCopy;
	public final Button notificationShare;
	public final Button btClose;

	/**
	 * Each lookup runs once here, so later clicks reuse the stored views.
	 */
	private DialogNotificationBinding(View root) {
		this.root = root;
		notificationQuotesTv = root.findViewById(R.id.notificationQuotesTv);
		notificationCopy = root.findViewById(R.id.notificationCopy);
		notificationShare = root.findViewById(R.id.notificationShare);
		btClose = root.findViewById(R.id.btClose);
	}

	public static DialogNotificationBinding inflate(LayoutInflater inflater) {
		return new DialogNotificationBinding(inflater.inflate(R.layout.dialog_notification, null, false));
	}

	public View getRoot() {
		return root;
	}
}
