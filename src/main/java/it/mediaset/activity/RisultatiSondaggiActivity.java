/*
 * Shows a poll's results. It fills the date and question from the extras, then asks the polls
 * service for the results of the poll id with the number of answers, and gives the returned
 * percentages and the raw answer string to AdapterRisultatiSondaggi on the list. The extras id,
 * data, domanda and risposta are all expected to be set.
 */
package it.mediaset.activity;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import it.froggy.tg5.network.JsonRequestUsingUTF8;
import it.mediaset.adapter.AdapterRisultatiSondaggi;
import it.mediaset.tg5.TG5App;
import it.mediaset.tg5hd.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A poll's results: its date and question from the extras (id, data, domanda, risposta), and
 * each answer with the percentage that the polls service counts.
 */
public class RisultatiSondaggiActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_risultati_sondaggi);
		TextView data = (TextView) findViewById(R.id.data);
		TextView domanda = (TextView) findViewById(R.id.domanda);
		final ListView list = (ListView) findViewById(R.id.listView1);
		// The font is loaded from the assets folder on every onCreate and applied to both headers.
		Typeface myTypeface = Typeface.createFromAsset(getAssets(), "fonts/Oswald-Regular.ttf");
		data.setTypeface(myTypeface);
		domanda.setTypeface(myTypeface);
		data.setText(getIntent().getStringExtra("data"));
		// The question may carry HTML, so it is rendered rather than shown as plain text.
		domanda.setText(Html.fromHtml(getIntent().getStringExtra("domanda")));

		// risposta holds the answers, each after a '#'.
		final String risposte = getIntent().getStringExtra("risposta");
		// The answer count is the number of pieces after splitting on '#', minus one for the
		// leading empty piece: "#A#B" splits into "", "A" and "B", giving 3−1 = 2.
		String url = TG5App.getInstance().polls_url + "mobtgcomsondaggioResults.jsp?pollID="
				+ getIntent().getStringExtra("id") + "&answers=" + (risposte.split("#").length - 1) + "&OF=json";
		JsonRequestUsingUTF8 request = new JsonRequestUsingUTF8(Request.Method.GET, url, null,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						// The percentages are kept as strings, in the order of the "risultati"
						// array.
						ArrayList<String> percentuali = new ArrayList<String>();
						try {
							JSONArray risultati = response.getJSONArray("risultati");
							for (int i = 0; i < risultati.length(); i++) {
								percentuali.add(risultati.getString(i));
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
						// The adapter is built even when parsing failed partway, so it may get
						// fewer percentages than there are answers.
						list.setAdapter(new AdapterRisultatiSondaggi(percentuali, RisultatiSondaggiActivity.this, risposte));
					}
				}, new Response.ErrorListener() {
					// Errors are ignored, and the list then stays without an adapter.
					@Override
					public void onErrorResponse(VolleyError error) {
					}
				});
		TG5App.getInstance().getRequestQueue().add(request);
	}
}
