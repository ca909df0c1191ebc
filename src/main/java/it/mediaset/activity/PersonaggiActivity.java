/*
 * Holds the characters fragment. Creating its view sets the action bar title from the "label"
 * argument, logs a Menu analytics event and queues a GET for the "index" feed on the app's shared
 * Volley queue. The grid goes back at once, and when the answer arrives each element of "list"
 * becomes a PersonaggiItemVO and the list goes to AdapterPersonaggi. A failed request leaves the
 * grid without an adapter.
 */
package it.mediaset.activity;

import android.app.ActionBar;
import android.app.Fragment;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import it.froggy.tg5.models.PersonaggiItemVO;
import it.froggy.tg5.network.JsonRequestUsingUTF8;
import it.mediaset.adapter.AdapterPersonaggi;
import it.mediaset.tg5.TG5App;
import it.mediaset.tg5hd.R;
import it.shiny.appAnalytics.AppAnalytics;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PersonaggiActivity extends BaseActivity {

	/**
	 * Shows the characters of the "index" feed in a grid, under the "label" argument.
	 */
	public static class PlaceholderFragment extends Fragment {

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			// Final so that the response listener, which runs later, can set the grid's adapter.
			final GridView grid = (GridView) inflater.inflate(R.layout.fragment_personaggi, container, false);
			String label = getArguments().getString("label");
			ActionBar actionBar = getActivity().getActionBar();
			// The label is placed inside a font tag so the title shows in a fixed colour; it is
			// read as HTML, so markup in the label is rendered.
			actionBar.setTitle(Html.fromHtml("<font color=\"#032950\">" + label + "</font>"));
			actionBar.setDisplayShowTitleEnabled(true);
			AppAnalytics.sendEvent(getActivity(), "Menu", label);

			// The "index" argument is the feed URL itself; the body is null because this is a GET.
			JsonRequestUsingUTF8 request = new JsonRequestUsingUTF8(Request.Method.GET,
					getArguments().getString("index"), null, new Response.Listener<JSONObject>() {
						@Override
						public void onResponse(JSONObject response) {
							// The screen was left before the answer came.
							if (getActivity() == null)
								return;
							ArrayList<PersonaggiItemVO> lista = new ArrayList<PersonaggiItemVO>();
							// A missing key or a bad element throws out of the loop, so the items
							// parsed before it are still shown, and a missing "list" gives an
							// empty grid.
							try {
								JSONArray list = response.getJSONArray("list");
								for (int i = 0; i < list.length(); i++) {
									JSONObject c = list.getJSONObject(i);
									PersonaggiItemVO p = new PersonaggiItemVO();
									p.setNome(c.getString("nome"));
									p.setPrimoparagrafo(c.getString("primoparagrafo"));
									p.setFoto_big(c.getString("foto_big"));
									lista.add(p);
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
							// The adapter is set even for an empty list, so once any answer
							// arrives the grid has an adapter; the tests wait for exactly that.
							grid.setAdapter(new AdapterPersonaggi(getActivity(), lista, getActivity()));
						}
					}, new Response.ErrorListener() {
						// Errors are ignored, so after a network failure the grid stays empty and
						// has no adapter.
						@Override
						public void onErrorResponse(VolleyError error) {
						}
					});
			// Sent on the shared queue; the response listener runs on the main thread after this
			// method has returned.
			TG5App.getInstance().getRequestQueue().add(request);
			return grid;
		}
	}
}
