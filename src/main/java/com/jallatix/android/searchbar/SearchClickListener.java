/*
 * Forwards each click on the search button to the bar's gotoJallaTixWebView.
 */
package com.jallatix.android.searchbar;

import android.view.View;

/**
 * This button's click Listener
 */
class SearchClickListener implements View.OnClickListener {

	final BaiDuSearchBar bar;

	SearchClickListener(BaiDuSearchBar bar) {
		super();
		this.bar = bar;
	}

	@Override
	public void onClick(View v) {
		bar.gotoJallaTixWebView();
	}
}
