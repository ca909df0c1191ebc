/*
 * Holds the info screen's fragment, which inherits the WebView page loading and titling of
 * WebViewActivity.PlaceholderFragment unchanged.
 */
package it.mediaset.activity;

public class InfoActivity extends BaseActivity {

	/**
	 * Shows the info page of the "index" argument under the "label" argument.
	 */
	public static class PlaceholderFragment extends WebViewActivity.PlaceholderFragment {
	}
}
