/*
 * Builds the home screen list as four tall rows. Row 0 shows a live-stream or latest-edition
 * banner, a poll teaser, an ad banner and fixed story slots taken from the first list. Rows 1 to 3
 * each show up to nine slots taken from the second list. getView inflates a fresh layout on every
 * call and binds fonts, text, images and click handlers directly; images load through the shared
 * ImageLoader or through Picasso. Image taps start PrerollActivity with the item's Android video
 * link, share buttons open a plain-text chooser, and the poll arrow swaps a poll fragment into the
 * activity's container. Handlers look the item up again at click time, through an index kept in
 * the view tag or written into the handler, so they act on whatever the lists hold when tapped.
 */
package it.mediaset.adapter;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.dotandmedia.android.sdk.AdListener;
import com.dotandmedia.android.sdk.AdView;
import com.dotandmedia.android.sdk.AdViewDelegate;
import com.squareup.picasso.Picasso;

import it.froggy.tg5.image.ImageLoader;
import it.froggy.tg5.models.DirettaWeb;
import it.froggy.tg5.models.EdizioniModel;
import it.froggy.tg5.models.HomeItemVO;
import it.froggy.tg5.models.SondaggioItemVO;
import it.mediaset.activity.PrerollActivity;
import it.mediaset.activity.SondaggiActivity;
import it.mediaset.tg5.TG5App;
import it.mediaset.tg5hd.R;
import it.shiny.appAnalytics.AppAnalytics;

import java.util.ArrayList;
import java.util.Map;

/**
 * Adapter with a fixed row count of four. All its data arrives through the constructor, and
 * nothing in this class reassigns or changes the lists or models afterwards.
 */
public class AdapterHome extends BaseAdapter {
	/**
	 * Hosting activity, used for font assets, for the fragment manager in the poll handler and as
	 * the component context of the latest-edition intent.
	 */
	private Activity activity;

	/**
	 * Main story list read by row 0 through getHomeItem at indices 0 to 5 and 7, so it must hold
	 * at least eight items or row 0 throws IndexOutOfBoundsException while binding. The
	 * constructor replaces this initial empty list.
	 */
	private ArrayList<HomeItemVO> lista= new ArrayList<HomeItemVO>();
	/**
	 * Second story list, paged nine per row for rows 1 to 3. Row p reads indices p*9 to p*9+8 and
	 * binds only those below its size, storing the absolute index in each tapped view's tag.
	 */
	private ArrayList<HomeItemVO> lista2= new ArrayList<HomeItemVO>();
	/**
	 * Image cache and loader shared by every row; DisplayImage is given a URL and the target view.
	 */
	public ImageLoader imageLoader ;

    /**
     * Context passed in as applicationContext. It supplies the inflater, Picasso, analytics calls
     * and the startActivity calls in the live-stream and latest-edition handlers.
     */
    private Context mContext;
    private LayoutInflater _inflater;
    /**
     * Optional latest-edition model; when non-null it fills the row 0 banner after the live-stream
     * model does.
     */
    private EdizioniModel edizioni;
    /**
     * Optional live-stream model; row 0 shows it in the banner only when non-null.
     */
    private DirettaWeb diretta;
    private HomeItemVO straordinaria;
    /**
     * Poll model. Unlike the two models above, it is dereferenced without a null check in row 0,
     * so it must be non-null.
     */
    private SondaggioItemVO sondaggio;
    
    /**
     * Stores the given references directly, so later changes the caller makes to the passed lists
     * show up on the next getView. The parameter ultima fills the edizioni field.
     */
    public AdapterHome(Activity Act, ArrayList<HomeItemVO> Lista, ArrayList<HomeItemVO> novita,Context applicationContext,DirettaWeb diretta,HomeItemVO straordinaria, EdizioniModel ultima,SondaggioItemVO sondaggio){
    	activity=Act;
    	lista=Lista;
    	lista2=novita;
    	mContext = applicationContext;
    	// The loader is built on the activity's application context rather than on the activity
    	// itself.
    	imageLoader = new ImageLoader(activity.getApplicationContext());
    	// The inflater comes from mContext and is reused for both row layouts.
    	_inflater=(LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    	this.diretta=diretta;
    	this.straordinaria=straordinaria;
    	this.edizioni=ultima;
    	this.sondaggio=sondaggio;
    }
 
	/**
	 * Returns lista.get(i) with no bounds check. Row 0 calls it while binding and again inside
	 * click handlers, so a list that shrinks after binding can throw on tap.
	 */
	public HomeItemVO getHomeItem(int i) {
        return lista.get(i);
    }
	
	@Override
	public int getCount() {
		return 4;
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
		View vi=convertView;
		// Row 0 binds the banner, the poll, an ad and the main-list slots, in that order.
		if(position==0){
			vi = _inflater.inflate(R.layout.list_item_home, null);
			
			// Live-stream banner: sets the header text, loads the stream image with Picasso and
			// makes the image open the stream URL.
			if(this.diretta!=null){
				DirettaWeb item=this.diretta;
				TextView titoloSopra=(TextView)vi.findViewById(R.id.textView1);
				ImageView preroll=(ImageView)vi.findViewById(R.id.imageView2);
				TextView titoloSotto=(TextView)vi.findViewById(R.id.textView2);
				// Fonts are created from assets on every bind; nothing caches them.
				Typeface myTypeface = Typeface.createFromAsset(activity.getAssets(), "fonts/Oswald-Bold.ttf");
				titoloSopra.setTypeface(myTypeface);
				titoloSotto.setTypeface(myTypeface);
				titoloSopra.setText("Segui la diretta");
				titoloSotto.setText(item.getTitolo_lancio());
				Picasso.with(mContext)
			    .load(item.getImmagine())
			    .into(preroll);	
				
				 preroll.setOnClickListener(new View.OnClickListener() {
			            public void onClick(View v) {
			            	// ACTION_VIEW on the parsed URL lets the system choose an app by URI
			            	// scheme. Analytics are sent only after startActivity returns, so if
			            	// no app handles the URI and ActivityNotFoundException is thrown, no
			            	// event is logged.
			            	Intent browserIntent = new Intent(Intent.ACTION_VIEW,
								Uri.parse(diretta.getVideo_url()));
						mContext.startActivity(browserIntent);
			            	AppAnalytics.sendEvent(mContext, "Video", "Start");
							AppAnalytics.sendView(mContext, "Home","video", "Diretta");
							
			            }
			        });
			}
			
			
			
			// Runs after the live-stream block and writes the same three views and the same image
			// listener. When both models are non-null, the latest edition wins: its title, image
			// and click target replace the live stream's.
			if(this.edizioni!=null){
				EdizioniModel item=this.edizioni;
				TextView titoloSopra=(TextView)vi.findViewById(R.id.textView1);
				ImageView preroll=(ImageView)vi.findViewById(R.id.imageView2);
				TextView titoloSotto=(TextView)vi.findViewById(R.id.textView2);
				Typeface myTypeface = Typeface.createFromAsset(activity.getAssets(), "fonts/Oswald-Bold.ttf");
				titoloSopra.setTypeface(myTypeface);
				titoloSotto.setTypeface(myTypeface);
				titoloSopra.setText("Ultima Edizione");
				titoloSotto.setText(item.getTitolo_lancio());
				Picasso.with(mContext)
			    .load(item.getImmagine())
			    .into(preroll);	
				
				 preroll.setOnClickListener(new View.OnClickListener() {
			            public void onClick(View v) {
			            	
			            	// Explicit intent to the preroll player with the edition's video URL
			            	// under the "url" extra. It reads the edizioni field at click time.
			            	Intent myIntent = new Intent(activity, PrerollActivity.class);
			            	myIntent.putExtra("url", edizioni.getVideo_url());
			            	mContext.startActivity(myIntent);
			            	AppAnalytics.sendEvent(mContext, "Video", "Start");
			    			AppAnalytics.sendView(mContext, "Home","video", edizioni.getTitolo_lancio());
			            }
			        });
			}
			// The poll model must be non-null here. From the next line on, the local TextView
			// named sondaggio shadows the field of the same name.
			SondaggioItemVO item=this.sondaggio;
			TextView sondaggio = (TextView) vi.findViewById(R.id.sondaggio1);
			TextView description=(TextView)vi.findViewById(R.id.sondaggio2);
			ImageView freccia=(ImageView) vi.findViewById(R.id.imageView4);
			// Label text comes from a static on TG5App and is shown until an active poll replaces
			// it below.
			String label =  TG5App.sondaggio_label;
			sondaggio.setText(label);
			
			///associa al sondaggio l'evento di apertura del sondaggio
			freccia.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View v) {
	            	// The arrow builds a poll fragment whose arguments carry the poll URL as
	            	// "index" and the label as "label". That fragment replaces whatever is in
	            	// R.id.container. The transaction is not added to the back stack, so the back
	            	// key does not undo it; commit schedules the change asynchronously.
	            	SondaggiActivity.FragmentSondaggi rFragment = new SondaggiActivity.FragmentSondaggi();
	                Bundle bundle = new Bundle();
	                bundle.putString("index",TG5App.getInstance().sondaggio_url);
	                bundle.putString("label", TG5App.sondaggio_label);
	                rFragment.setArguments(bundle);
	                FragmentTransaction ft = activity.getFragmentManager().beginTransaction();
	                ft.replace(R.id.container,rFragment);
	                ft.commit();
				}
			});
			
			
			// getAttivo is compared as text, case-insensitively, with "true". A null value throws
			// NullPointerException. When the poll is active, its upper-cased title replaces the
			// label. Otherwise the label stays and the description shows a no-active-polls
			// message.
			if(item.getAttivo().equalsIgnoreCase("true")){
				sondaggio.setText(item.getTitolo_lancio().toUpperCase());
			}else{
				description.setText("Al momento non sono presenti sondaggi attivi.");
			}
			
			//banner pubblicitario
			AdView adserverView = (AdView)vi.findViewById(R.id.imageView8);
			// Ad parameters come from the app singleton, plus a fixed placement string shared with
			// the banner in rows 1 to 3.
			adserverView.setAdParams(TG5App.getInstance().adv_cid,TG5App.getInstance().adv_mpo, "rti_me_tg5_tandr_all_gs_u");
			// Debug logging is switched on every time the banner is bound.
			adserverView.setLogLevel(AdView.LogLevel.Debug);
			
			// Most callbacks are empty. The boolean answers are returned to the ad SDK, and their
			// effect is defined by that library. The same listener shape is repeated for rows 1 to
			// 3.
			AdListener listener=new AdListener() {
				
				@Override
				public boolean onResize() {
					return false;
				}
				
				@Override
				public boolean onOpen() {
					return true;
				}
				
				@Override
				public void onNotifySoundOn() {
				}
				
				@Override
				public void onNotifySoundOff() {
				}
				
				@Override
				public void onNoAdv() {
				}
				
				@Override
				public void onLoadError(boolean isPreload) {
				}
				
				@Override
				public void onConfigurationLoaded() {
				}
				
				@Override
				public void onCreateEvent() {
				}
				
				@Override
				public boolean onExpand() {
					return true;
				}
				
				@Override
				public void onPlayVideo() {
				}
				
				@Override
				public void onOrientationProperties() {
				}
				
				@Override
				public boolean onClose() {
					return true;
				}
				
				@Override
				public void onAdReLoadedByRefresh() {
				}
				
				@Override
				public boolean onAdSkippedByFreq() {
					return true;
				}
				
				@Override
				public void handleRequest(String url) {
				}
			};
			
			adserverView.setAdListener(listener);
			// Request callbacks are all no-ops, so received ads and failures are not observed
			// here.
			adserverView.setRequestListener(new AdViewDelegate.RequestListener() {
				@Override
				public void onReceivedThirdPartyRequest(
						AdView adView,
						Map<String, String> properties, Map<String, String> parameters) {
				}
				
				@Override
				public void onReceivedAd(AdView adView) {
				}
				
				@Override
				public void onFailedToReceiveAd(AdView adView, Exception ex) {
				}
			});

			adserverView.setActivityListener(new AdViewDelegate.ActivityListener() {
				@Override
				public boolean onOpenUrl(AdView adView, String url) {
					return false;
				}

				@Override
				public void onLeavingApplication(AdView adView) {
				}

				@Override
				public void onCloseButtonClick(AdView adView) {
				}
			});

			// update runs only after the ad, request and activity listeners are attached, so
			// callbacks from this load can reach them.
			adserverView.update();
			
			
			
			// Light is used for dates and Regular for titles in every story slot of row 0.
			Typeface myTypeface_Light=Typeface.createFromAsset(activity.getAssets(), "fonts/Oswald-Light.ttf");
			Typeface myTypeface_Regular = Typeface.createFromAsset(activity.getAssets(), "fonts/Oswald-Regular.ttf");
		
			// Slot 0 passes its date through Html.fromHtml, so markup in getData is rendered.
			// Titles in row 0 are upper-cased.
			HomeItemVO item0 = getHomeItem(0);
	 		TextView data0 = (TextView)vi.findViewById(R.id.textView3); 
	 		TextView titolo0 = (TextView)vi.findViewById(R.id.textView4); 
	 		ImageView img0 = (ImageView)vi.findViewById(R.id.imageView5);
	 		
	 		titolo0.setTypeface(myTypeface_Regular);
	 		data0.setTypeface(myTypeface_Light);
	 		
	 		titolo0.setText(item0.getTitolo_lancio().toUpperCase());		 		
	 		data0.setText(Html.fromHtml(item0.getData()));
	 		// The big launch image is loaded asynchronously by the shared loader into the slot
	 		// image.
	 		imageLoader.DisplayImage(item0.getImmagine_lancio_big(), img0);	 		
	 		
	 		ImageView Cond0=(ImageView)vi.findViewById(R.id.imageView7);//pulsante condivisione
	 		// Tag 0 is an Integer; the handler reads it back as Integer.parseInt(tag.toString()),
	 		// giving index 0 for getHomeItem.
	 		Cond0.setTag(0);
	 		Cond0.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View v) {
	            	
	        		int q = Integer.parseInt(v.getTag().toString());
	    			HomeItemVO Clip=getHomeItem(q);
	                // The share intent is plain text. Its subject is "TG5 HD: " plus the title,
	                // its text is a fixed video page address built around getIdvideo, and it is
	                // wrapped in a chooser titled "Condivisione". Every share handler in both row
	                // types builds the same intent.
	                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
	                sharingIntent.setType("text/plain");
	                String shareBody ="TG5 HD: " + Clip.getTitolo_lancio();
	                sharingIntent.putExtra(Intent.EXTRA_SUBJECT,shareBody);
	                sharingIntent.putExtra(Intent.EXTRA_TEXT,"http://www.video.mediaset.it/video/tg5/android/"+Clip.getIdvideo()+"/index.html");
	                v.getContext().startActivity(Intent.createChooser(sharingIntent, "Condivisione"));
	            }
	        });
	 		
	 		// Plays slot 0 through the preroll player with the item's Android link; unlike the
	 		// other image handlers, this one sends no analytics.
	 		img0.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View v) {
	            	
	    			Intent myIntent = new Intent(mContext, PrerollActivity.class);
	    			myIntent.putExtra("url", getHomeItem(0).getLink_video_android());
	    			v.getContext().startActivity(myIntent);
	            }
	        });

			// Slot 1 repeats slot 0's binding, including the Html date. Its image view is the one
			// with id ImageButton05, used as an ImageView.
			HomeItemVO item1 = getHomeItem(1);
	 		TextView data1 = (TextView)vi.findViewById(R.id.textView5); 
	 		TextView titolo1 = (TextView)vi.findViewById(R.id.textView6); 

 		 	ImageView img1 = (ImageView)vi.findViewById(R.id.ImageButton05);
 		 	titolo1.setTypeface(myTypeface_Regular);
	 		data1.setTypeface(myTypeface_Light);
	 		titolo1.setText(item1.getTitolo_lancio().toUpperCase());		 		
	 		data1.setText(Html.fromHtml(item1.getData()));
	 		imageLoader.DisplayImage(item1.getImmagine_lancio_big(), img1);
	 		
	 		ImageButton Cond1=(ImageButton)vi.findViewById(R.id.ImageButton11);//pulsante condivisione
	 		// Tag 1 is parsed back into index 1 in the handler, the same way as for slot 0.
	 		Cond1.setTag(1);
	 		Cond1.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View v) {
	 	        	int q = Integer.parseInt(v.getTag().toString());
	 	            HomeItemVO Clip=getHomeItem(q);
	 	               Intent sharingIntent = new Intent(Intent.ACTION_SEND);
	 	               sharingIntent.setType("text/plain");
	 	               String shareBody ="TG5 HD: " + Clip.getTitolo_lancio();
	 	               sharingIntent.putExtra(Intent.EXTRA_SUBJECT,shareBody);
	 	               sharingIntent.putExtra(Intent.EXTRA_TEXT,"http://www.video.mediaset.it/video/tg5/android/"+Clip.getIdvideo()+"/index.html");
	 	               v.getContext().startActivity(Intent.createChooser(sharingIntent, "Condivisione"));
	 	           }
	 	       });
	 		
	 		img1.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View v) {	
	            	// The screen view ("Home", "video", title) and the Video/Start event are
	            	// logged before the player starts.
	            	AppAnalytics.sendView(mContext, "Home","video", getHomeItem(1).getTitolo_lancio());
					AppAnalytics.sendEvent(mContext, "Video", "Start");
					Intent myIntent = new Intent(mContext, PrerollActivity.class);
	    			myIntent.putExtra("url", getHomeItem(1).getLink_video_android());
	    			v.getContext().startActivity(myIntent);
	            }
	        });
	 		
			// From slot 2 on, the date is set as plain text, so any markup appears as written.
			HomeItemVO item2 = getHomeItem(2);
	 		ImageView img2 = (ImageView)vi.findViewById(R.id.ImageView01);  
	 		TextView data2 = (TextView)vi.findViewById(R.id.textView7);
	 		TextView titolo2 = (TextView)vi.findViewById(R.id.textView8); 
	 		titolo2.setTypeface(myTypeface_Regular);
	 		data2.setTypeface(myTypeface_Light);
	 		imageLoader.DisplayImage(item2.getImmagine_lancio_big(), img2);	 		
	 		titolo2.setText(item2.getTitolo_lancio().toUpperCase());
	 		data2.setText(item2.getData());
	 		 	        
	 		ImageButton Cond2=(ImageButton)vi.findViewById(R.id.ImageButton01);//pulsante condivisione
	 		// The tag is set, but this handler and those of slots 3, 4, 5 and 7 read their fixed
	 		// index directly.
	 		Cond2.setTag(2);
	 		Cond2.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View v) {
	            HomeItemVO Clip=getHomeItem(2);
	               Intent sharingIntent = new Intent(Intent.ACTION_SEND);
	               sharingIntent.setType("text/plain");
	               String shareBody ="TG5 HD: " + Clip.getTitolo_lancio();
	               sharingIntent.putExtra(Intent.EXTRA_SUBJECT,shareBody);
	               sharingIntent.putExtra(Intent.EXTRA_TEXT,"http://www.video.mediaset.it/video/tg5/android/"+Clip.getIdvideo()+"/index.html");
	               v.getContext().startActivity(Intent.createChooser(sharingIntent, "Condivisione"));
	           }
	       });
	 		
	 		img2.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View v) {
	            	AppAnalytics.sendView(mContext, "Home","video", getHomeItem(2).getTitolo_lancio());
	    			AppAnalytics.sendEvent(mContext, "Video", "Start");
	            	Intent myIntent = new Intent(mContext, PrerollActivity.class);
	    			myIntent.putExtra("url", getHomeItem(2).getLink_video_android());
	    			v.getContext().startActivity(myIntent);
	            }
	        });
	 		
			// Slot 3 binds lista index 3, with a play handler and a share button like the slots
			// above.
			HomeItemVO item3 = getHomeItem(3);
	 		ImageView img3 = (ImageView)vi.findViewById(R.id.ImageView04); 
	 		TextView data3 = (TextView)vi.findViewById(R.id.textView9); 
	 		TextView titolo3 = (TextView)vi.findViewById(R.id.textView10); 
	 		titolo3.setTypeface(myTypeface_Regular);
	 		data3.setTypeface(myTypeface_Light);
	 		imageLoader.DisplayImage(item3.getImmagine_lancio_big(), img3);
	 		titolo3.setText(item3.getTitolo_lancio().toUpperCase());	 		
	 		data3.setText(item3.getData());
		 
	 		img3.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View v) {
	            	
	            	AppAnalytics.sendView(mContext, "Home","video", getHomeItem(3).getTitolo_lancio());
					AppAnalytics.sendEvent(mContext, "Video", "Start");
	            	Intent myIntent = new Intent(mContext, PrerollActivity.class);
	    			myIntent.putExtra("url", getHomeItem(3).getLink_video_android());
	    			v.getContext().startActivity(myIntent);
	            }
	        });
	 		
	 		 ImageButton Cond3=(ImageButton)vi.findViewById(R.id.ImageButton07);//pulsante condivisione
		 		Cond3.setTag(3);
		 		Cond3.setOnClickListener(new View.OnClickListener() {
		            public void onClick(View v) {
		            
		                HomeItemVO Clip=getHomeItem(3);
		                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		                sharingIntent.setType("text/plain");
		                String shareBody ="TG5 HD: " + Clip.getTitolo_lancio();
		                sharingIntent.putExtra(Intent.EXTRA_SUBJECT,shareBody);
		                sharingIntent.putExtra(Intent.EXTRA_TEXT,"http://www.video.mediaset.it/video/tg5/android/"+Clip.getIdvideo()+"/index.html");
		                v.getContext().startActivity(Intent.createChooser(sharingIntent, "Condivisione"));
		            }
		        });
	 		 
	 		
			// Slot 4 binds lista index 4.
			HomeItemVO item4 = getHomeItem(4);
	 		ImageView img4 = (ImageView)vi.findViewById(R.id.ImageView05);
	 		TextView data4 = (TextView)vi.findViewById(R.id.textView11); 
	 		TextView titolo4 = (TextView)vi.findViewById(R.id.textView12); 
	 		titolo4.setTypeface(myTypeface_Regular);
	 		data4.setTypeface(myTypeface_Light);
	 		imageLoader.DisplayImage(item4.getImmagine_lancio_big(), img4);		 		
	 		titolo4.setText(item4.getTitolo_lancio().toUpperCase());
	 		data4.setText(item4.getData());
	 		
	 		img4.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View v) {
	            	AppAnalytics.sendView(mContext, "Home","video", getHomeItem(4).getTitolo_lancio());
					AppAnalytics.sendEvent(mContext, "Video", "Start");
	            	Intent myIntent = new Intent(mContext, PrerollActivity.class);
	    			myIntent.putExtra("url", getHomeItem(4).getLink_video_android());
	    			v.getContext().startActivity(myIntent);
	            }
	        });
	 		
	 		ImageButton Cond4=(ImageButton)vi.findViewById(R.id.ImageButton08);//pulsante condivisione
	 		Cond4.setTag(4);
	 		Cond4.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View v) {
	            	
	                HomeItemVO Clip=getHomeItem(4);
	                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
	                sharingIntent.setType("text/plain");
	                String shareBody ="TG5 HD: " + Clip.getTitolo_lancio();
	                sharingIntent.putExtra(Intent.EXTRA_SUBJECT,shareBody);
	                sharingIntent.putExtra(Intent.EXTRA_TEXT,"http://www.video.mediaset.it/video/tg5/android/"+Clip.getIdvideo()+"/index.html");
	                v.getContext().startActivity(Intent.createChooser(sharingIntent, "Condivisione"));
	            }
	        });
	 		
			// Slot 5 binds lista index 5.
			HomeItemVO item5 = getHomeItem(5);
	 		ImageView img5 = (ImageView)vi.findViewById(R.id.ImageView06);
	 		TextView data5 = (TextView)vi.findViewById(R.id.textView13); 
	 		TextView titolo5 = (TextView)vi.findViewById(R.id.textView14); 
	 		titolo5.setTypeface(myTypeface_Regular);
	 		data5.setTypeface(myTypeface_Light);
	 		imageLoader.DisplayImage(item5.getImmagine_lancio_big(), img5);	 		
	 		titolo5.setText(item5.getTitolo_lancio().toUpperCase());	 		
	 		data5.setText(item5.getData());
	 		
	 		img5.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View v) {
	            	AppAnalytics.sendView(mContext, "Home","video", getHomeItem(5).getTitolo_lancio());
					AppAnalytics.sendEvent(mContext, "Video", "Start");
	            	Intent myIntent = new Intent(mContext, PrerollActivity.class);
	    			myIntent.putExtra("url", getHomeItem(5).getLink_video_android());
	    			v.getContext().startActivity(myIntent);
	            }
	        });
	 		
	 		 ImageButton Cond5=(ImageButton)vi.findViewById(R.id.ImageButton09);//pulsante condivisione
		 		Cond5.setTag(5);
		 		Cond5.setOnClickListener(new View.OnClickListener() {
		            public void onClick(View v) {
		            	
		                HomeItemVO Clip=getHomeItem(5);
		                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		                sharingIntent.setType("text/plain");
		                String shareBody ="TG5 HD: " + Clip.getTitolo_lancio();
		                sharingIntent.putExtra(Intent.EXTRA_SUBJECT,shareBody);
		                sharingIntent.putExtra(Intent.EXTRA_TEXT,"http://www.video.mediaset.it/video/tg5/android/"+Clip.getIdvideo()+"/index.html");
		                v.getContext().startActivity(Intent.createChooser(sharingIntent, "Condivisione"));
		            }
		        });
	 		 
			// The last slot of row 0 reads index 7. Index 6 is not read by this row, yet the list
			// still needs at least eight items.
			HomeItemVO item7 = getHomeItem(7);
	 		ImageView img7 = (ImageView)vi.findViewById(R.id.ImageView07);  
	 		TextView data7 = (TextView)vi.findViewById(R.id.textView15); 
	 		TextView titolo7 = (TextView)vi.findViewById(R.id.textView16); 
	 		data7.setTypeface(myTypeface_Light);
	 		titolo7.setTypeface(myTypeface_Regular);
	 		imageLoader.DisplayImage(item7.getImmagine_lancio_big(), img7);
	 		titolo7.setText(item7.getTitolo_lancio().toUpperCase());
	 		data7.setText(item7.getData());
	 		
	 		img7.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View v) {
	            	AppAnalytics.sendView(mContext, "Home","video", getHomeItem(7).getTitolo_lancio());
					AppAnalytics.sendEvent(mContext, "Video", "Start");
	            	Intent myIntent = new Intent(mContext, PrerollActivity.class);
	    			myIntent.putExtra("url", getHomeItem(7).getLink_video_android());
	    			v.getContext().startActivity(myIntent);
	            }
	        });
	 		
	 		 ImageButton Cond7=(ImageButton)vi.findViewById(R.id.ImageButton10);//pulsante condivisione
		 		Cond7.setTag(7);
		 		Cond7.setOnClickListener(new View.OnClickListener() {
		            public void onClick(View v) {
		            	
		                HomeItemVO Clip=getHomeItem(7);
		                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		                sharingIntent.setType("text/plain");
		                String shareBody ="TG5 HD: " + Clip.getTitolo_lancio();
		                sharingIntent.putExtra(Intent.EXTRA_SUBJECT,shareBody);
		                sharingIntent.putExtra(Intent.EXTRA_TEXT,"http://www.video.mediaset.it/video/tg5/android/"+Clip.getIdvideo()+"/index.html");
		                v.getContext().startActivity(Intent.createChooser(sharingIntent, "Condivisione"));
		            }
		        });
		 		 
		 		 
		 		
		}

		// Rows 1 to 3 inflate the services layout. It has nine slots, each with an image, a date,
		// a title and a share button, plus an ad banner.
		if(position>0){

			vi = _inflater.inflate(R.layout.list_item_servizi_home, null); 
			// Large images named by order in the layout; the loop below maps them to slots out of
			// name order, for example seconda fills slot 5.
			ImageView prima = (ImageView)vi.findViewById(R.id.ImageButton02);
			ImageView seconda = (ImageView)vi.findViewById(R.id.ImageView01);
			ImageView terza = (ImageView)vi.findViewById(R.id.imageView4);
			ImageView quarta = (ImageView)vi.findViewById(R.id.ImageButton04);
			ImageView quinta = (ImageView)vi.findViewById(R.id.ImageButton05);
			ImageView sesta = (ImageView)vi.findViewById(R.id.ImageView02);
			ImageView settima = (ImageView)vi.findViewById(R.id.ImageView03);
			
			// in2 and in3 are the images of slots 1 and 2.
			ImageView in2 = (ImageView)vi.findViewById(R.id.imageView2);
			ImageView in3 = (ImageView)vi.findViewById(R.id.imageView3);
			
			// Share buttons for slots 0 to 8 in order: cond1, cond2, cond3, cond4, cond4prime,
			// cond5, cond6, cond6prime, cond7.
			ImageButton cond1 = (ImageButton)vi.findViewById(R.id.imageButton1);
			ImageButton cond2 = (ImageButton)vi.findViewById(R.id.ImageButton16);
			ImageButton cond3 = (ImageButton)vi.findViewById(R.id.ImageButton17);
			ImageButton cond4 = (ImageButton)vi.findViewById(R.id.ImageButton10);
			ImageButton cond4prime = (ImageButton)vi.findViewById(R.id.ImageButton11);
			ImageButton cond5 = (ImageButton)vi.findViewById(R.id.ImageButton12);
			ImageButton cond6 = (ImageButton)vi.findViewById(R.id.ImageButton13);
			ImageButton cond6prime = (ImageButton)vi.findViewById(R.id.ImageButton14);
			ImageButton cond7 = (ImageButton)vi.findViewById(R.id.ImageButton15);
			
			
			// Date and title views for slot 0. The pairs that follow serve slots 1 to 8, and all
			// get the Light and Regular fonts before any text is set.
			TextView data1 = (TextView)vi.findViewById(R.id.textView1);
			TextView titolo1 = (TextView)vi.findViewById(R.id.textView2);

			Typeface myTypeface_Regular=Typeface.createFromAsset(activity.getAssets(), "fonts/Oswald-Regular.ttf");
			Typeface myTypeface_Light = Typeface.createFromAsset(activity.getAssets(), "fonts/Oswald-Light.ttf");
			data1.setTypeface(myTypeface_Light);
	 		titolo1.setTypeface(myTypeface_Regular);

	 		TextView data2 = (TextView)vi.findViewById(R.id.textView3);
			TextView titolo2 = (TextView)vi.findViewById(R.id.textView4);
	 		data2.setTypeface(myTypeface_Light);
	 		titolo2.setTypeface(myTypeface_Regular);
	 		
	 		TextView data3 = (TextView)vi.findViewById(R.id.textView5);
			TextView titolo3 = (TextView)vi.findViewById(R.id.TextView01);
	 		data3.setTypeface(myTypeface_Light);
	 		titolo3.setTypeface(myTypeface_Regular);
	 		
	 		TextView data4 = (TextView)vi.findViewById(R.id.textView6);
			TextView titolo4 = (TextView)vi.findViewById(R.id.textView7);
	 		data4.setTypeface(myTypeface_Light);
	 		titolo4.setTypeface(myTypeface_Regular);
	 		
	 		TextView data5 = (TextView)vi.findViewById(R.id.TextView02);
			TextView titolo5 = (TextView)vi.findViewById(R.id.TextView03);
	 		data5.setTypeface(myTypeface_Light);
	 		titolo5.setTypeface(myTypeface_Regular);
	 		
	 		TextView titolo6 = (TextView)vi.findViewById(R.id.textView9); 
	 		TextView data6 = (TextView)vi.findViewById(R.id.textView8);
	 		titolo6.setTypeface(myTypeface_Regular);
	 		data6.setTypeface(myTypeface_Light);
	 		
	 		TextView titolo7 = (TextView)vi.findViewById(R.id.textView11); 
	 		TextView data7 = (TextView)vi.findViewById(R.id.textView10);
	 		titolo7.setTypeface(myTypeface_Regular);
	 		data7.setTypeface(myTypeface_Light);
	 		
	 		TextView titolo8 = (TextView)vi.findViewById(R.id.textView13); 
	 		TextView data8 = (TextView)vi.findViewById(R.id.textView12);
	 		titolo8.setTypeface(myTypeface_Regular);
	 		data8.setTypeface(myTypeface_Light);
	 		
	 		TextView titolo9 = (TextView)vi.findViewById(R.id.textView15); 
	 		TextView data9 = (TextView)vi.findViewById(R.id.textView14);
	 		titolo9.setTypeface(myTypeface_Regular);
	 		data9.setTypeface(myTypeface_Light);
	 		
		//banner pubblicitario
		AdView adserverView = (AdView)vi.findViewById(R.id.imageView1);
		// Same ad setup as in row 0, but the banner here is the view with id imageView1 in the
		// services layout.
		adserverView.setAdParams(TG5App.getInstance().adv_cid,TG5App.getInstance().adv_mpo, "rti_me_tg5_tandr_all_gs_u");
		adserverView.setLogLevel(AdView.LogLevel.Debug);
		
		AdListener listener=new AdListener() {
			
			@Override
			public boolean onResize() {
				return false;
			}
			
			@Override
			public boolean onOpen() {
				return true;
			}
			
			@Override
			public void onNotifySoundOn() {
			}
			
			@Override
			public void onNotifySoundOff() {
			}
			
			@Override
			public void onNoAdv() {
			}
			
			@Override
			public void onLoadError(boolean isPreload) {
			}
			
			@Override
			public void onConfigurationLoaded() {
			}
			
			@Override
			public void onCreateEvent() {
			}
			
			@Override
			public boolean onExpand() {
				return true;
			}
			
			@Override
			public void onPlayVideo() {
			}
			
			@Override
			public void onOrientationProperties() {
			}
			
			@Override
			public boolean onClose() {
				return true;
			}
			
			@Override
			public void onAdReLoadedByRefresh() {
			}
			
			@Override
			public boolean onAdSkippedByFreq() {
				return true;
			}
			
			@Override
			public void handleRequest(String url) {
			}
		};
		
		adserverView.setAdListener(listener);
		adserverView.setRequestListener(new AdViewDelegate.RequestListener() {
			@Override
			public void onReceivedThirdPartyRequest(
					AdView adView,
					Map<String, String> properties, Map<String, String> parameters) {
			}
			
			@Override
			public void onReceivedAd(AdView adView) {
			}
			
			@Override
			public void onFailedToReceiveAd(AdView adView, Exception ex) {
			}
		});

		adserverView.setActivityListener(new AdViewDelegate.ActivityListener() {
			@Override
			public boolean onOpenUrl(AdView adView, String url) {
				return false;
			}

			@Override
			public void onLeavingApplication(AdView adView) {
			}

			@Override
			public void onCloseButtonClick(AdView adView) {
			}
		});

		// As in row 0, the ad is requested only after its listeners are attached.
		adserverView.update();
		
		// The first index of the row is position times nine; for example position 2 starts at 18
		// and ends at 26.
		int rigaAttuale=position;
		int quantiXriga=9;
		int i=rigaAttuale*quantiXriga;
		int quanteRighe=lista2.size()/9;
		// conto is the slot number inside the row, 0 to 8, and picks which views receive the item
		// at index i.
		int conto=0;
		if(lista2.size()%(quantiXriga+1)>0) quanteRighe++; 
		//regola l'indice delle liste per tutte le immagini
		for(i=rigaAttuale*quantiXriga; i<(rigaAttuale*quantiXriga)+quantiXriga;i++){
			// Indices at or past the list size are skipped. With 20 items, row 2 binds indices 18
			// and 19 into slots 0 and 1; slots 2 to 8 keep the layout's default content and get no
			// handlers.
			if(i<lista2.size()){
			// Slot 0 uses prima for the image and cond1 for sharing. Titles in these rows are not
			// upper-cased.
			if(conto==0){
					HomeItemVO ClipImmagine= lista2.get(i);
			        imageLoader.DisplayImage(ClipImmagine.getImmagine_lancio_big(), prima);
					
			        data1.setText(ClipImmagine.getData());
			        titolo1.setText(ClipImmagine.getTitolo_lancio());
			        
			         
			        // The tag holds the absolute list index, for example 9 for row 1 slot 0. The
			        // handler reads lista2.get(9) at click time.
			        prima.setTag(i);
			   prima.setOnClickListener(new View.OnClickListener() {
			       public void onClick(View v) {
			           int q = Integer.parseInt(v.getTag().toString());
								HomeItemVO Clip=lista2.get(q);
							 	 // The screen view and the Video/Start event are logged before the
							 	 // player starts. Each play handler in these rows follows the same
							 	 // order.
							 	 AppAnalytics.sendView(mContext, "Home", "video", Clip.getTitolo_lancio());
								 AppAnalytics.sendEvent(mContext, "Video", "Start");
			            	Intent myIntent = new Intent(mContext, PrerollActivity.class);
			    			myIntent.putExtra("url", Clip.getLink_video_android());
			    			v.getContext().startActivity(myIntent);	
			    		}
			    });
			 				
			cond1.setTag(i);//metto un tag con la posizione all'interno dell'arraylist per comodita
			cond1.setOnClickListener(new View.OnClickListener() {
			       public void onClick(View v) {
			        	int q = Integer.parseInt(v.getTag().toString());
			            HomeItemVO Clip=lista2.get(q);
			               Intent sharingIntent = new Intent(Intent.ACTION_SEND);
			               sharingIntent.setType("text/plain");
			               String shareBody ="TG5 HD: " + Clip.getTitolo_lancio();
			               sharingIntent.putExtra(Intent.EXTRA_SUBJECT,shareBody);
			               sharingIntent.putExtra(Intent.EXTRA_TEXT,"http://www.video.mediaset.it/video/tg5/android/"+Clip.getIdvideo()+"/index.html");
			               v.getContext().startActivity(Intent.createChooser(sharingIntent, "Condivisione"));
			           }
			       });
				}
			// Slot 1 loads into in2. Both in2 and cond2 get the absolute index as their tag: in2
			// plays the video and cond2 shares it.
			if(conto==1){
				HomeItemVO Clip2= lista2.get(i);
	
				imageLoader.DisplayImage(Clip2.getImmagine_lancio_big(), in2);
				data2.setText(Clip2.getData());
				titolo2.setText(Clip2.getTitolo_lancio());
				
				 cond2.setTag(i);
				       cond2.setOnClickListener(new View.OnClickListener() {
				           public void onClick(View v) {
				               int q = Integer.parseInt(v.getTag().toString());
									HomeItemVO Clip=lista2.get(q);
						   			    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
						   			    sharingIntent.setType("text/plain");
						   			    String shareBody ="TG5 HD: " + Clip.getTitolo_lancio();
						   			    sharingIntent.putExtra(Intent.EXTRA_SUBJECT,shareBody);
						   			    sharingIntent.putExtra(Intent.EXTRA_TEXT,"http://www.video.mediaset.it/video/tg5/android/"+Clip.getIdvideo()+"/index.html");
						   			    v.getContext().startActivity(Intent.createChooser(sharingIntent, "Condivisione"));
				              			 
			        		 }			         
				  		});	
				          	
					       in2.setTag(i);
					       in2.setOnClickListener(new View.OnClickListener() {
					           public void onClick(View v) {
					               int q = Integer.parseInt(v.getTag().toString());
										HomeItemVO Clip=lista2.get(q);
											 	 AppAnalytics.sendView(mContext, "Home", "video", Clip.getTitolo_lancio());
												 AppAnalytics.sendEvent(mContext, "Video", "Start");
							                	Intent myIntent = new Intent(mContext, PrerollActivity.class);
							        			myIntent.putExtra("url", Clip.getLink_video_android());
							        			v.getContext().startActivity(myIntent);	
				              			 
			        		 }			         
				  		});			    		
			}
			// Slot 2 loads into in3, tagged for play, with cond3 tagged for sharing.
			if(conto==2){
				HomeItemVO Clip3= lista2.get(i);
	
				imageLoader.DisplayImage(Clip3.getImmagine_lancio_big(), in3);
	
				data3.setText(Clip3.getData());
				titolo3.setText(Clip3.getTitolo_lancio());
				
				 cond3.setTag(i);//metto un tag con la posizione all'interno dell'arraylist per comodita
				        	  cond3.setOnClickListener(new View.OnClickListener() {
		 					       public void onClick(View v) {
		 					        	int q = Integer.parseInt(v.getTag().toString());
		 					            HomeItemVO Clip=lista2.get(q);
		 					               Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		 					               sharingIntent.setType("text/plain");
		 					               String shareBody ="TG5 HD: " + Clip.getTitolo_lancio();
		 					               sharingIntent.putExtra(Intent.EXTRA_SUBJECT,shareBody);
		 					               sharingIntent.putExtra(Intent.EXTRA_TEXT,"http://www.video.mediaset.it/video/tg5/android/"+Clip.getIdvideo()+"/index.html");
		 					               v.getContext().startActivity(Intent.createChooser(sharingIntent, "Condivisione"));
		               					}
		              				});
				         					
				 in3.setTag(i);
				       in3.setOnClickListener(new View.OnClickListener() {
				           public void onClick(View v) {
				               int q = Integer.parseInt(v.getTag().toString());
									HomeItemVO Clip=lista2.get(q);
								 	 AppAnalytics.sendView(mContext, "Home", "video", Clip.getTitolo_lancio());
									 AppAnalytics.sendEvent(mContext, "Video", "Start");
				                	Intent myIntent = new Intent(mContext, PrerollActivity.class);
				        			myIntent.putExtra("url", Clip.getLink_video_android());
				        			v.getContext().startActivity(myIntent);	
			        		 }			         
				  		});
			}
			// Slot 3 uses quarta for play and cond4 for sharing, both tagged with index i.
			if(conto==3){
				HomeItemVO Clip4= lista2.get(i);
	
				imageLoader.DisplayImage(Clip4.getImmagine_lancio_big(), quarta);
	
				data4.setText(Clip4.getData());
				titolo4.setText(Clip4.getTitolo_lancio());
				
				 quarta.setTag(i);
				       quarta.setOnClickListener(new View.OnClickListener() {
				           public void onClick(View v) {
				               int q = Integer.parseInt(v.getTag().toString());
				               HomeItemVO Clip=lista2.get(q);
							 	 AppAnalytics.sendView(mContext, "Home", "video", Clip.getTitolo_lancio());
								 AppAnalytics.sendEvent(mContext, "Video", "Start");
			                	Intent myIntent = new Intent(mContext, PrerollActivity.class);
			        			myIntent.putExtra("url", Clip.getLink_video_android());
			        			v.getContext().startActivity(myIntent);	
			        		 }			         
				  		});
							         					 
				 cond4.setTag(i);//metto un tag con la posizione all'interno dell'arraylist per comodita
				         				 cond4.setOnClickListener(new View.OnClickListener() {
				        					       public void onClick(View v) {
				        					        	int q = Integer.parseInt(v.getTag().toString());
				        					            HomeItemVO Clip=lista2.get(q);
				        					               Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				        					               sharingIntent.setType("text/plain");
				        					               String shareBody ="TG5 HD: " + Clip.getTitolo_lancio();
				        					               sharingIntent.putExtra(Intent.EXTRA_SUBJECT,shareBody);
				        					               sharingIntent.putExtra(Intent.EXTRA_TEXT,"http://www.video.mediaset.it/video/tg5/android/"+Clip.getIdvideo()+"/index.html");
				        					               v.getContext().startActivity(Intent.createChooser(sharingIntent, "Condivisione"));
				 					           }
				 					       });
			}
			// Slot 4 uses quinta for play and cond4prime for sharing.
			if(conto==4){
				HomeItemVO Clip5= lista2.get(i);
	
				imageLoader.DisplayImage(Clip5.getImmagine_lancio_big(), quinta);
				data5.setText(Clip5.getData());
				titolo5.setText(Clip5.getTitolo_lancio());
				
				 quinta.setTag(i);
				       quinta.setOnClickListener(new View.OnClickListener() {
				           public void onClick(View v) {
				               int q = Integer.parseInt(v.getTag().toString());
									HomeItemVO Clip=lista2.get(q);
								 	AppAnalytics.sendView(mContext, "Home", "video", Clip.getTitolo_lancio());
									AppAnalytics.sendEvent(mContext, "Video", "Start");
			                	Intent myIntent = new Intent(mContext, PrerollActivity.class);
			        			myIntent.putExtra("url", Clip.getLink_video_android());
			        			v.getContext().startActivity(myIntent);	
			        		 }			         
				  		});
							         				
				 cond4prime.setTag(i);
				         		 cond4prime.setOnClickListener(new View.OnClickListener() {
				        					       public void onClick(View v) {
				        					        	int q = Integer.parseInt(v.getTag().toString());
				        					            HomeItemVO Clip=lista2.get(q);
				        					               Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				        					               sharingIntent.setType("text/plain");
				        					               String shareBody ="TG5 HD: " + Clip.getTitolo_lancio();
				        					               sharingIntent.putExtra(Intent.EXTRA_SUBJECT,shareBody);
				        					               sharingIntent.putExtra(Intent.EXTRA_TEXT,"http://www.video.mediaset.it/video/tg5/android/"+Clip.getIdvideo()+"/index.html");
				        					               v.getContext().startActivity(Intent.createChooser(sharingIntent, "Condivisione"));
				 					           }
				 					       });
			}
			// Slot 5 uses the image named seconda, with cond5 for sharing.
			if(conto==5){
				HomeItemVO Clip6= lista2.get(i);
	
				imageLoader.DisplayImage(Clip6.getImmagine_lancio_big(), seconda);
				data6.setText(Clip6.getData());
				titolo6.setText(Clip6.getTitolo_lancio());
				
				 seconda.setTag(i);//metto un tag con la posizione all'interno dell'arraylist per comodita
				     seconda.setOnClickListener(new View.OnClickListener() {
				           public void onClick(View v) {
				               int q = Integer.parseInt(v.getTag().toString());
								HomeItemVO Clip=lista2.get(q);
								 	AppAnalytics.sendView(mContext, "Home", "video", Clip.getTitolo_lancio());
								 	AppAnalytics.sendEvent(mContext, "Video", "Start");
        		                	Intent myIntent = new Intent(mContext, PrerollActivity.class);
        		        			myIntent.putExtra("url", Clip.getLink_video_android());
        		        			v.getContext().startActivity(myIntent);	
				              			 
			        		 }			         
				  		});
								
								 cond5.setTag(i);//metto un tag con la posizione all'interno dell'arraylist per comodita
								             	 cond5.setOnClickListener(new View.OnClickListener() {
									 					       public void onClick(View v) {
									 					        	int q = Integer.parseInt(v.getTag().toString());
									 					            HomeItemVO Clip=lista2.get(q);
									 					               Intent sharingIntent = new Intent(Intent.ACTION_SEND);
									 					               sharingIntent.setType("text/plain");
									 					               String shareBody ="TG5 HD: " + Clip.getTitolo_lancio();
									 					               sharingIntent.putExtra(Intent.EXTRA_SUBJECT,shareBody);
									 					               sharingIntent.putExtra(Intent.EXTRA_TEXT,"http://www.video.mediaset.it/video/tg5/android/"+Clip.getIdvideo()+"/index.html");
									 					               v.getContext().startActivity(Intent.createChooser(sharingIntent, "Condivisione"));
									 					           }
									 					       });
			}
			// Slot 6 uses the image named terza, with cond6 for sharing.
			if(conto==6){
				HomeItemVO Clip7= lista2.get(i);
	
				imageLoader.DisplayImage(Clip7.getImmagine_lancio_big(), terza);
				data7.setText(Clip7.getData());
				titolo7.setText(Clip7.getTitolo_lancio());
				
				 terza.setTag(i);//metto un tag con la posizione all'interno dell'arraylist per comodita
				 terza.setOnClickListener(new View.OnClickListener() {
				           public void onClick(View v) {
				              int q = Integer.parseInt(v.getTag().toString());
									HomeItemVO Clip=lista2.get(q);
								 	AppAnalytics.sendView(mContext, "Home", "video", Clip.getTitolo_lancio());
								 	AppAnalytics.sendEvent(mContext, "Video", "Start");
			                	Intent myIntent = new Intent(mContext, PrerollActivity.class);
			        			myIntent.putExtra("url", Clip.getLink_video_android());
			        			v.getContext().startActivity(myIntent);	
			        		 }			         
				  		});		
				
				
				 cond6.setTag(i);//metto un tag con la posizione all'interno dell'arraylist per comodita
				              				    cond6.setOnClickListener(new View.OnClickListener() {
				  					       public void onClick(View v) {
				  					        	int q = Integer.parseInt(v.getTag().toString());
				  					            HomeItemVO Clip=lista2.get(q);
				  					               Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				  					               sharingIntent.setType("text/plain");
				  					               String shareBody ="TG5 HD: " + Clip.getTitolo_lancio();
				  					               sharingIntent.putExtra(Intent.EXTRA_SUBJECT,shareBody);
				  					               sharingIntent.putExtra(Intent.EXTRA_TEXT,"http://www.video.mediaset.it/video/tg5/android/"+Clip.getIdvideo()+"/index.html");
				  					               v.getContext().startActivity(Intent.createChooser(sharingIntent, "Condivisione"));
								           }
				 					       });				
			}
			// Slot 7 uses sesta, with cond6prime for sharing.
			if(conto==7){
				HomeItemVO Clip8= lista2.get(i);
	
				imageLoader.DisplayImage(Clip8.getImmagine_lancio_big(), sesta);
				data8.setText(Clip8.getData());
				titolo8.setText(Clip8.getTitolo_lancio());
				
				 sesta.setTag(i);//metto un tag con la posizione all'interno dell'arraylist per comodita
				 sesta.setOnClickListener(new View.OnClickListener() {
				           public void onClick(View v) {
				              int q = Integer.parseInt(v.getTag().toString());
									HomeItemVO Clip=lista2.get(q);
								 	 AppAnalytics.sendView(mContext, "Home", "video", Clip.getTitolo_lancio());
									 AppAnalytics.sendEvent(mContext, "Video", "Start");
			                	Intent myIntent = new Intent(mContext, PrerollActivity.class);
			        			myIntent.putExtra("url", Clip.getLink_video_android());
			        			v.getContext().startActivity(myIntent);	
				              
			        		 }			         
				  		});
				
				
				cond6prime.setTag(i);//metto un tag con la posizione all'interno dell'arraylist per comodita
		              	cond6prime.setOnClickListener(new View.OnClickListener() {
		  					       public void onClick(View v) {
		  					        	int q = Integer.parseInt(v.getTag().toString());
		  					            HomeItemVO Clip=lista2.get(q);
		  					               Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		  					               sharingIntent.setType("text/plain");
		  					               String shareBody ="TG5 HD: " + Clip.getTitolo_lancio();
		  					               sharingIntent.putExtra(Intent.EXTRA_SUBJECT,shareBody);
		  					               sharingIntent.putExtra(Intent.EXTRA_TEXT,"http://www.video.mediaset.it/video/tg5/android/"+Clip.getIdvideo()+"/index.html");
		  					               v.getContext().startActivity(Intent.createChooser(sharingIntent, "Condivisione"));
				           				}
 					       });
			
			}
			// Slot 8, the last of the row, uses settima, with cond7 for sharing.
			if(conto==8){
				HomeItemVO Clip9= lista2.get(i);
	
				imageLoader.DisplayImage(Clip9.getImmagine_lancio_big(), settima);
				data9.setText(Clip9.getData());
				titolo9.setText(Clip9.getTitolo_lancio());
				
				 settima.setTag(i);//metto un tag con la posizione all'interno dell'arraylist per comodita
				 settima.setOnClickListener(new View.OnClickListener() {
				           public void onClick(View v) {
				              int q = Integer.parseInt(v.getTag().toString());
									HomeItemVO Clip=lista2.get(q);
								 	 AppAnalytics.sendView(mContext, "Home", "video", Clip.getTitolo_lancio());
									 AppAnalytics.sendEvent(mContext, "Video", "Start");
			                	Intent myIntent = new Intent(mContext, PrerollActivity.class);
			        			myIntent.putExtra("url", Clip.getLink_video_android());
			        			v.getContext().startActivity(myIntent);	
			        		 }			         
				  		});
				
				
				cond7.setTag(i);//metto un tag con la posizione all'interno dell'arraylist per comodita
		              	cond7.setOnClickListener(new View.OnClickListener() {
		  					       public void onClick(View v) {
		  					        	int q = Integer.parseInt(v.getTag().toString());
		  					            HomeItemVO Clip=lista2.get(q);
		  					               Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		  					               sharingIntent.setType("text/plain");
		  					               String shareBody ="TG5 HD: " + Clip.getTitolo_lancio();
		  					               sharingIntent.putExtra(Intent.EXTRA_SUBJECT,shareBody);
		  					               sharingIntent.putExtra(Intent.EXTRA_TEXT,"http://www.video.mediaset.it/video/tg5/android/"+Clip.getIdvideo()+"/index.html");
		  					               v.getContext().startActivity(Intent.createChooser(sharingIntent, "Condivisione"));
				           				}
 					       });
			
			}
			// The counter advances only inside the size guard, so it stays equal to i minus the
			// row's first index for every bound item.
			conto++;
			   	 
			}
			}    
		}
		// Returns the freshly inflated row for positions 0 to 3, or the untouched convertView for
		// any other position.
		return vi;
	}
}
