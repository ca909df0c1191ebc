/*
 * Builds the home screen: an activity with a navigation drawer whose content fragment loads
 * several JSON feeds through Volley and fills a horizontal TwoWayView. onCreateView starts two
 * independent requests. The latest-news feed fills the two headline TextViews, and the home feed
 * fills listHome. When the home feed answers, a chain runs: the live-stream feed, then the
 * extraordinary-edition feed if the live list is not an array, then the editions feed if that list
 * is not an array either, and the step that ends the chain calls refresh_listview. That refresh
 * fetches the poll, splits listHome into lead, weather, horoscope and remaining items, and builds
 * an AdapterHome from those lists and whatever the chain stored.
 */
package it.mediaset.activity;

import android.app.ActionBar;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.dotandmedia.android.sdk.AdListener;
import com.dotandmedia.android.sdk.AdView;

import it.froggy.tg5.models.DirettaWeb;
import it.froggy.tg5.models.EdizioniModel;
import it.froggy.tg5.models.HomeItemVO;
import it.froggy.tg5.models.SondaggioItemVO;
import it.froggy.tg5.models.StraordinariaModel;
import it.froggy.tg5.models.UltimissimeItemVO;
import it.froggy.tg5.network.JsonRequestUsingUTF8;
import it.mediaset.TwoWayView.TwoWayView;
import it.mediaset.adapter.AdapterHome;
import it.mediaset.fragment.NavigationDrawerFragment;
import it.mediaset.fragment.UltimissimeFragment;
import it.mediaset.tg5.TG5App;
import it.mediaset.tg5hd.R;
import it.shiny.appAnalytics.AppAnalytics;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hosts the drawer and replaces the content of R.id.container with a PlaceholderFragment whenever
 * a drawer item is chosen.
 */
public class HomeActivity extends BaseActivity implements NavigationDrawerFragment.NavigationDrawerCallbacks {

	/**
	 * Fragment managing the behaviors, interactions and presentation of the
	 * navigation drawer.
	 */
	private NavigationDrawerFragment mNavigationDrawerFragment;

	/**
	 * Used to store the last screen title.
	 */
	private CharSequence mTitle;
	/**
	 * Holds the last HomeActivity created; the fragment hands it to AdapterHome, so onCreate must
	 * set it before any PlaceholderFragment builds its adapter.
	 */
	static Context mContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);

		// Reassigned on every creation, so after the activity is recreated it points to the new
		// instance rather than the destroyed one.
		mContext = this;

		mNavigationDrawerFragment = (NavigationDrawerFragment) getFragmentManager().findFragmentById(R.id.navigation_drawer);

		// Set up the drawer.
		mNavigationDrawerFragment.setUp(R.id.navigation_drawer, (DrawerLayout) findViewById(R.id.drawer_layout));
	}

	@Override
	public void onNavigationDrawerItemSelected(int position) {
		// update the main content by replacing fragments
		FragmentManager fragmentManager = getFragmentManager();
		// Drawer positions count from 0 while section numbers count from 1: position 0 becomes
		// section 1. replace discards whatever fragment was in the container, and nothing is added
		// to the back stack.
		fragmentManager.beginTransaction().replace(R.id.container, PlaceholderFragment.newInstance(position + 1)).commit();
	}

	/**
	 * Numbers outside 1 to 3 match no case and leave mTitle as it was.
	 */
	public void onSectionAttached(int number) {
		switch (number) {
		case 1:
			mTitle = getString(R.string.title_section1);
			break;
		case 2:
			mTitle = getString(R.string.title_section2);
			break;
		case 3:
			mTitle = getString(R.string.title_section3);
			break;
		}
	}

	public void restoreActionBar() {
	}

	/**
	 * A placeholder fragment containing a simple view.
	 */
	public static class PlaceholderFragment extends Fragment {
		/**
		 * Bundle key under which newInstance stores the section number.
		 */
		private static final String ARG_SECTION_NUMBER = "section_number";
		private static ProgressDialog progress;
		AdView adserverView;
		TextView primaNotizia, dataPrimaNotizia;
		TwoWayView gridview;
		int pos;
		RelativeLayout myLayout;
		AdListener listener;
		/**
		 * Rebuilt at each onCreateView and filled by the home feed; getSondaggioAttivo later
		 * removes the lead, weather and horoscope items from it.
		 */
		ArrayList<HomeItemVO> listHome;
		final float originalBannerHeight = 50f;
		final float originalBannerWidth = 320f;
		/**
		 * Replaced at each getListUltimissime call and then shared app-wide through
		 * setListUltimissime.
		 */
		ArrayList<UltimissimeItemVO> listUltimissime;
		JSONArray listhome = null;
		/**
		 * Set only when the live feed's list is an array; otherwise it stays null and AdapterHome
		 * receives null.
		 */
		DirettaWeb diretta = null;
		StraordinariaModel staordinaria = null;
		/**
		 * Set only on the extraordinary-edition branch, so it stays null whenever the chain ends
		 * elsewhere.
		 */
		HomeItemVO staordinaria_ = null;
		/**
		 * Set only on the editions branch, from the first item of that feed.
		 */
		EdizioniModel edizioni = null;
		/**
		 * First poll item, or whatever it held before if the poll list is empty.
		 */
		SondaggioItemVO sondaggio = null;
		/**
		 * Index of the chosen poll item; because of the break it is 0 whenever the poll list has
		 * any item.
		 */
		int sondaggio_attivo;

		/**
		 * The section number goes into the arguments Bundle, which the framework keeps when it
		 * recreates the fragment.
		 */
		public static PlaceholderFragment newInstance(int sectionNumber) {
			PlaceholderFragment fragment = new PlaceholderFragment();
			Bundle args = new Bundle();
			args.putInt(ARG_SECTION_NUMBER, sectionNumber);
			fragment.setArguments(args);
			return fragment;
		}

		/**
		 * The framework recreates fragments through a public no-argument constructor, so this must
		 * stay.
		 */
		public PlaceholderFragment() {

		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			// attachToRoot is false because the fragment manager adds the returned view to the
			// container itself.
			View rootView = inflater.inflate(R.layout.fragment_home, container, false);
			// inserimento custom bar
			ActionBar mActionBar = getActivity().getActionBar();
			// An empty title with the logo shown leaves the logo as the bar's heading.
			mActionBar.setTitle("");
			mActionBar.setDisplayUseLogoEnabled(true);
			mActionBar.setDisplayShowCustomEnabled(true);
			mActionBar.setDisplayShowTitleEnabled(true);

			// Ottengo la gridview e ci setto la lista
			gridview = (TwoWayView) rootView.findViewById(R.id.twoWayView1);
			// A fresh list on each view creation keeps removals from an earlier refresh from
			// carrying over, for example after coming back from the Ultimissime screen.
			listHome = new ArrayList<HomeItemVO>();

			// chiamo il servizio per ultimissime
			getListUltimissime(TG5App.getInstance().ultimissime_url);

			// chiamo il servizio per la lista della home
			RequestQueue mQueue = TG5App.getInstance().getRequestQueue();
			String url = TG5App.getInstance().homepage_url;
			JsonRequestUsingUTF8 jsonObjRequest = new JsonRequestUsingUTF8(Request.Method.GET, url, null,
					new Response.Listener<JSONObject>() {

						@Override
						public void onResponse(JSONObject response) {

							try {

								JSONObject c = null;
								// contenuto, titolo_lancio, descrizione_lancio,
								// immagine_lancio_big and the detail's titolo, data, shorturl and
								// idvideo are required; a missing one throws. occhiello_lancio
								// defaults to "", and the other detail keys are optional.
								for (int i = 0; i < response.getJSONArray("list").length(); i++) {
									c = response.getJSONArray("list").getJSONObject(i);
									HomeItemVO h = new HomeItemVO();
									h.setContenuto(c.getString("contenuto"));
									h.setTitolo_lancio(c.getString("titolo_lancio"));
									if (c.has("occhiello_lancio"))
										h.setOcchiello_lancio(c.getString("occhiello_lancio"));
									else
										h.setOcchiello_lancio("");
									h.setDettaglio_titolo(c.getJSONObject("dettaglio").getString("titolo"));
									h.setDescrizione_lancio(c.getString("descrizione_lancio"));
									h.setImmagine_lancio_big(c.getString("immagine_lancio_big"));
									h.setData(c.getJSONObject("dettaglio").getString("data"));
									h.setShorturl(c.getJSONObject("dettaglio").getString("shorturl"));
									// Paragraphs are joined with no separator: primoparagrafo "A"
									// and paragrafi "B", "C" give "ABC". The text is stored only
									// when paragrafi exists, so primoparagrafo alone is not kept.
									String par = "";
									if (c.getJSONObject("dettaglio").has("primoparagrafo"))
										par += c.getJSONObject("dettaglio").getString("primoparagrafo");
									if (c.getJSONObject("dettaglio").has("paragrafi")) {
										for (int j = 0; j < c.getJSONObject("dettaglio").getJSONArray("paragrafi")
												.length(); j++) {
											JSONObject c1 = c.getJSONObject("dettaglio").getJSONArray("paragrafi")
													.getJSONObject(j);
											par += c1.getString("testoparagrafo");
										}
										h.setTestoparagrafo(par);
									}
									if (c.getJSONObject("dettaglio").has("link_video_android"))
										h.setLink_video_android(
												c.getJSONObject("dettaglio").getString("link_video_android"));
									if (c.getJSONObject("dettaglio").has("listaimmagini1"))
										h.setListaimmagini1(
												c.getJSONObject("dettaglio").getJSONArray("listaimmagini1"));
									else
										h.setListaimmagini1(null);
									if (c.getJSONObject("dettaglio").has("correlati"))
										h.setCorrelati(c.getJSONObject("dettaglio").getJSONObject("correlati")
												.getJSONArray("articoli"));
									else
										h.setCorrelati(null);
									h.setIdvideo(c.getJSONObject("dettaglio").getString("idvideo"));

									listHome.add(h);
								}

							} catch (JSONException e) {
								// An item that fails to parse ends the loop, but the items added
								// before it stay in listHome.
								e.printStackTrace();
							}
							// Runs after the catch, so the chain continues even when the home feed
							// parsed only in part.
							getDirettaWeb(TG5App.getInstance().direttatg5_url);

						}

					}, new Response.ErrorListener() {

						// Errors are ignored; the chain then never starts and no adapter is set.
						@Override
						public void onErrorResponse(VolleyError error) {

						}
					});

			// Adding request to request queue
			mQueue.add(jsonObjRequest);
			
			//Analitics event
			AppAnalytics.sendEvent(getActivity(), "Menu", "home");
			
			//Analytics view
			AppAnalytics.sendView(getActivity(), "Home", "Home", "Home");

			// prima news
			dataPrimaNotizia = (TextView) rootView.findViewById(R.id.textView1);
			primaNotizia = (TextView) rootView.findViewById(R.id.textView2);
			// The font is read from assets here and again when the latest-news feed answers.
			Typeface myTypeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Oswald-Regular.ttf");
			primaNotizia.setTypeface(myTypeface);
			dataPrimaNotizia.setTypeface(myTypeface);

			ImageView openUltimissime = (ImageView) rootView.findViewById(R.id.imageView1);
			openUltimissime.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					UltimissimeFragment ultimissimeFragment = new UltimissimeFragment();
					// addToBackStack lets Back return here; this fragment's view is then created
					// again, which repeats every request above.
					getFragmentManager().beginTransaction().replace(R.id.container, ultimissimeFragment).addToBackStack(null).commit();
				}
			});

			return rootView;
		}

		
		
		/**
		 * Each call queues a new poll request, and its answer builds a new adapter from the
		 * current listHome.
		 */
		public void refresh_listview(){
			getSondaggioAttivo();
		}
		public void getListUltimissime(String url) {
			listUltimissime = new ArrayList<UltimissimeItemVO>();
			RequestQueue mQueue = TG5App.getInstance().getRequestQueue();

			JsonRequestUsingUTF8 jsonObjRequest = new JsonRequestUsingUTF8(Request.Method.GET, url, null,
					new Response.Listener<JSONObject>() {

						@Override
						public void onResponse(JSONObject response) {
							// The screen was left before the answer came.
							if (getActivity() == null)
								return;

							try {

								// Unlike the home feed, occhiello_lancio is required here, so an
								// item without it throws and stops parsing.
								JSONArray listultimissime = response.getJSONArray("list");
								for (int i = 0; i < listultimissime.length(); i++) {
									JSONObject c = listultimissime.getJSONObject(i);
									UltimissimeItemVO h = new UltimissimeItemVO();
									h.setContenuto(c.getString("contenuto"));
									h.setTitolo_lancio(c.getString("titolo_lancio"));
									h.setOcchiello_lancio(c.getString("occhiello_lancio"));
									h.setDescrizione_lancio(c.getString("descrizione_lancio"));
									listUltimissime.add(h);
								}

								// The whole list is published app-wide before the first item is
								// displayed.
								TG5App.getInstance().setListUltimissime(listUltimissime);
								// Needs at least one item; an empty list throws
								// IndexOutOfBoundsException, which the JSONException catch does
								// not handle.
								UltimissimeItemVO v = listUltimissime.get(0);
								Typeface myTypeface2 = Typeface.createFromAsset(getActivity().getAssets(),
										"fonts/Oswald-Regular.ttf");
								primaNotizia.setTypeface(myTypeface2);
								dataPrimaNotizia.setTypeface(myTypeface2);
								primaNotizia.setText(Html.fromHtml(v.getTitolo_lancio()));
								dataPrimaNotizia.setText(Html.fromHtml(v.getOcchiello_lancio()));

							} catch (JSONException e) {
								e.printStackTrace();
							}

						}

					}, new Response.ErrorListener() {

						@Override
						public void onErrorResponse(VolleyError error) {

						}
					});

			// Adding request to request queue
			mQueue.add(jsonObjRequest);

		}

		public void getDirettaWeb(String url) {
			RequestQueue mQueue = TG5App.getInstance().getRequestQueue();

			JsonRequestUsingUTF8 jsonObjRequest = new JsonRequestUsingUTF8(Request.Method.GET, url, null,
					new Response.Listener<JSONObject>() {

						@Override
						public void onResponse(JSONObject response) {

							try {

								// The type of "list" picks the branch. A response without "list"
								// throws, is caught at the outer catch, and ends the chain with no
								// refresh.
								if (response.get("list") instanceof JSONArray) {

									JSONObject c = null;
									DirettaWeb d = new DirettaWeb();

									try {
										// Only the first live item is read; an empty array throws
										// here, and the empty DirettaWeb is still stored below.
										c = response.getJSONArray("list").getJSONObject(0);
										d.setImmagine(c.getJSONObject("dettaglio").getString("immagine"));
										d.setTitolo_lancio(c.getString("titolo_lancio"));
										d.setDescrizione_lancio(c.getString("descrizione_lancio"));
										for (int i = 0; i < c.getJSONObject("dettaglio").getJSONArray("cdn")
												.length(); i++) {
											JSONObject e = c.getJSONObject("dettaglio").getJSONArray("cdn")
													.getJSONObject(i);
											// The match ignores case and the last rtsp entry wins;
											// with no rtsp entry the video URL stays unset.
											if (e.getString("protocol").equalsIgnoreCase("rtsp")) {
												d.setVideo_url(e.getString("url"));
											}
										}
									} catch (JSONException e) {
										// A parse failure leaves d partly filled, but it is still
										// stored and the refresh still runs.
										e.printStackTrace();
									}
									HomeActivity.PlaceholderFragment.this.diretta = d;
									
									refresh_listview();

								} else {
									// chiamo il servizio per Straordinaria
									getTG5Straordinaria(TG5App.getInstance().straordinaria_url);
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}

					}, new Response.ErrorListener() {

						@Override
						public void onErrorResponse(VolleyError error) {

						}
					});

			// Adding request to request queue
			mQueue.add(jsonObjRequest);

		}

		public void getTG5Straordinaria(String url) {
			RequestQueue mQueue = TG5App.getInstance().getRequestQueue();

			JsonRequestUsingUTF8 jsonObjRequest = new JsonRequestUsingUTF8(Request.Method.GET, url, null,
					new Response.Listener<JSONObject>() {

						@Override
						public void onResponse(JSONObject response) {

							try {

								// Same branching as the live feed: an array ends the chain here,
								// anything else moves on to the editions feed.
								if (response.get("list") instanceof JSONArray) {
									JSONObject c = null;
									try {

										// Parsed like the home feed, except that shorturl and
										// idvideo are not read.
										for (int i = 0; i < response.getJSONArray("list").length(); i++) {
											c = response.getJSONArray("list").getJSONObject(i);
											HomeItemVO h = new HomeItemVO();
											h.setContenuto(c.getString("contenuto"));
											h.setTitolo_lancio(c.getString("titolo_lancio"));

											if (c.has("occhiello_lancio"))
												h.setOcchiello_lancio(c.getString("occhiello_lancio"));
											else
												h.setOcchiello_lancio("");
											h.setDettaglio_titolo(c.getJSONObject("dettaglio").getString("titolo"));
											h.setDescrizione_lancio(c.getString("descrizione_lancio"));
											h.setImmagine_lancio_big(c.getString("immagine_lancio_big"));
											h.setData(c.getJSONObject("dettaglio").getString("data"));
											String par = "";
											if (c.getJSONObject("dettaglio").has("primoparagrafo"))
												par += c.getJSONObject("dettaglio").getString("primoparagrafo");
											if (c.getJSONObject("dettaglio").has("paragrafi")) {
												for (int j = 0; j < c.getJSONObject("dettaglio")
														.getJSONArray("paragrafi").length(); j++) {
													JSONObject c1 = c.getJSONObject("dettaglio")
															.getJSONArray("paragrafi").getJSONObject(j);
													par += c1.getString("testoparagrafo");
												}

												h.setTestoparagrafo(par);
											}
											if (c.getJSONObject("dettaglio").has("link_video_android"))
												h.setLink_video_android(
														c.getJSONObject("dettaglio").getString("link_video_android"));
											if (c.getJSONObject("dettaglio").has("listaimmagini1"))
												h.setListaimmagini1(
														c.getJSONObject("dettaglio").getJSONArray("listaimmagini1"));
											else
												h.setListaimmagini1(null);
											if (c.getJSONObject("dettaglio").has("correlati"))
												h.setCorrelati(c.getJSONObject("dettaglio").getJSONObject("correlati")
														.getJSONArray("articoli"));
											else
												h.setCorrelati(null);

											// Each item overwrites staordinaria_, so the last item
											// wins; one refresh follows the whole list.
											HomeActivity.PlaceholderFragment.this.staordinaria_ = h;

										}

									} catch (JSONException e) {
										e.printStackTrace();
									}
									// Runs even after a parse failure; staordinaria_ then holds
									// the last item parsed in full, or null if none was.
									refresh_listview();

								} else {
									// chiamo il servizio per Le edizioni di Oggi
									getEdizone(TG5App.getInstance().ultime_edizioni_url);
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}

					}, new Response.ErrorListener() {

						@Override
						public void onErrorResponse(VolleyError error) {

						}
					});

			// Adding request to request queue
			mQueue.add(jsonObjRequest);

		}

		public void getEdizone(String url) {
			RequestQueue mQueue = TG5App.getInstance().getRequestQueue();

			JsonRequestUsingUTF8 jsonObjRequest = new JsonRequestUsingUTF8(Request.Method.GET, url, null,
					new Response.Listener<JSONObject>() {

						@Override
						public void onResponse(JSONObject response) {

							try {

								// Only the first edition is read, and "link_video_android" is
								// required here. An empty list or a missing key leaves edizioni
								// null, and the refresh still runs.
								JSONObject c = response.getJSONArray("list").getJSONObject(0);
								EdizioniModel h = new EdizioniModel();
								h.setTitolo_lancio(c.getString("titolo_lancio"));
								h.setDescrizione_lancio(c.getString("descrizione_lancio"));
								h.setImmagine(c.getString("immagine_lancio_big"));
								h.setVideo_url(
										c.getJSONObject("dettaglio").getString("link_video_android"));
								HomeActivity.PlaceholderFragment.this.edizioni = h;

							} catch (JSONException e) {
								e.printStackTrace();
							}
							// Placed after the catch so the view is built even when the editions
							// response cannot be read.
							refresh_listview();

						}

					}, new Response.ErrorListener() {

						@Override
						public void onErrorResponse(VolleyError error) {

						}
					});

			// Adding request to request queue
			mQueue.add(jsonObjRequest);

		}

		// Funzione che restituisce il sondaggio
		public void getSondaggioAttivo() {

			RequestQueue mQueue = TG5App.getInstance().getRequestQueue();
			String url = TG5App.getInstance().sondaggio_url;

			Response.Listener<JSONObject> sondaggioListener = new Response.Listener<JSONObject>() {

				@Override
				public void onResponse(JSONObject response) {
					// The screen was left before the answer came.
					if (getActivity() == null)
						return;

					try {

						// The break keeps only the first poll item.
						for (int i = 0; i < response.getJSONArray("list").length(); i++) {
							JSONObject c = response.getJSONArray("list").getJSONObject(i);
							SondaggioItemVO d = new SondaggioItemVO();
							sondaggio = new SondaggioItemVO();
							d.setAttivo(c.getJSONObject("dettaglio").getString("attivo"));
							d.setTitolo_lancio(c.getString("titolo_lancio"));
							sondaggio_attivo = i;
							sondaggio = d;
							break;
						}

						// lista_temp2 starts as a full copy of listHome, and slots 0 to 2 are then
						// overwritten in place. listHome therefore needs at least three items,
						// otherwise set throws IndexOutOfBoundsException, which is not
						// caught here. lista_temp_ collects the items passed as the second list to
						// AdapterHome.
						ArrayList<HomeItemVO> lista_temp = new ArrayList<HomeItemVO>();
						ArrayList<HomeItemVO> lista_temp2 = new ArrayList<HomeItemVO>();
						ArrayList<HomeItemVO> lista_temp_ = new ArrayList<HomeItemVO>();

						// The response removes the lead, weather and horoscope items from listHome
						// itself, so the chain refreshes once per view.
						for (int i = 0; i < listHome.size(); i++) {
							HomeItemVO h = listHome.get(i);
							lista_temp.add(h);
							lista_temp2.add(h);
						}

						// Finds the lead, which is the first item whose title has neither "Meteo"
						// nor "Oroscopo". With titles [A, Meteo X, B, Oroscopo Y], slot 0 becomes
						// A, and A leaves listHome and lista_temp.
						for (int i = 0; i < lista_temp.size(); i++) {
							HomeItemVO h = lista_temp.get(i);
							if (h.getTitolo_lancio().contains("Meteo")
									|| h.getTitolo_lancio().contains("Oroscopo")) {
							} else {
								lista_temp2.set(0, h);
								listHome.remove(h);
								lista_temp.remove(h);
								break;
							}

						}
						// Continuing the example, lista_temp is [Meteo X, B, Oroscopo Y]: Meteo X
						// goes to slot 1, B to lista_temp_, and Oroscopo Y to slot 2. lista_temp2
						// ends as [A, Meteo X, Oroscopo Y, Oroscopo Y] and listHome as [B]. With
						// several weather items, the last one holds slot 1.
						for (int i = 0; i < lista_temp.size(); i++) {
							HomeItemVO h = lista_temp.get(i);
							// A removed item is not stepped over: i goes back to take the next one.
							if (h.getTitolo_lancio().contains("Meteo")) {
								lista_temp2.set(1, h);
								listHome.remove(h);
								lista_temp.remove(i--);
							} else if (h.getTitolo_lancio().contains("Oroscopo")) {
								lista_temp2.set(2, h);
								listHome.remove(h);
								lista_temp.remove(i--);
							} else {
								lista_temp_.add(h);

							}

						}
						// The app receives listHome with the lead, weather and horoscope items
						// already removed.
						TG5App.getInstance().setListLancioElenco(listHome);
						// Whichever of diretta, staordinaria_ and edizioni the chain did not set
						// are passed as null.
						AdapterHome adapter = new AdapterHome(getActivity(), lista_temp2, lista_temp_,
								HomeActivity.mContext, PlaceholderFragment.this.diretta,
								PlaceholderFragment.this.staordinaria_, PlaceholderFragment.this.edizioni,
								PlaceholderFragment.this.sondaggio);
						// Assign adapter to TwoWayView
						gridview.setAdapter(adapter);

					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			};

			Response.ErrorListener sondaggioErrorListener = new Response.ErrorListener() {

				@Override
				public void onErrorResponse(VolleyError error) {

				}
			};

			// The poll is fetched on each refresh, and the adapter is only built when this
			// response arrives.
			JsonRequestUsingUTF8 jsObjRequest = new JsonRequestUsingUTF8(Request.Method.GET, url, null,
					sondaggioListener, sondaggioErrorListener);

			// Adding request to request queue
			mQueue.add(jsObjRequest);

		}




	}

}
