/*
 * Builds the side navigation drawer from the shared menu list in TG5App and swaps the main content
 * when an entry is picked. onCreateView fills the list, and the host activity must then call
 * setUp, which wires the DrawerLayout, styles the action bar and opens the remembered entry.
 * selectItem reads each entry's type, then either replaces the fragment in R.id.container, opens a
 * URI, or stops analytics and ends the process. The selected position survives recreation through
 * the saved instance state and is read back in onCreate.
 */
package it.mediaset.fragment;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import it.froggy.tg5.menu.EntryAdapter;
import it.froggy.tg5.menu.EntryItem;
import it.froggy.tg5.menu.Item;
import it.froggy.tg5.menu.SectionItem;
import it.mediaset.activity.HomeActivity;
import it.mediaset.activity.InfoActivity;
import it.mediaset.activity.PersonaggiActivity;
import it.mediaset.activity.ServiziActivty;
import it.mediaset.activity.SondaggiActivity;
import it.mediaset.activity.WebViewActivity;
import it.mediaset.tg5.TG5App;
import it.mediaset.tg5hd.R;
import it.shiny.appAnalytics.AppAnalytics;

import java.util.ArrayList;

/**
 * Fragment used for managing interactions for and presentation of a navigation
 * drawer.
 */
public class NavigationDrawerFragment extends Fragment {

	/**
	 * Remember the position of the selected item.
	 */
	private static final String STATE_SELECTED_POSITION = "selected_navigation_drawer_position";

	/**
	 * Per la persistenza dell'info sull'apprendimento del Navigation Drawer
	 */
	private static final String PREF_USER_LEARNED_DRAWER = "navigation_drawer_learned";

	/**
	 * Il fragment contenitore:
	 */
	private View mFragmentContainerView;

	/**
	 * Oggetto selezionato
	 */
	private int mCurrentSelectedPosition = 0;

	/**
	 * Se l'utente ha interagito manualmente con il drawer.
	 */
	private boolean mUserLearnedDrawer;

	// Set when the state was restored from a saved instance.
	private boolean mFromSavedInstanceState;

	// Action bar title at the time the view was created.
	private CharSequence title;

	/**
	 * Root view returned by onCreateView; its positions index TG5App.listaMenu directly.
	 */
	private ListView mDrawerListView;
	/**
	 * Set only in setUp, so selectItem and every item click need setUp to have run first.
	 */
	private DrawerLayout mDrawerLayout;
	/**
	 * Created in setUp; onConfigurationChanged and onOptionsItemSelected use it without a null
	 * check, so they also rely on setUp.
	 */
	private ActionBarDrawerToggle mDrawerToggle;

	/**
	 * The framework recreates fragments through a public no-argument constructor, so this must
	 * stay.
	 */
	public NavigationDrawerFragment() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Reads the default shared preferences, falling back to false when the flag was never
		// written.
		mUserLearnedDrawer = PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean(PREF_USER_LEARNED_DRAWER, false);

		if (savedInstanceState != null) {
			// Restores the position written by onSaveInstanceState; getInt yields 0 if the key is
			// absent, which opens the first menu entry.
			mCurrentSelectedPosition = savedInstanceState.getInt(STATE_SELECTED_POSITION);
			mFromSavedInstanceState = true;
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// With this false, the framework does not call onCreateOptionsMenu or
		// onOptionsItemSelected on this fragment.
		setHasOptionsMenu(false);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mDrawerListView = (ListView) inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
		// getActionBar goes through the activity, so this needs an attached activity that has a
		// framework action bar.
		title = getActionBar().getTitle();

		mDrawerListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Runs the navigation for the tapped row; the row position is the index into the
				// same static menu list used by the adapter.
				selectItem(position);
				mDrawerLayout.closeDrawer(mDrawerListView);
			}
		});

		// Marks the restored or default row before the adapter is set, using the position loaded
		// in onCreate.
		mDrawerListView.setItemChecked(mCurrentSelectedPosition, true);
		Activity activity = this.getActivity();
		// The adapter and selectItem both read this shared static list, so it must be filled and
		// must not reorder while the drawer is shown.
		ArrayList<Item> listaMenu = TG5App.listaMenu;
		EntryAdapter adapter = new EntryAdapter(activity, listaMenu);
		mDrawerListView.setAdapter(adapter);

		return mDrawerListView;
	}

	public boolean isDrawerOpen() {
		// Returns false until setUp has supplied the DrawerLayout, so it can be called at any
		// time.
		return mDrawerLayout != null && mDrawerLayout.isDrawerOpen(mFragmentContainerView);
	}

	/**
	 * Users of this fragment must call this method to set up the navigation
	 * drawer interactions.
	 * 
	 * @param fragmentId
	 *            The android:id of this fragment in its activity's layout.
	 * @param drawerLayout
	 *            The DrawerLayout containing this fragment's UI.
	 */
	public void setUp(int fragmentId, DrawerLayout drawerLayout) {
		// The drawer view is looked up in the activity by id, so the fragment's view must already
		// be in the activity layout.
		mFragmentContainerView = getActivity().findViewById(fragmentId);
		mDrawerLayout = drawerLayout;

		// set a custom shadow that overlays the main content when the drawer
		// opens
		mDrawerLayout.setDrawerShadow(R.drawable.drawer_shadow, GravityCompat.START);

		ActionBar actionBar = getActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setHomeButtonEnabled(true);
		actionBar.setDisplayUseLogoEnabled(true);
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setTitle("");
		actionBar.setIcon(R.drawable.logotg5);

		// Opens the remembered entry right away, 0 on first launch, so the content area is filled
		// as soon as the drawer is wired.
		selectItem(mCurrentSelectedPosition);

		actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#FFFFFF")));
		// finestra apertura/chiusura del draw
		mDrawerToggle = new ActionBarDrawerToggle(getActivity(), /* host Activity */
		mDrawerLayout, /* DrawerLayout object */
		R.drawable.ic_drawer, /* nav drawer image to replace 'Up' caret */
		R.string.navigation_drawer_open, /*
										 * "open drawer" description for
										 * accessibility
										 */
		R.string.navigation_drawer_close /*
										 * "close drawer" description for
										 * accessibility
										 */
		) {
			// Left empty, so opening or closing only updates the toggle's indicator through the
			// base class.
			@Override
			public void onDrawerClosed(View drawerView) {
			}

			@Override
			public void onDrawerOpened(View drawerView) {
			}
		};

		if (!mUserLearnedDrawer) {
			// TODO: da gestire
		}

		// Defer code dependent on restoration of previous instance state.
		mDrawerLayout.post(new Runnable() {
			@Override
			public void run() {
				// Posted so it runs after the layout pass, when the drawer's restored open or
				// closed state is known, keeping the indicator in step with it.
				mDrawerToggle.syncState();
			}
		});
		// The toggle must receive drawer slide and state events to move its indicator.
		mDrawerLayout.setDrawerListener(mDrawerToggle);
	}

	/**
	 * Opens the content for the menu entry at the given position and closes
	 * the drawer.
	 */
	private void selectItem(int position) {

		ArrayList<Item> listaMenu = TG5App.listaMenu;
		// ArrayList.get throws IndexOutOfBoundsException for a position outside the current menu
		// list.
		Item item = listaMenu.get(position);

		// Sections expose their data through getters and entries through fields; each branch then
		// compares the type against every known value, case-insensitively and without else, so an
		// unknown type opens nothing.
		if (item.isSection()) {
			SectionItem si = (SectionItem) item;

			if (si.getType().equalsIgnoreCase("homepage")) {
				HomeActivity.PlaceholderFragment rFragment = new HomeActivity.PlaceholderFragment();
				FragmentTransaction ft = getFragmentManager().beginTransaction();
				ft.replace(R.id.container, rFragment);
				ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
				ft.commit();
			}
			if (si.getType().equalsIgnoreCase("video")) {
				ServiziActivty.PlaceholderFragment rFragment = new ServiziActivty.PlaceholderFragment();
				Bundle bundle = new Bundle();
				// Each content fragment gets the entry's index and title under the keys "index"
				// and "label"; the receiving fragments read those keys.
				bundle.putString("index", si.getIndex());
				bundle.putString("label", si.getTitle());
				rFragment.setArguments(bundle);
				FragmentTransaction ft = getFragmentManager().beginTransaction();
				ft.replace(R.id.container, rFragment);
				ft.commit();
			}
			if (si.getType().equalsIgnoreCase("sondaggio")) {
				SondaggiActivity.FragmentSondaggi rFragment = new SondaggiActivity.FragmentSondaggi();
				Bundle bundle = new Bundle();
				bundle.putString("index", si.getIndex());
				bundle.putString("label", si.getTitle());
				rFragment.setArguments(bundle);
				FragmentTransaction ft = getFragmentManager().beginTransaction();
				// Only this case re-attaches a target fragment, if one was set, before the
				// container content is replaced.
				if (getTargetFragment() != null)
					ft.attach(getTargetFragment());
				ft.replace(R.id.container, rFragment);
				ft.commit();
			}
			if (si.getType().equalsIgnoreCase("web")) {
				WebViewActivity.PlaceholderFragment rFragment = new WebViewActivity.PlaceholderFragment();
				Bundle bundle = new Bundle();
				bundle.putString("index", si.getIndex());
				bundle.putString("label", si.getTitle());
				rFragment.setArguments(bundle);
				FragmentTransaction ft = getFragmentManager().beginTransaction();
				ft.replace(R.id.container, rFragment);
				ft.commit();
			}
			if (si.getType().equalsIgnoreCase("Info")) {

				InfoActivity.PlaceholderFragment rFragment = new InfoActivity.PlaceholderFragment();
				FragmentTransaction ft = getFragmentManager().beginTransaction();
				Bundle bundle = new Bundle();
				bundle.putString("index", si.getIndex());
				bundle.putString("label", si.getTitle());
				rFragment.setArguments(bundle);
				ft.replace(R.id.container, rFragment);
				ft.commit();
			}
			if (si.getType().equalsIgnoreCase("Esci")) {
				/* stop di Shiny analytics */
				AppAnalytics.stop(getActivity().getApplicationContext());
				// Analytics are stopped first, because killing the process ends the app
				// immediately and nothing after this line runs.
				android.os.Process.killProcess(android.os.Process.myPid());
			}

			if (si.getType().equalsIgnoreCase("link_in_app")) {
				PackageManager mPm = getActivity().getPackageManager();
				PackageInfo info = null;
				try {
					// A NameNotFoundException means the package is absent; it is caught and leaves
					// info null.
					info = mPm.getPackageInfo("it.mediaset.16mm", 0);
				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
				}
				// The installed check only chooses the label of the analytics event; in both cases
				// the same URI is opened next.
				boolean installed = (info != null);
				/* Invio Evento */
				if (installed) {
					AppAnalytics.sendEvent(this.getActivity(), "invia_il_tuo_video", "App");
				} else {
					AppAnalytics.sendEvent(getActivity(), "invia_il_tuo_video", "store");
				}
				Intent intent = new Intent(Intent.ACTION_VIEW);
				// The entry's index is used as the URI; startActivity throws
				// ActivityNotFoundException if no app can handle it.
				intent.setData(Uri.parse(si.getIndex()));
				startActivity(intent);
			}

			if (si.getType().equalsIgnoreCase("personaggio")) {
				PersonaggiActivity.PlaceholderFragment rFragment = new PersonaggiActivity.PlaceholderFragment();
				Bundle bundle = new Bundle();
				bundle.putString("index", si.getIndex());
				bundle.putString("label", si.getTitle());
				rFragment.setArguments(bundle);
				FragmentTransaction ft = getFragmentManager().beginTransaction();
				ft.replace(R.id.container, rFragment);
				ft.commit();
			}

		} else {
			// Every non-section item is assumed to be an EntryItem; any other Item subtype would
			// fail this cast.
			EntryItem ei = (EntryItem) item;

			// The entry branch repeats the section cases except that the homepage replace has no
			// fade transition and the poll case does not attach a target fragment.
			if (ei.type.equalsIgnoreCase("homepage")) {
				HomeActivity.PlaceholderFragment rFragment = new HomeActivity.PlaceholderFragment();
				FragmentTransaction ft = getFragmentManager().beginTransaction();
				ft.replace(R.id.container, rFragment);
				ft.commit();
			}

			if (ei.type.equalsIgnoreCase("web")) {
				// create fragment object
				WebViewActivity.PlaceholderFragment rFragment = new WebViewActivity.PlaceholderFragment();
				Bundle bundle = new Bundle();
				bundle.putString("index", ei.index);
				bundle.putString("label", ei.title);
				rFragment.setArguments(bundle);
				FragmentTransaction ft = getFragmentManager().beginTransaction();
				ft.replace(R.id.container, rFragment);
				ft.commit();

			}

			if (ei.type.equalsIgnoreCase("Info")) {
				InfoActivity.PlaceholderFragment rFragment = new InfoActivity.PlaceholderFragment();

				FragmentTransaction ft = getFragmentManager().beginTransaction();
				Bundle bundle = new Bundle();
				bundle.putString("index", ei.index);
				bundle.putString("label", ei.title);
				rFragment.setArguments(bundle);
				ft.replace(R.id.container, rFragment);
				ft.commit();
			}
			if (ei.type.equalsIgnoreCase("video")) {
				// create fragment object
				ServiziActivty.PlaceholderFragment rFragment = new ServiziActivty.PlaceholderFragment();
				Bundle bundle = new Bundle();
				bundle.putString("index", ei.index);
				bundle.putString("label", ei.title);
				rFragment.setArguments(bundle);
				FragmentTransaction ft = getFragmentManager().beginTransaction();
				ft.replace(R.id.container, rFragment);
				ft.commit();
			}
			if (ei.type.equalsIgnoreCase("sondaggio")) {

				// create fragment object
				SondaggiActivity.FragmentSondaggi rFragment = new SondaggiActivity.FragmentSondaggi();

				Bundle bundle = new Bundle();
				bundle.putString("index", ei.index);
				bundle.putString("label", ei.title);
				rFragment.setArguments(bundle);

				FragmentTransaction ft = getFragmentManager().beginTransaction();
				ft.replace(R.id.container, rFragment);
				ft.commit();
			}

			if (ei.type.equalsIgnoreCase("Esci")) {
				/* stop di Shiny analytics */
				AppAnalytics.stop(getActivity().getApplicationContext());
				android.os.Process.killProcess(android.os.Process.myPid());
			}
			if (ei.type.equalsIgnoreCase("link_in_app")) {

				PackageManager mPm = getActivity().getPackageManager();
				PackageInfo info = null;
				try {
					info = mPm.getPackageInfo("it.mediaset.16mm", 0);
				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
				}
				boolean installed = (info != null);
				if (installed) {

					AppAnalytics.sendEvent(this.getActivity(), "invia_il_tuo_video", "App");
				} else {
					AppAnalytics.sendEvent(getActivity(), "invia_il_tuo_video", "store");
				}
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(ei.index));
				startActivity(intent);
			}

		}

		// The position is kept for a restore, which opens it again; a link is not opened again.
		String type = item.isSection() ? ((SectionItem) item).getType() : ((EntryItem) item).type;
		if (!type.equalsIgnoreCase("link_in_app"))
			mCurrentSelectedPosition = position;

		// The drawer is closed for every type, including unknown ones and links that leave the
		// app.
		mDrawerLayout.closeDrawer(mFragmentContainerView);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saved here and read back in onCreate, so a recreated fragment reopens the same entry
		// through setUp.
		outState.putInt(STATE_SELECTED_POSITION, mCurrentSelectedPosition);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Forward the new configuration the drawer toggle component.
		mDrawerToggle.onConfigurationChanged(newConfig);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

		if (mDrawerLayout != null && isDrawerOpen()) {
			// Adds the global actions only while the drawer is open.
			inflater.inflate(R.menu.global, menu);
		}
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Pass the event to ActionBarDrawerToggle, if it returns
		// true, then it has handled the app icon touch event
		if (mDrawerToggle.onOptionsItemSelected(item)) {
			// A true result means the toggle opened or closed the drawer from the home button, so
			// the event stops here.
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	private ActionBar getActionBar() {
		// Uses the activity's framework action bar, which is null if the activity theme has none.
		return getActivity().getActionBar();
	}

	/**
	 * Callbacks interface that all activities using this fragment must
	 * implement.
	 */
	public static interface NavigationDrawerCallbacks {
		/**
		 * Called when an item in the navigation drawer is selected.
		 */
		void onNavigationDrawerItemSelected(int position);
	}

}
