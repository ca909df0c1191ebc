/*
 * Holds the web fragment, which titles the action bar with the "label" argument, logs a Menu
 * analytics event and loads the "index" URL into a WebView. InfoActivity's fragment reuses it
 * unchanged.
 */
package it.mediaset.activity;

import android.app.ActionBar;
import android.app.Fragment;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import it.mediaset.tg5hd.R;
import it.shiny.appAnalytics.AppAnalytics;

public class WebViewActivity extends BaseActivity {

	/**
	 * Shows the page of the "index" argument in a WebView, under the "label" argument.
	 */
	public static class PlaceholderFragment extends Fragment {

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			WebView web = (WebView) inflater.inflate(R.layout.fragment_web, container, false);
			String label = getArguments().getString("label");
			ActionBar actionBar = getActivity().getActionBar();
			// The label sits in a font tag and is parsed as HTML, like the other drawer screens'
			// titles.
			actionBar.setTitle(Html.fromHtml("<font color=\"#032950\">" + label + "</font>"));
			actionBar.setDisplayShowTitleEnabled(true);
			AppAnalytics.sendEvent(getActivity(), "Menu", label);
			// A plain WebViewClient keeps followed links inside this WebView instead of handing
			// them to another app.
			web.setWebViewClient(new WebViewClient());
			web.loadUrl(getArguments().getString("index"));
			return web;
		}
	}
}
