/*
 * Lists the answers of one poll, picked from the list by the index given to the constructor, each
 * with a checkbox and an optional photo. Row count comes from that poll's JSON answer array, not
 * from the list size. listCheck holds one Boolean per answer, all false at first; every checkbox
 * carries its row index as a tag, so the shared listener writes each change to the matching slot.
 * listCheck is public so the chosen answers can be read from outside.
 */
package it.mediaset.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import it.froggy.tg5.image.ImageLoader;
import it.froggy.tg5.models.SondaggioItemVO;
import it.mediaset.tg5hd.R;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class AdapterSondaggi extends BaseAdapter {
	
	private Activity activity;
	private LayoutInflater inflater = null;
	private ArrayList<SondaggioItemVO> lista = new ArrayList<SondaggioItemVO>(); 
	public ImageLoader imageLoader; 
	private LayoutInflater _inflater; 
    private Context mContext;
    /**
     * Index into lista of the poll on show; getView names its own position parameter pos, so every
     * use of position there means this field.
     */
    private int position;
    public ArrayList<Boolean> listCheck;
    
	    public AdapterSondaggi(Activity a, ArrayList<SondaggioItemVO> l, Context context, int pos) {
	        this.activity = a;
	        this.lista = l;
	        this.mContext=context;

	        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	        
	        imageLoader=new ImageLoader(activity.getApplicationContext());
	        
	        this._inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	        this.position=pos;
	        // The capacity passed is the number of polls and is only a hint; the list stays empty
	        // until the loop below adds one false per answer, which the listener's set call relies
	        // on.
	        this.listCheck=new ArrayList<Boolean>(lista.size());
	        
	        SondaggioItemVO item= lista.get(position);
	        
	        for (int i=0; i < item.getLista_risposte().length(); i++) {
	        	listCheck.add(false);
	        }
	    }

	    @Override
	    public int getCount() {
	    	
	    	 SondaggioItemVO item= lista.get(position);
	    	 
	    	 // For a poll with three answers this returns 3, whatever the size of lista.
	    	 return item.getLista_risposte().length();
	    }

	    @Override
	    public Object getItem(int position) {
	        return position;
	    }

	    @Override
	    public long getItemId(int position) {
	        return position;
	    }

	    CompoundButton.OnCheckedChangeListener myCheckChangList = new CompoundButton.OnCheckedChangeListener(){

			@Override
			public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
				
								
				// The tag is the boxed row index set in getView, turned back into an int through
				// toString and parseInt.
				int pos = Integer.parseInt(buttonView.getTag().toString());
				listCheck.set(pos, isChecked);
				
			}

         };
	    
	    @Override
	    public View getView(final int pos, View convertView, ViewGroup parent) {
	            	
	    	// Every row reads the same poll, chosen by the field, while pos selects the answer
	    	// within it.
	    	SondaggioItemVO item= lista.get(position);
	    		
	    	convertView=_inflater.inflate(R.layout.list_sondaggi_item, null);
	    	
	    	TextView risposte=(TextView) convertView.findViewById(R.id.text1);
	    	
	    	CheckBox checkButton = (CheckBox) convertView.findViewById(R.id.checkBox1);
	    	
            checkButton.setTag(pos);
            // A new row shows the answer's stored choice; the listener comes after, so this sets
            // nothing back.
            checkButton.setChecked(listCheck.get(pos));
            checkButton.setOnCheckedChangeListener(myCheckChangList);
	    	
            // single-answer or inactive polls hide the checkbox
            
            if((Integer.valueOf(item.getMax_risposte())==1)||(item.getAttivo().equalsIgnoreCase("false"))) {
            	// INVISIBLE keeps the checkbox's space in the row, unlike the GONE used for a
            	// missing photo.
            	checkButton.setVisibility(CheckBox.INVISIBLE);
            }
            	
	    	ImageView foto=(ImageView) convertView.findViewById(R.id.imageView1);
	    	
				try {
					// getJSONObject and getString throw JSONException when the entry or key is
					// absent; the row is then returned with only the parts set before the failure.
					JSONObject item_sondaggi=item.getLista_risposte().getJSONObject(pos);
					
					risposte.setText(item_sondaggi.getString("risposta"));
					
					// An empty "foto" string hides the image so the text can use its space;
					// otherwise Picasso shows the placeholder until the image arrives, without a
					// fade.
					if(item_sondaggi.getString("foto").length()>0) {
						Picasso.with(mContext).load(Uri.parse(item_sondaggi.getString("foto"))).placeholder(R.drawable.placeholder).noFade().into(foto);
					} else {
						foto.setVisibility(View.GONE);
					}
					
					Typeface myTypeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/Oswald-Regular.ttf");
					risposte.setTypeface(myTypeface);
					
				} catch (JSONException e) {
					
					e.printStackTrace();
				}
				
	        return convertView;
	    }
	    
}
