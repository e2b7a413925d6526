/*
 * Inflates the exit screen and hands its button to ActionClickListener with action 2 and this
 * fragment.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.adapters.ActionClickListener;

import com.telralin.rumiquotes.R;

/** Asks to leave the app; its button finishes the activity. */
public final class ExitFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// container only supplies layout params, and the fragment manager adds the returned view
		// itself.
		View view = inflater.inflate(R.layout.fragment_exit, container, false);
		view.findViewById(R.id.exitButton).setOnClickListener(new ActionClickListener(2, this));
		return view;
	}
}
