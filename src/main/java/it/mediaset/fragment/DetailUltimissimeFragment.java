/*
 * Shows one news item from the list held by TG5App in a dialog without a title, starting at the
 * "pos" argument, and moves to the next or previous item when the description text is flung
 * sideways. onCreateView stores the inflated layout in rootView before calling popup, which finds
 * titolo and descrizione through it; the touch listener is attached afterwards because descrizione
 * is null until popup runs. The field pos is the current index, shared by popup and the fling
 * handler, and each item shown is reported to AppAnalytics.
 */
package it.mediaset.fragment;

import android.app.DialogFragment;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import it.froggy.tg5.models.UltimissimeItemVO;
import it.mediaset.tg5.TG5App;
import it.mediaset.tg5hd.R;
import it.shiny.appAnalytics.AppAnalytics;

public class DetailUltimissimeFragment extends DialogFragment {
	
	private TextView titolo;
	private TextView descrizione;
	private View rootView;
	private ImageView img_close_detail;
	private ListView list;
	/**
	 * Index of the item on show; flings move it by one and keep it within 0 to size-1, starting
	 * from the value in the arguments.
	 */
	int pos;
	
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

    	
    	View v = inflater.inflate(R.layout.detail_ultimissime_fragment, container, false);
    	// popup looks up its views through rootView, so this must be set before the call below.
    	rootView = v;
    	
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        Bundle mBundle = getArguments();

         // Bundle.getInt gives 0 when the "pos" key is missing, so the dialog then opens on the
         // first item.
         pos = mBundle.getInt( "pos" );

         popup(pos);
    	
    	// Opening the dialog logs one view; each swipe logs a "swipe_"-prefixed one.
    	UltimissimeItemVO item = TG5App.getInstance().getListUltimissime().get(pos);
		AppAnalytics.sendView(getActivity(),"Home","Ultimissime",item.getTitolo_lancio());
		
		img_close_detail=(ImageView) rootView.findViewById(R.id.detail_close);
		
		img_close_detail.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		
		 // Built once per view and captured by the touch listener below, so each gesture sees the
		 // same detector.
		 GestureDetector gestureDetector = new GestureDetector(new MyGestureDetector());
		    
		    descrizione.setOnTouchListener(new View.OnTouchListener() {
		    	 @Override
		    	 public boolean onTouch(View v, MotionEvent event) {

		                // Pass the event to the gesture detector,
		                // which hands flings on to MyGestureDetector.
		                gestureDetector.onTouchEvent(event);

		                // Returning true consumes every touch on the text.
		                return true;
		            }
			});

    
        return v;
    }

    public void popup(int pos) {
    	
       list=getList();

         // popup calls setSelection on this list, so setList must have been given a ListView
         // before the view is created.
         list.setSelection(pos);
        
    	UltimissimeItemVO item = TG5App.getInstance().getListUltimissime().get(pos);
		
    	titolo=(TextView) rootView.findViewById(R.id.textTitolo);
    	descrizione=(TextView) rootView.findViewById(R.id.detail_descrizione);
    	
    	// The title joins getOcchiello_lancio and getTitolo_lancio with one space.
    	titolo.setText(item.getOcchiello_lancio()+" "+item.getTitolo_lancio());
    	// The description is reduced to plain text, so HTML formatting is lost.
    	descrizione.setText(Html.fromHtml(item.getDescrizione_lancio()).toString());
		
    	Typeface myTypeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Oswald-Regular.ttf");
		titolo.setTypeface(myTypeface);
		descrizione.setTypeface(myTypeface);

		// Records the index now shown, so the next fling steps from it.
		this.pos=pos;
    }

    public ListView getList() {
		return list;
	}

	public void setList(ListView list) {
		this.list = list;
	}

	class MyGestureDetector extends GestureDetector.SimpleOnGestureListener {
        
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                float velocityY) {
            
        	// A fling counts only when the finger ends more than 10 pixels from its start and
        	// moves faster than 20 pixels per second horizontally; shorter or slower flings change
        	// nothing.
        	if (e1.getX() - e2.getX() > 10) {
                if (Math.abs(velocityX) > 20) {
                    
                	// swipe right to left
                	if(pos>(TG5App.getInstance().getListUltimissime().size()-2))
                		pos=TG5App.getInstance().getListUltimissime().size()-1;
                	else
                		pos++;
                		
                	// With 5 items, a fling at pos 3 shows item 4, and one at pos 4 shows item 4
                	// again and logs it again.
                	popup(pos);
                	AppAnalytics.sendView(getActivity(), "Home", "Ultimissime", "swipe_"+TG5App.getInstance().getListUltimissime().get(pos).getTitolo_lancio());
                }
            } else {
                
                if ((e2.getX() - e1.getX() > 10)) {
                    if (Math.abs(velocityX) > 20) {
                        // swipe left to right
                    	
                    	if (pos<=0)
                    		pos=0;
            			else
            				pos--;
                    	
                    	// At pos 0 this shows item 0 again and logs another swipe view.
                    	popup(pos);
                    	AppAnalytics.sendView(getActivity(), "Home", "Ultimissime", "swipe_"+TG5App.getInstance().getListUltimissime().get(pos).getTitolo_lancio());
                    }
                }

            }
            
            // Returning false reports the fling as not handled; the touch listener above consumes
            // the touch anyway.
            return false;
        }
    }

	
}
