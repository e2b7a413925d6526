/*
 * Hand-written view binding for the detail screen. inflate builds the layout with no parent, and
 * the constructor finds each view once, so the activity reads fields instead of searching. card is
 * the view that gets restyled and saved as an image, and viewPager shows the pages.
 */
package com.telralin.rumiquotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.viewpager2.widget.ViewPager2;

import com.telralin.rumiquotes.R;

/** View binding of activity_quote_detail. */
public final class ActivityQuoteDetailBinding {

	private final View root;
	public final FrameLayout card;
	public final ViewPager2 viewPager;
	public final ImageButton favouriteButton;
	public final Button shareButton;
	public final Button copyButton;
	public final Button backgroundButton;
	public final Button fontButton;
	public final Button saveButton;

	/**
	 * findViewById returns null for an id the layout lacks, leaving that field null. A view of
	 * another type throws ClassCastException on assignment.
	 */
	private ActivityQuoteDetailBinding(View root) {
		this.root = root;
		card = root.findViewById(R.id.card);
		viewPager = root.findViewById(R.id.viewPager);
		favouriteButton = root.findViewById(R.id.favouriteButton);
		shareButton = root.findViewById(R.id.shareButton);
		copyButton = root.findViewById(R.id.copyButton);
		backgroundButton = root.findViewById(R.id.backgroundButton);
		fontButton = root.findViewById(R.id.fontButton);
		saveButton = root.findViewById(R.id.saveButton);
	}

	/**
	 * No parent, because the activity attaches the root itself through
	 * setContentView(binding.root).
	 */
	public static ActivityQuoteDetailBinding inflate(LayoutInflater inflater) {
		return new ActivityQuoteDetailBinding(inflater.inflate(R.layout.activity_quote_detail, null, false));
	}

	public View getRoot() {
		return root;
	}
}
