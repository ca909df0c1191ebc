/*
 * Shows poll results, one row per percentage string in the list, pairing an answer label from a
 * '#'-separated string with its percentage text and a progress bar. Row i takes piece i+1 of the
 * split string, so the first piece is never shown and the string needs at least getCount()+1
 * pieces.
 */
package it.mediaset.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import it.mediaset.tg5hd.R;

import java.util.ArrayList;

public class AdapterRisultatiSondaggi extends BaseAdapter {
	
	
	private ArrayList<String> lista = new ArrayList<String>(); 
	private LayoutInflater _inflater; 
    private Context mContext;
    /**
     * The raw '#'-separated answer string; it is kept whole and split again on every getView call.
     */
    private String listaRisposte;
    
	    public AdapterRisultatiSondaggi(ArrayList<String> l, Context context, String risposte) {
	        this.lista = l;
	        this.mContext=context;

	        
	        this._inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	        this.listaRisposte=risposte;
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
	        
	        	
	        	convertView=_inflater.inflate(R.layout.list_item_risultati_sondaggi, null);
	        	
	        	
	        	TextView risposta=(TextView) convertView.findViewById(R.id.risposta);
	    		TextView percentuale=(TextView) convertView.findViewById(R.id.percentuale);
	    		
	    		String[] separated = listaRisposte.split("#");
	    		
	    		// For "Q#Yes#No" with lista ["60","40"], row 0 shows "Yes" and "60%", and row 1
	    		// shows "No" and "40%".
	    		risposta.setText(separated[position+1]);
	    		percentuale.setText(lista.get(position) + "%");
	    		
	    		Typeface myTypeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/Oswald-Regular.ttf");
				risposta.setTypeface(myTypeface);
				percentuale.setTypeface(myTypeface);
	    		
				
				ProgressBar progress=(ProgressBar) convertView.findViewById(R.id.progressBar1);
				// parseInt needs a whole number such as "60"; a value like "12.5" throws
				// NumberFormatException, and nothing in getView catches it.
				progress.setProgress(Integer.parseInt(lista.get(position)));
				
	        return convertView;
	    }
	    
}
