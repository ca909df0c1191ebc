/*
 * Turns each UltimissimeItemVO in the list into a row that shows getTitolo_lancio in one TextView
 * and getOcchiello_lancio in the view with id dataTitolo, both in a font loaded from assets. Row
 * count and item lookup use the same list passed to the constructor.
 */
package it.mediaset.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import it.froggy.tg5.models.UltimissimeItemVO;
import it.mediaset.tg5hd.R;

import java.util.ArrayList;

public class AdapterUltimissime extends BaseAdapter {

	/**
	 * Used only to reach the assets for the font.
	 */
	private Activity activity;
	private ArrayList<UltimissimeItemVO> lista = new ArrayList<UltimissimeItemVO>(); 
	private LayoutInflater _inflater; 
    private Context mContext;
    
	    public AdapterUltimissime(Activity a, ArrayList<UltimissimeItemVO> l, Context context) {
	        this.activity = a;
	        this.lista = l;
	        this.mContext=context;

	        this._inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	    }

	    @Override
	    public int getCount() {
	        return lista.size();
	    }

	    @Override
	    public Object getItem(int position) {
	        return position;
	    }

	    @Override
	    public long getItemId(int position) {
	        return position;
	    }

	    @Override
	    public View getView(int position, View convertView, ViewGroup parent) {
	        try {
	        	
	        	// Any exception in this block is caught and dropped without logging; one raised
	        	// before the inflate returns the convertView passed in, which may be null.
	        	UltimissimeItemVO item= lista.get(position);
	    		
	        	// A new row is inflated on every call, and the passed convertView is never reused.
	        	convertView=_inflater.inflate(R.layout.list_ultimissime_item, null);
	        	
	        	TextView titolo=(TextView) convertView.findViewById(R.id.titolo);
	    		TextView data=(TextView) convertView.findViewById(R.id.dataTitolo);
	    	
	    		titolo.setText(item.getTitolo_lancio());
	    		data.setText(item.getOcchiello_lancio());
	    		
	    		Typeface myTypeface = Typeface.createFromAsset(activity.getAssets(), "fonts/Oswald-Regular.ttf");
				titolo.setTypeface(myTypeface);
				data.setTypeface(myTypeface);
	    		
	        
	        }catch (Exception e) {
			}	    
	        return convertView;
	    }
	    
}
