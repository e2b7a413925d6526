/*
 * Hand-written view binding for the main screen. inflate builds the tree once, and each nested
 * class looks up views inside its own included layout, reaching the list through the drawer, then
 * the app bar, then the content.
 */
package com.telralin.rumiquotes.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.telralin.rumiquotes.R;

/** View binding of activity_main, with its included app_bar_main and content_main. */
public final class ActivityMainBinding {

	public final DrawerLayout drawerLayout;
	public final NavigationView navView;
	public final AppBarMainBinding appBarMain;

	private ActivityMainBinding(DrawerLayout root) {
		drawerLayout = root;
		navView = root.findViewById(R.id.navView);
		// appBarMain is found under the drawer root. Each nested binding then searches only its
		// own include.
		appBarMain = new AppBarMainBinding(root.findViewById(R.id.appBarMain));
	}

	public static ActivityMainBinding inflate(LayoutInflater inflater) {
		// The cast throws if the layout's root is not a DrawerLayout. With no parent, the root
		// gets no parent layout params.
		return new ActivityMainBinding((DrawerLayout) inflater.inflate(R.layout.activity_main, null, false));
	}

	public DrawerLayout getRoot() {
		return drawerLayout;
	}

	/**
	 * Nested so that each include's views stay grouped under the field of that include.
	 */
	public static final class AppBarMainBinding {

		public final Toolbar toolbar;
		public final ContentMainBinding contentMain;

		AppBarMainBinding(View root) {
			toolbar = root.findViewById(R.id.toolbar);
			contentMain = new ContentMainBinding(root.findViewById(R.id.contentMain));
		}
	}

	public static final class ContentMainBinding {

		public final RecyclerView recyclerview;

		ContentMainBinding(View root) {
			// Found only inside contentMain, so a recyclerview id elsewhere in the tree is not
			// picked up.
			recyclerview = root.findViewById(R.id.recyclerview);
		}
	}
}
