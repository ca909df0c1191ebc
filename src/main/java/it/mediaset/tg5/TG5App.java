/*
 * The application object. onCreate reads res/raw/settings.json once and fills the feed URLs, the
 * ad ids, the poll label and the drawer menu, turning each menu element into a SectionItem or an
 * EntryItem. Screens reach this shared state through getInstance, which is set at the start of
 * onCreate, and share one lazily created Volley queue. Invalid settings stop startup.
 */
package it.mediaset.tg5;

import android.app.Application;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import it.froggy.tg5.menu.EntryItem;
import it.froggy.tg5.menu.Item;
import it.froggy.tg5.menu.SectionItem;
import it.froggy.tg5.models.HomeItemVO;
import it.froggy.tg5.models.UltimissimeItemVO;
import it.mediaset.tg5hd.R;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The application: it reads the feed addresses, the ad ids, the poll label and the drawer menu
 * from res/raw/settings.json, and keeps the lists and the request queue that the screens share.
 */
public class TG5App extends Application {

	/**
	 * Set in onCreate, so getInstance returns null only before the application has been created.
	 */
	private static TG5App instance;

	/**
	 * The poll label and the menu are static, so they outlive any single activity; the tests
	 * replace entries of listaMenu directly.
	 */
	public static String sondaggio_label;
	public static ArrayList<Item> listaMenu = new ArrayList<Item>();

	public String homepage_url;
	public String ultimissime_url;
	public String direttatg5_url;
	public String straordinaria_url;
	public String ultime_edizioni_url;
	public String sondaggio_url;
	public String polls_url;
	public String adv_cid;
	public String adv_mpo;

	/**
	 * Starts as an empty list, so readers never get null before a setter runs; listLancioElenco
	 * has no such default and stays null until set.
	 */
	private ArrayList<UltimissimeItemVO> listUltimissime = new ArrayList<UltimissimeItemVO>();
	private ArrayList<HomeItemVO> listLancioElenco;
	private RequestQueue requestQueue;

	public static TG5App getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Assigned before the settings are read, so getInstance works even while onCreate is still
		// running.
		instance = this;
		try {
			InputStream in = getResources().openRawResource(R.raw.settings);
			// The "\\A" delimiter makes next() return the whole resource as one token.
			Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
			JSONObject settings = new JSONObject(scanner.next());
			scanner.close();
			homepage_url = settings.getString("homepage_url");
			ultimissime_url = settings.getString("ultimissime_url");
			direttatg5_url = settings.getString("direttatg5_url");
			straordinaria_url = settings.getString("straordinaria_url");
			ultime_edizioni_url = settings.getString("ultime_edizioni_url");
			sondaggio_url = settings.getString("sondaggio_url");
			polls_url = settings.getString("polls_url");
			adv_cid = settings.getString("adv_cid");
			adv_mpo = settings.getString("adv_mpo");
			sondaggio_label = settings.getString("sondaggio_label");
			listaMenu = new ArrayList<Item>();
			JSONArray menu = settings.getJSONArray("menu");
			for (int i = 0; i < menu.length(); i++) {
				JSONObject m = menu.getJSONObject(i);
				// The "section" flag chooses the row type; a missing title, index, type or flag
				// throws JSONException, which aborts startup below.
				if (m.getBoolean("section"))
					listaMenu.add(new SectionItem(m.getString("title"), m.getString("index"), m.getString("type")));
				else
					listaMenu.add(new EntryItem(m.getString("title"), m.getString("index"), m.getString("type")));
			}
		} catch (JSONException e) {
			// Any settings error becomes an unchecked exception, so the app fails at launch rather
			// than running with null URLs.
			throw new IllegalStateException("settings not valid", e);
		}
	}

	/** The one Volley queue of the app, started on first use. */
	public RequestQueue getRequestQueue() {
		// Created on first use with the application context, then the same queue is returned on
		// every later call.
		if (requestQueue == null)
			requestQueue = Volley.newRequestQueue(this);
		return requestQueue;
	}

	public ArrayList<UltimissimeItemVO> getListUltimissime() {
		return listUltimissime;
	}

	public void setListUltimissime(ArrayList<UltimissimeItemVO> listUltimissime) {
		this.listUltimissime = listUltimissime;
	}

	public void setListLancioElenco(ArrayList<HomeItemVO> listLancioElenco) {
		this.listLancioElenco = listLancioElenco;
	}
}
