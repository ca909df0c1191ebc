/*
 * Supplies rows for an adapter view from a list of PersonaggiItemVO, one row per entry, showing
 * the name rendered from HTML, the first paragraph as plain text and the large photo loaded by
 * Picasso. getCount follows the size of the list passed in, and getView indexes that same list, so
 * the two stay in step only while the caller leaves the list unchanged. getItem and getItemId both
 * return the position itself, not the item.
 */
package it.mediaset.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import it.froggy.tg5.image.ImageLoader;
import it.froggy.tg5.models.PersonaggiItemVO;
import it.mediaset.tg5hd.R;

import java.util.ArrayList;

public class AdapterPersonaggi extends BaseAdapter {
	
	private Activity activity;
	private LayoutInflater inflater = null;
	private ArrayList<PersonaggiItemVO> lista = new ArrayList<PersonaggiItemVO>(); 
	public ImageLoader imageLoader; 
	private LayoutInflater _inflater; 
    private Context mContext;
    
	    public AdapterPersonaggi(Activity a, ArrayList<PersonaggiItemVO> l, Context context) {
	        this.activity = a;
	        this.lista = l;
	        this.mContext=context;

	        // The Activity is used for this inflater, the image loader and the font assets, while
	        // mContext supplies _inflater and Picasso's context.
	        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	        
	        imageLoader=new ImageLoader(activity.getApplicationContext());
	        
	        // getView inflates rows with this inflater from the passed Context, not with the one
	        // taken from the Activity above.
	        this._inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	    }

	    @Override
	    public int getCount() {
	        return lista.size();
	    }

	    @Override
	    public Object getItem(int position) {
	        // Returns the position as a boxed Integer rather than the PersonaggiItemVO, so callers
	        // wanting the item must index their own list.
	        return position;
	    }

	    @Override
	    public long getItemId(int position) {
	        return position;
	    }

	    /**
	     * A new row is inflated on every call and convertView is never reused. Any exception is
	     * logged, and a row that fails midway comes back partly filled.
	     */
	    @Override
	    public View getView(int position, View convertView, ViewGroup parent) {
	        try {
	        	
	        	PersonaggiItemVO item= lista.get(position);
	    		
	        	// Inflating with a null parent means the row root's layout_* attributes are not
	        	// applied against the adapter view.
	        	convertView=_inflater.inflate(R.layout.row_grid, null);
	        	
	        	TextView nome_personaggio=(TextView) convertView.findViewById(R.id.textView1);
	    		TextView descrizione=(TextView) convertView.findViewById(R.id.textView2);
	    		ImageView foto=(ImageView) convertView.findViewById(R.id.imageView2);
	    		
	    		nome_personaggio.setText(Html.fromHtml(item.getNome()));
	    		
	    		// The font is loaded from assets again for every row.
	    		Typeface myTypeface = Typeface.createFromAsset(activity.getAssets(), "fonts/Oswald-Regular.ttf");
				nome_personaggio.setTypeface(myTypeface);
				descrizione.setTypeface(myTypeface);
				
				// The paragraph is flattened to a plain String, dropping formatting, while the
				// name above keeps the styled text Html.fromHtml returns.
				String testo = Html.fromHtml(item.getPrimoparagrafo()).toString();
				
				
	    		descrizione.setText(testo);

	    		Picasso.with(mContext).load(item.getFoto_big()).into(foto);

	        }catch (Exception e) {
				e.printStackTrace();
			}	    
	        return convertView;
	    }
	    
}
