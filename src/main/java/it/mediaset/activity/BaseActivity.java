package it.mediaset.activity;

import android.app.Activity;

/**
 * The base of the app's screens that host the drawer's fragments.
 */
public class BaseActivity extends Activity {
}
