/*
 * Loads a list of polls from the URL given in the fragment argument "index", shows one page per
 * poll in a ViewPager with a circle indicator, and sends votes over Volley. The activity only
 * calls through to its base class; the work is in the nested fragment. onCreateView shows a
 * progress dialog and starts a first fetch, whose success calls initView. initView builds
 * placeholder pages, sets the pager adapter and sends a second request that parses the polls,
 * appends their pages, wires page 0 and installs the page-change listener. All per-page widgets
 * live in parallel lists that share one index.
 */
package it.mediaset.activity;

import android.app.ActionBar;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.dotandmedia.android.sdk.ActivityListener;
import com.dotandmedia.android.sdk.AdEvent;
import com.dotandmedia.android.sdk.AdListener;
import com.dotandmedia.android.sdk.AdView;
import com.dotandmedia.android.sdk.RequestListener;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import it.froggy.tg5.models.SondaggioItemVO;
import it.froggy.tg5.network.JsonRequestUsingUTF8;
import it.mediaset.CirclePageIndicator.CirclePageIndicator;
import it.mediaset.adapter.AdapterSondaggi;
import it.mediaset.tg5.TG5App;
import it.mediaset.tg5hd.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class SondaggiActivity extends BaseActivity {
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
	public static class FragmentSondaggi extends Fragment {
		/**
		 * Created and shown in onCreateView; dismissed on either request failure, at the end of a
		 * successful poll parse, and in onDestroyView.
		 */
		ProgressDialog progress;
		CirclePageIndicator mIndicator;
		ViewPager mViewPager;
		/**
		 * Replaced every time a page is set up, so the vote handlers always read listCheck from
		 * the adapter built for the most recently set up page.
		 */
		AdapterSondaggi adapter =null;
		/**
		 * Parallel lists with the same index: the page view, then its date, question and
		 * max-answers texts, its vote button and its answer list.
		 */
		List<View> views = new ArrayList<View>();
		List<TextView> viewstext = new ArrayList<TextView>();
		List<TextView> viewstext2 = new ArrayList<TextView>();
		List<TextView> viewstext3 = new ArrayList<TextView>();
		List<Button> viewsbutton = new ArrayList<Button>();
		ArrayList<String> voteID= new ArrayList<String>();
		Integer posSondaggio =null;
		List<ListView> viewslist =  new ArrayList<ListView>();
		/**
		 * Polls in response order, only ever appended to. The pager count and every handler index
		 * it by page position.
		 */
		final ArrayList<SondaggioItemVO> listaSondaggi = new ArrayList<SondaggioItemVO>();
		/**
		 * Number of placeholder pages, each with an ad view, that initView builds before any poll
		 * arrives.
		 */
		int count = 4;
		
		@Override
		public void onCreate(Bundle savedInstanceState) {
		  super.onCreate(savedInstanceState);
		  // Without this the fragment's onCreateOptionsMenu would not be called.
		  setHasOptionsMenu(true);
		}
		@Override
		public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		// Inflates the shared menu, then shows the live item and hides the video-upload item for
		// this screen.
		inflater.inflate(R.menu.menu, menu);
		MenuItem someMenuItem = menu.findItem(R.id.invia_video);
		menu.findItem(R.id.action_live).setVisible(true);
		someMenuItem.setVisible(false);
		}
		@Override
		public void onDestroyView() {
			super.onDestroyView();
			// progress is always created in onCreateView, so it exists by the time the view is
			// destroyed. Dismissing it here keeps the dialog from outliving the view.
			progress.dismiss();
		}
		@Override
		public void onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);

		menu.findItem(R.id.invia_video);

		}
		/**
		 * pollID and voteID go into the query string as they are. voteID may already hold several
		 * choices joined by "&voteID=", so the URL carries the parameter once per choice. position
		 * selects both the answer list in viewslist and the poll in listaSondaggi. The request
		 * goes through the app's shared Volley queue.
		 */
		final void addPreference(String pollID, String voteID, final int position){
			TelephonyManager tManager = (TelephonyManager)getActivity().getSystemService(Context.TELEPHONY_SERVICE); 
		
			// getDeviceId requires the READ_PHONE_STATE permission on Android. Its value is sent
			// as the uid parameter.
			String uuid = tManager.getDeviceId();
			String votingUrl = TG5App.getInstance().polls_url+"mobtgcomsondaggioAddPreference.jsp?pollID="+pollID+"&voteID="+voteID+"&uid="+uuid+"&OF=json";

			RequestQueue queue = TG5App.getInstance().getRequestQueue();
			// A null body makes this Volley request a GET.
			JsonObjectRequest req = new JsonObjectRequest(votingUrl, null,
			  new Response.Listener<JSONObject>() {
			      @Override
			      public void onResponse(JSONObject response) {
			
					try {
					JSONObject msg = response.getJSONObject("message");
					String outcode =msg.getString("outcode");
					// Only a "PROCESSING" outcode, in any letter case, has an effect. It replaces
					// the page's row click handler so that any later tap opens the results. Any
					// other outcode leaves the page unchanged, and a missing key is caught and
					// only printed.
					if(outcode.equalsIgnoreCase("PROCESSING")){
					viewslist.get(position).setOnItemClickListener(new OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
					     int position_, long id) {
					
					SondaggioItemVO poll = listaSondaggi.get(position);	
					Toast.makeText(getActivity().getApplicationContext(), "Non'è possibile votare perchè il sondaggio è terminato. Guarda i risultati.", Toast.LENGTH_LONG).show();
					Intent in = new Intent(getActivity(), RisultatiSondaggiActivity.class);
					in.putExtra("id", poll.getId());
					in.putExtra("data",poll.getData());
					in.putExtra("domanda",poll.getDomanda());
					// Joins the answer texts, each one prefixed with '#'. For example, answers "A"
					// and "B" become "#A#B". Unreadable rows are skipped.
					String list = "";
					for(int i=0; i<poll.getLista_risposte().length(); i++){
					 JSONObject row;
					try {
					 row = poll.getLista_risposte().getJSONObject(i);
					 String risposta = row.getString("risposta");
					 list+= "#"+risposta;
					} catch (JSONException e) {
					e.printStackTrace();
					}
					}
					in.putExtra("risposta",list);
					startActivity(in);
					}
					});
					}
					}
					catch (JSONException e) {
						e.printStackTrace();
					}
					
					
			}
			},
			      new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// Uses the application context because the fragment may already have been
						// detached when the error arrives.
						Toast.makeText(TG5App.getInstance(), "Voto non registrato, riprova.", Toast.LENGTH_LONG).show();

					}
			});

			queue.add(req);
			}
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			View rootView = inflater.inflate(R.layout.fragment_sondaggi,
					container, false);
			ActionBar ab = getActivity().getActionBar();
			// The title comes from the "label" argument, wrapped in a font tag that Html.fromHtml
			// turns into coloured text.
			ab.setTitle(Html.fromHtml("<font color=\"#032950\">"
			+ getArguments().getString("label") + "</font>"));
			ab.setDisplayUseLogoEnabled(true);
			ab.setDisplayShowCustomEnabled(true);
			ab.setDisplayShowTitleEnabled(true);
			 mViewPager = (ViewPager) rootView.findViewById(R.id.vp);
			 mIndicator = (CirclePageIndicator) rootView.findViewById(R.id.indicator);
			 progress = new ProgressDialog(this.getActivity());
			 progress.setMessage("Caricamento in corso.");
			 progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			 progress.show();
			 // All three callbacks are empty. The listener that actually reacts to page changes is
			 // set on mViewPager in initView.
			 mIndicator.setOnPageChangeListener(new OnPageChangeListener() {
					
					@Override
					public void onPageSelected(int position) {
						
					
					}
					
					@Override
					public void onPageScrolled(int position, float positionOffset,
					    int positionOffsetPixels) {}

					@Override
					public void onPageScrollStateChanged(int state) {


					}
					});		 
			 AsyncHttpClient client = new AsyncHttpClient();
			 // The body of this answer is never read. Success only triggers initView, which
			 // fetches the same URL again.
			 client.get(getArguments().getString("index"),new JsonHttpResponseHandler() {
			 		
				 	 @Override
				      public void onSuccess(JSONObject response) {
						// The screen was left before the answer came.
						if (getActivity() != null)
							initView();
				      }
				      @Override
				      public void onFailure(int statusCode, Throwable error,
				          String content) {
				       progress.dismiss();
				      }
				});

			return rootView;
		}
		/**
		 * Always votes on poll 0 and on page 0. The indices of the checked answers are joined with
		 * "&voteID=". For example, checks at 0 and 2 give "0&voteID=2".
		 */
		View.OnClickListener firstPollVoteHandler = new View.OnClickListener() {
			public void onClick(View v) {
				String _v= "";
				SondaggioItemVO item= listaSondaggi.get(0);
				ArrayList<Integer> checkList = new ArrayList<Integer>();
				ArrayList<Boolean> list =  adapter.listCheck;
				 for(int pos=0;pos<list.size();pos++)
			     {
			         if(list.get(pos))
			         {  _v = _v+(checkList.isEmpty() ? "" : "&voteID=")+String.valueOf(pos);
			         checkList.add(pos);
			         }
			      
			     }
				 // Blocks sending when nothing is checked or when more answers are checked than
				 // the poll's max_risposte allows.
				 if(checkList.size()==0){
					 Toast.makeText(getActivity(), "Seleziona una opzione per votare.", Toast.LENGTH_LONG).show();
				 }else{ if(checkList.size()> Integer.valueOf(item.getMax_risposte())){
					 Toast.makeText(getActivity(), "Puoi esprimere al massimo "+item.getMax_risposte()+" preferenze", Toast.LENGTH_LONG).show();
				 }else{
					 
					addPreference(item.getId(),_v,0);
					
				 }
				 }
				
				
				}
			};
			View.OnClickListener pollVoteHandler = new View.OnClickListener() {
				public void onClick(View v) {
			
				String _v ="";
				// The poll index is the Integer tag that onPageSelected puts on the page's button.
				SondaggioItemVO poll = listaSondaggi.get(Integer.valueOf(v.getTag().toString()));
				 ArrayList<Integer> checkList = new ArrayList<Integer>();
					ArrayList<Boolean> list =  adapter.listCheck;
					 for(int pos=0;pos<list.size();pos++)
				      {
				         if(list.get(pos))
				         {  _v = _v+(checkList.isEmpty() ? "" : "&voteID=")+String.valueOf(pos);
				         checkList.add(pos);
				         }
				      
				      }
				
							if(checkList.size()==0){
								 Toast.makeText(getActivity(), "Seleziona una opzione per votare.", Toast.LENGTH_LONG).show();
							 }else{ if(checkList.size()> Integer.valueOf(poll.getMax_risposte())){
								 Toast.makeText(getActivity(), "Puoi esprimere al massimo "+poll.getMax_risposte()+" preferenze", Toast.LENGTH_LONG).show();
							 }else{
								 
								addPreference(poll.getId(),_v,Integer.valueOf(v.getTag().toString()));
								
							 }
							 }
				
				}
			
			};
					/**
					 * Needs an attached activity, because it inflates layouts through
					 * getActivity(); both callers check this first. The pager adapter is set at
					 * the end of this method, synchronously.
					 */
					final void initView() {


						// count placeholder pages, then one request whose answer appends the polls
						for (int i = 0; i < count; i++) {
							
							// Placeholder page, inflated with no parent because the pager adds it
							// itself in instantiateItem.
							View tab =getActivity().getLayoutInflater().inflate(R.layout.page_sondaggio,
								null);
							
							TextView data = (TextView) tab
									.findViewById(R.id.data);
							TextView domanda = (TextView) tab
									.findViewById(R.id.domanda);
							TextView maxrisposte = (TextView) tab
									.findViewById(R.id.max_risposte);	
							Button buttonVota = (Button)tab.findViewById(R.id.button1);
							
							
							   
							ListView list = (ListView)tab
									.findViewById(R.id.listView1);
							AdView adserverView = (AdView) tab.findViewById(R.id.adv);
							adserverView.setAdParams(TG5App.getInstance().adv_cid, TG5App.getInstance().adv_mpo, "YOUR_AD_SECTION_ID");
							adserverView.setLogLevel(AdView.LogLevel.Debug);
							AdListener listener = new AdListener() {

								public void onEvent(AdEvent event) {
								}
								};
								 adserverView.setAdListener(listener);
								 adserverView.setRequestListener(new RequestListener() {
								     public Boolean onInitRequest() {
								        // Returns true for every ad request.
								        return true;
								     }
								     public void onRequestSuccess() {
								     }
								    });
								 adserverView.setActivityListener(new ActivityListener() {
								     public void onClickThru(String str){
								         try {
								             // Opens the ad's click-through URL with any app that
								             // handles ACTION_VIEW.
								             Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(str));
								             startActivity(i);
								         } catch (Exception e) {
								             //Could not open the mobile browser
								         }
								     }
								});

								adserverView.update();
							// Placeholders take indices 0 to count-1 in every parallel list. The
							// poll pages appended later start at index count.
							viewstext.add(data);
							viewstext2.add(domanda);
							viewslist.add(list);
							viewstext3.add(maxrisposte);
							viewsbutton.add(buttonVota);
							views.add(tab);
						}
						  RequestQueue mQueue = TG5App.getInstance().getRequestQueue();
						  // Same "index" URL as the first fetch, read with the UTF-8 request
						  // class.
						  JsonRequestUsingUTF8 jsonObjRequest = new JsonRequestUsingUTF8(
							    Request.Method.GET, getArguments().getString("index"), null,
						            new Response.Listener<JSONObject>() {
						                @Override
						                public void onResponse(JSONObject response) {
						                	// The screen was left before the answer came.
						                	if (getActivity() == null)
						                		return;
						                	
						                	try {
												
										        // Every field is required. A missing key throws
										        // JSONException, which ends the loop; the polls
										        // parsed so far are kept and setup still continues
										        // below.
										        for (int i = 0; i < response.getJSONArray("list").length(); i++) {
										            JSONObject c = response.getJSONArray("list").getJSONObject(i);

										        	SondaggioItemVO h = new SondaggioItemVO();
										        
										        	h.setTitolo_lancio(c.getString("titolo_lancio"));
										        	h.setId(c.getString("id"));
										        	h.setDescrizione_lancio(c.getString("descrizione_lancio"));
										        	h.setData(c.getJSONObject("dettaglio").getString("data"));
										        	h.setLista_risposte(c.getJSONObject("dettaglio").getJSONArray("lista_risposte"));
										        	h.setDomanda(c.getJSONObject("dettaglio").getString("domanda"));

										        	h.setAttivo(c.getJSONObject("dettaglio").getString("attivo"));
										        	h.setMax_risposte(c.getJSONObject("dettaglio").getString("max_risposte"));
										            listaSondaggi.add(h);

										        	   
										        	
										        }
												} catch (JSONException e) {
										            e.printStackTrace();
										        }
						                	
						            		// Appends one more page per parsed poll, after the
						            		// placeholders, with the Oswald font set on its texts.
						            		for (int i = 0; i < listaSondaggi.size(); i++) {
						            			
						            			View tab =getActivity().getLayoutInflater().inflate(R.layout.page_sondaggio,
						            				null);
						            			
						            			TextView data = (TextView) tab
						            					.findViewById(R.id.data);
						            			TextView domanda = (TextView) tab
						            					.findViewById(R.id.domanda);	
						            			TextView maxrisposte = (TextView) tab
						            					.findViewById(R.id.max_risposte);
						            			Button buttonVota = (Button)tab.findViewById(R.id.button1);
						            			Typeface myTypeface = Typeface.createFromAsset(getActivity().getAssets(),
						            					"fonts/Oswald-Regular.ttf");
					            				data.setTypeface(myTypeface);
					            				domanda.setTypeface(myTypeface);
					            				maxrisposte.setTypeface(myTypeface);
						            			ListView list2 = (ListView)tab
						            					.findViewById(R.id.listView1);
						            			viewstext.add(data);
						            			viewstext2.add(domanda);
						            			viewstext3.add(maxrisposte);
						            			viewsbutton.add(buttonVota);
						            			viewslist.add(list2);
						            			views.add(tab);
				            				
						            			
						            		}
						            		// Page 0 is set up directly here. The page-change
						            		// listener below sets up each other page when it is
						            		// selected.
						            		if(listaSondaggi.size() > 0) {
						        				SondaggioItemVO h =  listaSondaggi.get(0);
						                	
												viewstext.get(0).setText(h.getData());
												viewstext2.get(0).setText(Html.fromHtml(h.getDomanda()));
												
												viewsbutton.get(0).setOnClickListener(firstPollVoteHandler);
												 // INVISIBLE hides the button but keeps its space in
												 // the layout. Any other value of attivo leaves the
												 // button shown.
												 if(h.getAttivo().equalsIgnoreCase("false")) {
														viewsbutton.get(0).setVisibility(View.INVISIBLE);
													
														}
												
													
												// With more than one allowed answer, votes go
												// through the button, and a row tap shows the
												// closed-poll toast and opens the results. With a
												// single answer, the button is removed and a row tap
												// votes immediately.
												if(Integer.valueOf(h.getMax_risposte())>1){
												
														viewstext3.get(0).setText("Puoi esprimere massimo "+h.getMax_risposte()+" preferenze");
														 viewslist.get(0).setOnItemClickListener(new OnItemClickListener() {
														        @Override
														        public void onItemClick(AdapterView<?> parent, View view,
														            int position, long id) {
														        
														        	Toast.makeText(getActivity().getApplicationContext(),"Non'è possibile votare perchè il sondaggio è terminato. Guarda i risultati.", Toast.LENGTH_LONG).show();
														        	SondaggioItemVO poll = listaSondaggi.get(0);
														        	Intent in = new Intent(getActivity(), RisultatiSondaggiActivity.class);
																	in.putExtra("id", poll.getId());
																	in.putExtra("data",poll.getData());
																	in.putExtra("domanda",poll.getDomanda());
																	String list = "";
																	for(int i=0; i<poll.getLista_risposte().length(); i++){
																	 JSONObject row;
																	try {
																		 row = poll.getLista_risposte().getJSONObject(i);
																		 String risposta = row.getString("risposta");
																		 list+= "#"+risposta;
																		} catch (JSONException e) {
																		e.printStackTrace();
																	}
																	}
																	in.putExtra("risposta",list);
																	startActivity(in);
														        }
											        });
													}else{
														
														viewsbutton.get(0).setVisibility(View.GONE);
													
														 viewslist.get(0).setOnItemClickListener(new OnItemClickListener() {
														        @Override
														        public void onItemClick(AdapterView<?> parent, View view,
														            int position, long id) {
														        	SondaggioItemVO poll = listaSondaggi.get(0);
														        	 JSONObject row;
																	try {
																		 // getJSONObject throws for a row index outside the
																		 // answer array. That skips addPreference, so only
																		 // indices present in lista_risposte are sent.
																		 row = poll.getLista_risposte().getJSONObject(position);
																	
																		 addPreference(poll.getId(), String.valueOf(position),0);
																	} catch (JSONException e) {
																		e.printStackTrace();
																	}
														        }
														    });
													}
							
							
										
												Typeface myTypeface = Typeface.createFromAsset(getActivity().getAssets(),
														"fonts/Oswald-Regular.ttf");
													viewstext.get(0).setTypeface(myTypeface);
													viewstext2.get(0).setTypeface(myTypeface);
													viewstext3.get(0).setTypeface(myTypeface);
											 // The last argument tells the adapter which poll in
											 // listaSondaggi to show.
											 adapter = new AdapterSondaggi(getActivity(),
													 listaSondaggi,getActivity().getApplicationContext(),0);
											 viewslist.get(0).setAdapter(adapter);
												}else{

													Toast.makeText(getActivity(), "Al momento non sono presenti sondaggi.", Toast.LENGTH_SHORT).show();
													
												}
								// initView has already set the adapter, because Volley delivers
								// this callback on the main thread after initView returned. The
								// notify makes the pager re-read getCount, which is now
								// listaSondaggi.size().
								mViewPager.getAdapter().notifyDataSetChanged();
								// Binds the indicator and starts on the page given by the
								// "position" argument.
								mIndicator.setViewPager(mViewPager, getArguments().getInt(
										"position"));	
								
								mViewPager.setOnPageChangeListener(new OnPageChangeListener() {
									
									@Override
									public void onPageSelected(final int position) {
										// Rebuilds the selected page's texts, adapter and handlers
										// on every selection, and repeats the setup done for page
										// 0 above.
										voteID.clear();	
										SondaggioItemVO item = listaSondaggi.get(position);
										viewstext.get(position).setText(item.getData());
										viewstext2.get(position).setText(Html.fromHtml(item.getDomanda()));
							
									
										Typeface myTypeface = Typeface.createFromAsset(getActivity().getAssets(),
												"fonts/Oswald-Regular.ttf");
										viewstext.get(position).setTypeface(myTypeface);
										viewstext2.get(position).setTypeface(myTypeface);
										viewstext3.get(position).setTypeface(myTypeface);
										 adapter = new AdapterSondaggi(getActivity(),
												listaSondaggi,getActivity().getApplicationContext(),position);
										viewslist.get(position).setAdapter(adapter);
										mIndicator.setCurrentItem(position);
										viewsbutton.get(position).setOnClickListener(pollVoteHandler);
										// pollVoteHandler reads this tag back to find the poll.
										viewsbutton.get(position).setTag(position);
										 if(item.getAttivo().equalsIgnoreCase("false")) {
												viewsbutton.get(position).setVisibility(View.INVISIBLE);
											
												}
										if(Integer.valueOf(item.getMax_risposte())>1){
											
											viewstext3.get(position).setText("Puoi esprimere massimo "+item.getMax_risposte()+" preferenze");
											
											 viewslist.get(position).setOnItemClickListener(new OnItemClickListener() {
											        @Override
											        public void onItemClick(AdapterView<?> parent, View view,
											            int position_, long id) {
											        	// position is the page, and through it the poll.
											        	// position_ is only the tapped row, so it is not
											        	// used here.
											        	SondaggioItemVO poll = listaSondaggi.get(position);
											        	Toast.makeText(getActivity().getApplicationContext(),"Non'è possibile votare perchè il sondaggio è terminato. Guarda i risultati.", Toast.LENGTH_LONG).show();
											        	Intent in = new Intent(getActivity(), RisultatiSondaggiActivity.class);
														in.putExtra("id", poll.getId());
														in.putExtra("data",poll.getData());
														in.putExtra("domanda",poll.getDomanda());
														String list = "";
														for(int i=0; i<poll.getLista_risposte().length(); i++){
														 JSONObject row;
														try {
															 row = poll.getLista_risposte().getJSONObject(i);
															 String risposta = row.getString("risposta");
															 list+= "#"+risposta;
															} catch (JSONException e) {
															e.printStackTrace();
														}
														}
														in.putExtra("risposta",list);
														startActivity(in);
											        }
										        });
										}else{
											viewsbutton.get(position).setVisibility(View.GONE);
											
											 viewslist.get(position).setOnItemClickListener(new OnItemClickListener() {
											        @Override
											        public void onItemClick(AdapterView<?> parent, View view,
											            int position_, long id) {
											        	SondaggioItemVO poll = listaSondaggi.get(position);
											        	 JSONObject row;
														try {
															 row = poll.getLista_risposte().getJSONObject(position_);
														
															 // position_ is the tapped answer row, sent as the
															 // vote. position is the page, used to find the list
															 // to update if the outcode is PROCESSING.
															 addPreference(poll.getId(), String.valueOf(position_),position);
														} catch (JSONException e) {
															e.printStackTrace();
														}
											        }
											    });
										}
									}


									@Override
									public void onPageScrolled(int arg0, float arg1, int arg2) {
									
										
									}

									@Override
									public void onPageScrollStateChanged(int arg0) {
									
										
									}
												});
								          
								// Reached even after a JSON error, because that error is caught
								// above.
								progress.dismiss();
								
						                }
						            }, new Response.ErrorListener() {
						                @Override
						                public void onErrorResponse(VolleyError error) {
										// Only the dialog is dismissed; no message is shown when
										// the poll request fails.
										progress.dismiss();
						                }
						            });

						   mQueue.add(jsonObjRequest);
		            

			// The page count follows listaSondaggi, but the page views come from views, where the
			// placeholders come first. For example, with 2 polls and count 4, views has 6 entries
			// and the pager shows views[0] and views[1].
			mViewPager.setAdapter(new PagerAdapter() {
				
				@Override
				public boolean isViewFromObject(View arg0, Object arg1) {

					// Identity is enough here because instantiateItem returns the page view itself
					// as its key.
					return arg0 == arg1;
				}

				@Override
				public int getCount() {
					return listaSondaggi.size();
				}
				@Override
				public void destroyItem(ViewGroup container, int position,
						Object object) {
					container.removeView(views.get(position));

				}

				@Override
				public Object instantiateItem(ViewGroup container, int position) {
					container.addView(views.get(position));

					return views.get(position);
				}
			});
			
			
			}
		
	
		
	}
}
