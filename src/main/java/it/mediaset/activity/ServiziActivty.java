/*
 * Activity with a navigation drawer: each drawer selection swaps the content container for a
 * fragment built from the menu entry at that position. The fragment reads that entry's URL
 * ("index") and label from its arguments. It uses the label for the action bar title and the
 * analytics calls, then fetches JSON through the app's shared Volley queue while a spinner dialog
 * shows. On success, each element of the "list" array becomes an item for the grid adapter, and
 * the header shows the first entry of the app-wide latest-news list. The header arrow swaps in the
 * latest-news fragment and puts this one on the back stack.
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
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dotandmedia.android.sdk.AdListener;
import com.dotandmedia.android.sdk.AdView;

import it.froggy.tg5.menu.EntryItem;
import it.froggy.tg5.menu.Item;
import it.froggy.tg5.menu.SectionItem;
import it.froggy.tg5.models.ServiziItemVO;
import it.froggy.tg5.models.UltimissimeItemVO;
import it.froggy.tg5.network.JsonRequestUsingUTF8;
import it.mediaset.TwoWayGridView.TwoWayGridView;
import it.mediaset.adapter.AdapterServizi;
import it.mediaset.fragment.NavigationDrawerFragment;
import it.mediaset.fragment.UltimissimeFragment;
import it.mediaset.tg5.TG5App;
import it.mediaset.tg5hd.R;
import it.shiny.appAnalytics.AppAnalytics;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServiziActivty extends BaseActivity  implements NavigationDrawerFragment.NavigationDrawerCallbacks {

	private NavigationDrawerFragment mNavigationDrawerFragment;

	private CharSequence mTitle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);

		// The drawer fragment lives in activity_home, and setUp needs that layout's DrawerLayout,
		// so setContentView has to run before these two lines.
		mNavigationDrawerFragment = (NavigationDrawerFragment) getFragmentManager().findFragmentById(R.id.navigation_drawer);

        
		mNavigationDrawerFragment.setUp(R.id.navigation_drawer,(DrawerLayout) findViewById(R.id.drawer_layout));
	}

	@Override
	public void onNavigationDrawerItemSelected(int position) {

		FragmentManager fragmentManager = getFragmentManager();
		// Drawer positions start at 0 and section numbers at 1, and newInstance subtracts one
		// again, so position 0 reads menu entry 0. Replace keeps a single section fragment in the
		// container.
		fragmentManager.beginTransaction().replace(R.id.container, PlaceholderFragment.newInstance(position + 1)).commit();
	}

	/**
	 * One drawer section: a grid of items loaded from the URL in its arguments, under a header
	 * that shows the top latest-news item.
	 */
	public static class PlaceholderFragment extends Fragment {
		private static final String ARG_SECTION_NUMBER = "section_number";
		private Context mContext;
		AdView adserverView;
		ProgressDialog progress;
		AdListener listener;
		TwoWayGridView grid;
		ArrayList<ServiziItemVO> listServizi;		
		ArrayList<UltimissimeItemVO> listUltimissime;

		TextView primaNotizia;
		TextView dataPrimaNotizia;
		RelativeLayout myLayout;
		JSONArray jsonarray = null;


		/**
		 * The section number is the drawer position plus one. The drawer entry there gives the
		 * "index" and "label" keys that onCreateView reads from this same bundle.
		 */
		public static PlaceholderFragment newInstance(int sectionNumber) {
			PlaceholderFragment fragment = new PlaceholderFragment();
			Bundle args = new Bundle();
			args.putInt(ARG_SECTION_NUMBER, sectionNumber);
			Item item = TG5App.listaMenu.get(sectionNumber - 1);
			// Section items expose index and title through getters, while entry items expose them
			// as fields, so each value is read by the branch that matches the item type.
			args.putString("index", item.isSection() ? ((SectionItem) item).getIndex() : ((EntryItem) item).index);
			args.putString("label", item.isSection() ? ((SectionItem) item).getTitle() : ((EntryItem) item).title);
			fragment.setArguments(args);
			return fragment;
		}

		public PlaceholderFragment() {
		}

		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// Without this flag the framework never calls this fragment's onCreateOptionsMenu.
			setHasOptionsMenu(true);
		}


		public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
			super.onCreateOptionsMenu(menu, menuInflater);
			// The shared home menu is inflated, then the no_fav item is shown and the category
			// chooser is hidden for this screen.
			menuInflater.inflate(R.menu.home, menu);        

			MenuItem itemCatChoose = menu.findItem(R.id.cat_choose);       

			MenuItem noFav = menu.findItem(R.id.no_fav);
			noFav.setVisible(true);
			itemCatChoose.setVisible(false);	

		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {

			View rootView = inflater.inflate(R.layout.fragment_servizi, container, false);

			mContext = getActivity();
			dataPrimaNotizia = (TextView) rootView.findViewById(R.id.textView1);
			primaNotizia = (TextView) rootView.findViewById(R.id.textView2);
			Typeface myTypeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Oswald-Regular.ttf");
			primaNotizia.setTypeface(myTypeface);
			dataPrimaNotizia.setTypeface(myTypeface);

			ImageView arrowBack = (ImageView) rootView.findViewById(R.id.imageView1);
			arrowBack.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Fragment newFragment = new UltimissimeFragment();
					// The back stack entry lets Back return from the latest-news fragment to this
					// section.
					getFragmentManager().beginTransaction().replace(R.id.container, newFragment).addToBackStack(null).commit();
				}
			});
			      
			ActionBar actionBar = getActivity().getActionBar();

			// The label is wrapped in a font tag so Html.fromHtml colours the title; it is
			// inserted unescaped, so any markup inside the label is parsed as well.
			String whitelabel = "<font color=\"#032950\">"+getArguments().getString("label")+"</font>";
			actionBar.setTitle(Html.fromHtml(whitelabel));
			actionBar.setDisplayUseLogoEnabled(true); 
			actionBar.setDisplayShowCustomEnabled(true); 
			actionBar.setDisplayShowTitleEnabled(true);
			// The same label fills all three fields of the view hit, and it is also the action of
			// the "Menu" event below.
			AppAnalytics.sendView(getActivity(), getArguments().getString("label"), getArguments().getString("label"), getArguments().getString("label"));
			AppAnalytics.sendEvent(getActivity(), "Menu", getArguments().getString("label"));
			
			listUltimissime = new ArrayList<UltimissimeItemVO>();
			
			RequestQueue mQueue = TG5App.getInstance().getRequestQueue();
			
			// Shown before the request is queued and dismissed when the answer or the error comes,
			// or with the view.
			progress = new ProgressDialog(getActivity());
			progress.setMessage("Caricamento in corso.");
			progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progress.show();

			// Both lists are new on every onCreateView, so a re-created view does not repeat items
			// from an earlier response.
			listServizi = new ArrayList<ServiziItemVO>();
			grid = (TwoWayGridView) rootView.findViewById(R.id.gridview);
			String url =  getArguments().getString("index");

			JsonRequestUsingUTF8 jsonObjRequest = new  JsonRequestUsingUTF8(Request.Method.GET, url, null,
					new Response.Listener<JSONObject>() {



				@Override
				public void onResponse(JSONObject response) {
					// The screen was left before the answer came.
					if (getActivity() == null)
						return;

					try {
						// Expected shape: {"list":[{contenuto, titolo_lancio, descrizione_lancio,
						// immagine_lancio_big, dettaglio:{idvideo, data, link_video_android}}]};
						// any missing key throws JSONException.
						jsonarray = response.getJSONArray("list");

						for (int i = 0; i < jsonarray.length(); i++) {
							JSONObject child = jsonarray.getJSONObject(i);

							ServiziItemVO app = new ServiziItemVO();
							app.setContenuto(child.getString("contenuto"));
							app.setId(child.getJSONObject("dettaglio").getString("idvideo"));
							app.setTitolo_lancio(child.getString("titolo_lancio"));
							app.setDescrizione_lancio(child.getString("descrizione_lancio"));
							app.setImmagine_lancio_big(child.getString("immagine_lancio_big"));
							app.setData(child.getJSONObject("dettaglio").getString("data"));
							app.setLink_video_android(child.getJSONObject("dettaglio").getString("link_video_android"));
							listServizi.add(app);

						}


					} catch (JSONException e) {
						// A JSONException ends the loop, but items added before it stay in the
						// list and the code below still runs, so the grid shows only those items;
						// an empty response leaves the grid empty.
						e.printStackTrace();
					}
					progress.dismiss();
					AdapterServizi adapter = new AdapterServizi(getActivity(), listServizi,getActivity(),getArguments().getString("label"));

					grid.setAdapter(adapter);


					// The header comes from the app-wide latest-news list, not from this response;
					// get(0) needs that list to hold at least one item by now.
					UltimissimeItemVO primaNotiziaItem = TG5App.getInstance().getListUltimissime().get(0);

					Typeface myTypeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Oswald-Regular.ttf");
					primaNotizia.setTypeface(myTypeface);
					dataPrimaNotizia.setTypeface(myTypeface);
					// Title and kicker text may carry HTML, so both go through Html.fromHtml.
					primaNotizia.setText(Html.fromHtml(primaNotiziaItem.getTitolo_lancio()));
					dataPrimaNotizia.setText(Html.fromHtml(primaNotiziaItem.getOcchiello_lancio()));



				}

			},

			new Response.ErrorListener() {



				@Override
				public void onErrorResponse(VolleyError error) {
					// On a network error only the spinner closes; the grid and the header stay
					// empty.
					progress.dismiss();
				}
			});

			mQueue.add(jsonObjRequest);



			return rootView;
		}

		@Override
		public void onDestroyView() {
			super.onDestroyView();
			// The queued request is not cancelled here, which is why onResponse checks getActivity
			// before touching views.
			progress.dismiss();
		}

		@Override
		public void onPrepareOptionsMenu(Menu menu) {
			super.onPrepareOptionsMenu(menu);
			MenuItem itemCatChoose = menu.findItem(R.id.cat_choose);

		}


	}




}
