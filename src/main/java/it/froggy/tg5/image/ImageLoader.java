/*
 * Loads an image from a URL into an ImageView through Picasso, with the app's placeholder drawable
 * shown while the request is pending.
 */
package it.froggy.tg5.image;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import it.mediaset.tg5hd.R;

/**
 * Loads a remote image into a view through Picasso, showing the placeholder until it arrives.
 */
public class ImageLoader {

	/**
	 * Handed to Picasso.with on every call, so it must stay valid for as long as this loader is
	 * used.
	 */
	private Context context;

	public ImageLoader(Context context) {
		this.context = context;
	}

	public void DisplayImage(String url, ImageView imageView) {
		Picasso.with(context).load(url).placeholder(R.drawable.placeholder).into(imageView);
	}
}
