/*
 * Shows a list of video items as rows of nine tiles each, with an ad banner in every row, for an
 * Android list view. getCount turns the list size into a number of rows. For each row, getView
 * inflates a fresh layout, sets fonts, and hides the trailing tiles the row has no item for. It
 * then sets up and refreshes the banner and fills each tile with an image, date and title. Every
 * tile gets two click handlers: one records analytics and opens PrerollActivity with the item's
 * video link, the other opens a plain-text share chooser. The handlers find their item by an index
 * stored in the view's tag, reading lista again at click time.
 */
package it.mediaset.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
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

import it.froggy.tg5.image.ImageLoader;
import it.froggy.tg5.models.ServiziItemVO;
import it.mediaset.activity.PrerollActivity;
import it.mediaset.tg5.TG5App;
import it.mediaset.tg5hd.R;
import it.shiny.appAnalytics.AppAnalytics;

import java.util.ArrayList;
import java.util.Map;

/**
 * Keeps no per-row state. Each getView call rebuilds a row only from lista and the row position,
 * so the list view may ask for rows in any order and as often as it likes.
 */
public class AdapterServizi extends BaseAdapter{

    /**
     * Used to get the inflater that getView actually uses, as the context for AppAnalytics calls
     * and as the source context of the PrerollActivity intent.
     */
    private Context mContext;
    /**
     * Supplies the asset manager for the fonts and the application context handed to the image
     * loader.
     */
    private Activity activity;
    /**
     * getView inflates through _inflater instead.
     */
    private LayoutInflater inflater=null;
    /**
     * The constructor replaces this empty list with the caller's list object, so items the caller
     * adds or removes show up on the next getView. Nothing in this class calls
     * notifyDataSetChanged.
     */
    private ArrayList<ServiziItemVO> lista = new ArrayList<ServiziItemVO>();
    /**
     * One loader, created per adapter and shared by every row. DisplayImage is given each tile's
     * image address and the ImageView to fill.
     */
    public ImageLoader imageLoader;
    private LayoutInflater _inflater;
    /**
     * Passed unchanged as the second argument of every AppAnalytics.sendView call made when a
     * video tile is clicked.
     */
    private String label;



    /**
     * a and context are used at once to fetch system services, so neither may be null. d must not
     * be null either, since getCount and getView call size on it.
     */
    public AdapterServizi(Activity a, ArrayList<ServiziItemVO> d, Context context, String label) {
        activity = a;
        lista = d;
        mContext = context;
        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        imageLoader=new ImageLoader(activity.getApplicationContext());
        _inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.label=label;

   }

    /**
     * There is always at least one row, even for an empty list, so a row with the banner is always
     * shown. With nine or more items a last, shorter row takes the rest, e.g. 20 items give 3
     * rows, the last with indices 18 and 19.
     */
    public int getCount() {
        //metto a 1 .. devo sapere quante sono le righe che ho in totale
        return lista.size()<9 ? 1 : (lista.size()+8)/9;
    }

    /**
     * Returns the row position boxed as an Integer, not a ServiziItemVO. A caller that wants the
     * items must index lista itself; row p covers indices p*9 to p*9+8.
     */
    public Object getItem(int position) {
        return position;
    }

    /**
     * The id is the row position, the same value getItem returns.
     */
    public long getItemId(int position) {
        return position;
    }

    /**
     * convertView and parent are not used. Every call inflates a new layout, looks up all views,
     * loads fonts and sets up a new banner.
     */
    public View getView(int position, View convertView, ViewGroup parent) {

            View vi = _inflater.inflate(R.layout.list_item_servizi, null);

            // Tile images in slot order 0 to 8 are img1, im1, im2, img4, img5, img2, img3, img6,
            // img7; the variable numbers do not follow slot order. The loop below and the hiding
            // block both depend on this mapping.
            ImageView img1  = (ImageView) vi.findViewById(R.id.ImageButton02);
            ImageView img2  = (ImageView) vi.findViewById(R.id.ImageView01);
            ImageView img3  = (ImageView) vi.findViewById(R.id.imageView4);
            ImageView img4  = (ImageView) vi.findViewById(R.id.ImageButton04);
            ImageView img5  = (ImageView) vi.findViewById(R.id.ImageButton05);
            ImageView img6  = (ImageView) vi.findViewById(R.id.ImageView02);
            ImageView img7  = (ImageView) vi.findViewById(R.id.ImageView03);
            ImageView im1   = (ImageView) vi.findViewById(R.id.imageView2);
            ImageView im2   = (ImageView) vi.findViewById(R.id.imageView3);

            // The share buttons c1 to c9 belong to slots 0 to 8 in order.
            ImageButton c1  = (ImageButton) vi.findViewById(R.id.imageButton1);
            ImageButton c2  = (ImageButton) vi.findViewById(R.id.ImageButton16);
            ImageButton c3  = (ImageButton) vi.findViewById(R.id.ImageButton17);
            ImageButton c4  = (ImageButton) vi.findViewById(R.id.ImageButton10);
            ImageButton c5  = (ImageButton) vi.findViewById(R.id.ImageButton11);
            ImageButton c6  = (ImageButton) vi.findViewById(R.id.ImageButton12);
            ImageButton c7  = (ImageButton) vi.findViewById(R.id.ImageButton13);
            ImageButton c8  = (ImageButton) vi.findViewById(R.id.ImageButton14);
            ImageButton c9  = (ImageButton) vi.findViewById(R.id.ImageButton15);


        // Each dataN and titoloN pair is the date and title of slot N-1. Dates get the light font
        // and titles the regular one.
        TextView data1      = (TextView) vi.findViewById(R.id.textView1);
        TextView titolo1    = (TextView) vi.findViewById(R.id.textView2);
        // Both typefaces are created from asset files on every getView call, once per row build,
        // and shared by the nine date/title pairs of that row.
        Typeface myTypeface_Regular= Typeface.createFromAsset(activity.getAssets(), "fonts/Oswald-Regular.ttf");
        Typeface myTypeface_Light= Typeface.createFromAsset(activity.getAssets(), "fonts/Oswald-Light.ttf");
        data1.setTypeface(myTypeface_Light);
        titolo1.setTypeface(myTypeface_Regular);

        TextView data2      = (TextView) vi.findViewById(R.id.textView3);
        TextView titolo2    = (TextView) vi.findViewById(R.id.textView4);
        data2.setTypeface(myTypeface_Light);
        titolo2.setTypeface(myTypeface_Regular);

        TextView data3      = (TextView) vi.findViewById(R.id.textView5);
        TextView titolo3    = (TextView) vi.findViewById(R.id.TextView01);
        data3.setTypeface(myTypeface_Light);
        titolo3.setTypeface(myTypeface_Regular);

        TextView data4      = (TextView) vi.findViewById(R.id.textView6);
        TextView titolo4    = (TextView) vi.findViewById(R.id.textView7);
        data4.setTypeface(myTypeface_Light);
        titolo4.setTypeface(myTypeface_Regular);

        TextView data5      = (TextView) vi.findViewById(R.id.TextView02);
        TextView titolo5    = (TextView) vi.findViewById(R.id.TextView03);
        data5.setTypeface(myTypeface_Light);
        titolo5.setTypeface(myTypeface_Regular);

        // The title is looked up before the date here, but the pairing is the same: titolo6 and
        // data6 are slot 5.
        TextView titolo6    = (TextView) vi.findViewById(R.id.textView9);
        TextView data6      = (TextView) vi.findViewById(R.id.textView8);
        titolo6.setTypeface(myTypeface_Regular);
        data6.setTypeface(myTypeface_Light);

        TextView titolo7    = (TextView) vi.findViewById(R.id.textView11);
        TextView data7      = (TextView) vi.findViewById(R.id.textView10);
        titolo7.setTypeface(myTypeface_Regular);
        data7.setTypeface(myTypeface_Light);

        TextView titolo8    = (TextView) vi.findViewById(R.id.textView13);
        TextView data8      = (TextView) vi.findViewById(R.id.textView12);
        titolo8.setTypeface(myTypeface_Regular);
        data8.setTypeface(myTypeface_Light);

        TextView titolo9    = (TextView) vi.findViewById(R.id.textView15);
        TextView data9      = (TextView) vi.findViewById(R.id.textView14);
        titolo9.setTypeface(myTypeface_Regular);
        data9.setTypeface(myTypeface_Light);


        // A row with fewer than nine items (the only row of a short list, or the last row) hides
        // those of loop slots 5 to 8 that it has no item for. INVISIBLE keeps their space, unlike
        // GONE, so the first five slots stay where the layout puts them.
        int n = lista.size() - position*9;
        if(n<9) {

            // Slot 8 is hidden outright, because n below 9 leaves at most eight items, at row
            // offsets 0 to 7. Each test n>k shows slot k exactly when the row has an item at
            // offset k. For example, with 20 items row 2 has n = 2, so slots 5 to 8 are hidden;
            // with n = 7, slots 5 and 6 stay visible and 7 and 8 are hidden. Slots 0 to 4 are not
            // changed by this block.
            data9.setVisibility(View.INVISIBLE);
            data6.setVisibility(n>5 ? View.VISIBLE : View.INVISIBLE);
            data7.setVisibility(n>6 ? View.VISIBLE : View.INVISIBLE);
            data8.setVisibility(n>7 ? View.VISIBLE : View.INVISIBLE);
            titolo9.setVisibility(View.INVISIBLE);
            titolo6.setVisibility(n>5 ? View.VISIBLE : View.INVISIBLE);
            titolo7.setVisibility(n>6 ? View.VISIBLE : View.INVISIBLE);
            titolo8.setVisibility(n>7 ? View.VISIBLE : View.INVISIBLE);

            // The images of slots 5, 6, 7 and 8 are img2, img3, img6 and img7, matching the
            // branches c == 5 to c == 8 below.
            img2.setVisibility(n>5 ? View.VISIBLE : View.INVISIBLE);
            img3.setVisibility(n>6 ? View.VISIBLE : View.INVISIBLE);
            img6.setVisibility(n>7 ? View.VISIBLE : View.INVISIBLE);
            img7.setVisibility(View.INVISIBLE);

            // The background views are looked up only here, because a row only ever needs to
            // change their visibility. sfondo1 to sfondo4 follow slots 5 to 8.
            ImageView sfondo1=(ImageView)vi.findViewById(R.id.ImageButton06);
            ImageView sfondo2=(ImageView)vi.findViewById(R.id.ImageButton07);
            ImageView sfondo3=(ImageView)vi.findViewById(R.id.ImageButton08);
            ImageView sfondo4=(ImageView)vi.findViewById(R.id.ImageButton09);

            sfondo1.setVisibility(n>5 ? View.VISIBLE : View.INVISIBLE);
            sfondo2.setVisibility(n>6 ? View.VISIBLE : View.INVISIBLE);
            sfondo3.setVisibility(n>7 ? View.VISIBLE : View.INVISIBLE);
            sfondo4.setVisibility(View.INVISIBLE);


            // The icon views follow slots 5 to 8 in the same way as the backgrounds and are
            // likewise only hidden or shown.
            ImageView icona1 = (ImageView)vi.findViewById(R.id.ImageView08);
            ImageView icona2 = (ImageView)vi.findViewById(R.id.ImageView09);
            ImageView icona3 = (ImageView)vi.findViewById(R.id.ImageView10);
            ImageView icona4 = (ImageView)vi.findViewById(R.id.ImageView11);

            icona1.setVisibility(n>5 ? View.VISIBLE : View.INVISIBLE);
            icona2.setVisibility(n>6 ? View.VISIBLE : View.INVISIBLE);
            icona3.setVisibility(n>7 ? View.VISIBLE : View.INVISIBLE);
            icona4.setVisibility(View.INVISIBLE);

            // The share buttons of the empty slots are hidden too. An empty slot's button has no
            // tag or click handler, because the loop below never reaches that slot.
            c6.setVisibility(n>5 ? View.VISIBLE : View.INVISIBLE);
            c7.setVisibility(n>6 ? View.VISIBLE : View.INVISIBLE);
            c8.setVisibility(n>7 ? View.VISIBLE : View.INVISIBLE);
            c9.setVisibility(View.INVISIBLE);
        }


            //INIZIO BANNER
            AdView adserverView = (AdView) vi.findViewById(R.id.imageView1);

            //settaggio duti

            String adv_channel_id;
            String adv_mpo;
            // Both ad parameters are read from the application singleton on every row build, so a
            // change there affects rows built afterwards, not rows already shown.
            adv_channel_id = TG5App.getInstance().adv_cid;
            adv_mpo        = TG5App.getInstance().adv_mpo;

            // The third argument is a fixed string, the same for every row's banner.
            adserverView.setAdParams(adv_channel_id, adv_mpo, "rti_me_tg5_tandr_all_gs_u");

            // Every banner is created with the SDK's Debug log level.
            adserverView.setLogLevel(AdView.LogLevel.Debug);
            // All void callbacks of this listener are empty. The boolean ones return fixed answers
            // (false for onResize; true for onExpand, onOpen, onClose and onAdSkippedByFreq)
            // whatever the ad does.
            AdListener listener = new AdListener() {
                public void onConfigurationLoaded() {
                }

                public void onLoadError(boolean isVideo) {
                }

                public void onNoAdv() {
                }

                public void onPlayVideo() {
                }

                public void onNotifySoundOn() {
                }

                public void onNotifySoundOff() {
                }

                public void onCreateEvent() {
                }

                // Always false, with no other work.
                public boolean onResize() {
                    return false;
                }

                public boolean onExpand() {
                    return true;
                }

                public boolean onOpen() {
                    return true;
                }

                public boolean onClose() {
                    return true;
                }

                public void handleRequest(String url) {
                }

                public void onAdReLoadedByRefresh() {
                }

                // Always true, with no other work.
                public boolean onAdSkippedByFreq() {
                    return true;
                }

                public void onOrientationProperties() {
                }

            };
            // A new listener object is built and attached for each row, because each row has its
            // own AdView.
            adserverView.setAdListener(listener);
            // Every callback of this request listener is empty, so a failed or received ad changes
            // nothing in the row.
            AdViewDelegate.RequestListener requestListener = new AdViewDelegate.RequestListener() {
                @Override
                public void onFailedToReceiveAd(AdView customAdView, Exception exception) {
                }

                public void onReceivedAd(AdView customAdView) {
                }

                @Override
                public void onReceivedThirdPartyRequest(AdView customAdView,
                                                        Map<String, String> parameters,
                                                        Map<String, String> headers) {

                }

            };

            // Attached before update is called, like the other two listeners.
            adserverView.setRequestListener(requestListener);
            // Both void callbacks here are empty.
            AdViewDelegate.ActivityListener activityListener = new AdViewDelegate.ActivityListener() {
                public void onCloseButtonClick(AdView customAdView) {
                    //Called when the advertising is running in expanded mode and the user taps on the close button.
                }

                // Always returns false, whatever the url.
                public boolean onOpenUrl(AdView customAdView, String url) {
                    //Called when a request should be open a URL.
                    return false;
                }

                public void onLeavingApplication(AdView customAdView) {
                    //called when a request should be open a URL but device's web browser is about to be opened.
                }
            };

            // The last listener is set here, so all three are in place before the banner is
            // refreshed.
            adserverView.setActivityListener(activityListener);

            // Called only after the parameters, log level and all three listeners are set. It runs
            // on every row build, once per inflated AdView.
            adserverView.update();

        //FINE BANNER


            int p = position;

                // each row shows nine items, starting at p*9
                int i = p*9;
                // Exclusive bound: the loop visits exactly nine indices, p*9 to p*9+8, whether or
                // not they exist in lista.
                final int fino = p*9 +9;
                // Slot counter. It selects which tile an index is drawn into.
                int c = 0;
                int r = lista.size()/9;
                if(lista.size()%10>0)r++;
                // Indices are visited in order from the row start, so c equals i - p*9 for every
                // index that exists. Once i reaches the list size, c stops and the remaining
                // passes do nothing. With 20 items, row 1 draws indices 9 to 17 into slots 0 to 8,
                // and row 2 draws only 18 and 19, into slots 0 and 1.
                while(i<fino) {

                    // Keeps lista.get within bounds. Indices past the end occur only in a row with
                    // fewer than nine items.
                    if (i < lista.size()) {
                        // Slot 0 uses img1, data1, titolo1 and c1. The final item is used only to
                        // fill the tile; the handlers read their item again from lista.
                        if (c == 0) {
                            final ServiziItemVO item = lista.get(i);
                            imageLoader.DisplayImage(item.getImmagine_lancio_big(), img1);
                            data1.setText(item.getData());
                            titolo1.setText(item.getTitolo_lancio());
                            // The absolute list index is stored as an Integer tag. Each handler
                            // turns it back into an int through toString and parseInt, so the tag
                            // must stay an integer value.
                            img1.setTag(i);


                            // The video click sends an analytics view, with label and the item
                            // title, and a Video/Start event, then starts PrerollActivity. The
                            // item's Android video link is passed in the "url" extra.
                            img1.setOnClickListener(new View.OnClickListener() {

                                public void onClick(View v) {
                                    // The item is read from lista when the click happens, using
                                    // the tagged index, not the object that was drawn.
                                    int pos = Integer.parseInt(v.getTag().toString());
                                    ServiziItemVO item = lista.get(pos);
                                    AppAnalytics.sendView(mContext, label, "video", item.getTitolo_lancio());
                                    AppAnalytics.sendEvent(mContext, "Video", "Start");

                                    // The intent names PrerollActivity against mContext but is
                                    // started through the clicked view's own context.
                                    Intent myIntent = new Intent(mContext, PrerollActivity.class);
                                    myIntent.putExtra("url", item.getLink_video_android());
                                    v.getContext().startActivity(myIntent);
                                }
                            });

                            c1.setTag(i);
                            // The share click builds an ACTION_SEND intent of type text/plain. Its
                            // subject is a fixed prefix plus the title, and its text is a web
                            // address built from the item id. It opens through a chooser titled
                            // "Condivisione".
                            c1.setOnClickListener(new View.OnClickListener() {

                                public void onClick(View v) {
                                    int pos = Integer.parseInt(v.getTag().toString());
                                    ServiziItemVO item = lista.get(pos);
                                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                                    sharingIntent.setType("text/plain");
                                    String shareBody = "TG5 HD: " + item.getTitolo_lancio();
                                    sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareBody);
                                    // The address depends only on getId, so two items with the
                                    // same id share the same address.
                                    sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, "http://www.video.mediaset.it/video/tg5/android/" + item.getId() + "/index.html");
                                    v.getContext().startActivity(Intent.createChooser(sharingIntent, "Condivisione"));
                                }
                            });
                        }

                        // Slot 1 uses im1, data2, titolo2 and c2. Here the share handler is set
                        // before the video one; the order makes no difference, since each goes on
                        // its own view.
                        if (c == 1) {
                            final ServiziItemVO item = lista.get(i);
                            imageLoader.DisplayImage(item.getImmagine_lancio_big(), im1);
                            data2.setText(item.getData());
                            titolo2.setText(item.getTitolo_lancio());

                            c2.setTag(i);
                            c2.setOnClickListener(new View.OnClickListener() {

                                public void onClick(View v) {
                                    int pos = Integer.parseInt(v.getTag().toString());
                                    ServiziItemVO item = lista.get(pos);
                                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                                    sharingIntent.setType("text/plain");
                                    String shareBody = "TG5 HD: " + item.getTitolo_lancio();
                                    sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareBody);
                                    sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, "http://www.video.mediaset.it/video/tg5/android/" + item.getId() + "/index.html");
                                    v.getContext().startActivity(Intent.createChooser(sharingIntent, "Condivisione"));
                                }
                            });


                            // im1 gets the same absolute index as c2, so both handlers of this
                            // tile resolve to the same item.
                            im1.setTag(i);
                            im1.setOnClickListener(new View.OnClickListener() {

                                public void onClick(View v) {
                                    int pos = Integer.parseInt(v.getTag().toString());
                                    ServiziItemVO item = lista.get(pos);
                                    AppAnalytics.sendView(mContext, label, "video", item.getTitolo_lancio());
                                    AppAnalytics.sendEvent(mContext, "Video", "Start");

                                    Intent myIntent = new Intent(mContext, PrerollActivity.class);
                                    myIntent.putExtra("url", item.getLink_video_android());
                                    v.getContext().startActivity(myIntent);
                                }
                            });

                        }

                        // Slot 2 uses im2, data3, titolo3 and c3.
                        if (c == 2) {
                            final ServiziItemVO item = lista.get(i);
                            imageLoader.DisplayImage(item.getImmagine_lancio_big(), im2);
                            data3.setText(item.getData());
                            titolo3.setText(item.getTitolo_lancio());

                            c3.setTag(i);
                            c3.setOnClickListener(new View.OnClickListener() {

                                public void onClick(View v) {
                                    int pos = Integer.parseInt(v.getTag().toString());
                                    ServiziItemVO item = lista.get(pos);
                                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                                    sharingIntent.setType("text/plain");
                                    String shareBody = "TG5 HD: " + item.getTitolo_lancio();
                                    sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareBody);
                                    sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, "http://www.video.mediaset.it/video/tg5/android/" + item.getId() + "/index.html");
                                    v.getContext().startActivity(Intent.createChooser(sharingIntent, "Condivisione"));
                                }
                            });


                            im2.setTag(i);
                            im2.setOnClickListener(new View.OnClickListener() {

                                public void onClick(View v) {
                                    int pos = Integer.parseInt(v.getTag().toString());
                                    ServiziItemVO item = lista.get(pos);
                                    AppAnalytics.sendView(mContext, label, "video", item.getTitolo_lancio());
                                    AppAnalytics.sendEvent(mContext, "Video", "Start");

                                    Intent myIntent = new Intent(mContext, PrerollActivity.class);
                                    myIntent.putExtra("url", item.getLink_video_android());
                                    v.getContext().startActivity(myIntent);
                                }
                            });


                        }

                        // Slot 3 uses img4, data4, titolo4 and c4.
                        if (c == 3) {
                            final ServiziItemVO item = lista.get(i);
                            imageLoader.DisplayImage(item.getImmagine_lancio_big(), img4);
                            data4.setText(item.getData());
                            titolo4.setText(item.getTitolo_lancio());
                            img4.setTag(i);

                            img4.setOnClickListener(new View.OnClickListener() {

                                public void onClick(View v) {
                                    int pos = Integer.parseInt(v.getTag().toString());
                                    ServiziItemVO item = lista.get(pos);
                                    AppAnalytics.sendView(mContext, label, "video", item.getTitolo_lancio());
                                    AppAnalytics.sendEvent(mContext, "Video", "Start");

                                    Intent myIntent = new Intent(mContext, PrerollActivity.class);
                                    myIntent.putExtra("url", item.getLink_video_android());
                                    v.getContext().startActivity(myIntent);
                                }
                            });

                            c4.setTag(i);
                            c4.setOnClickListener(new View.OnClickListener() {

                                public void onClick(View v) {
                                    int pos = Integer.parseInt(v.getTag().toString());
                                    ServiziItemVO item = lista.get(pos);
                                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                                    sharingIntent.setType("text/plain");
                                    String shareBody = "TG5 HD: " + item.getTitolo_lancio();
                                    sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareBody);
                                    sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, "http://www.video.mediaset.it/video/tg5/android/" + item.getId() + "/index.html");
                                    v.getContext().startActivity(Intent.createChooser(sharingIntent, "Condivisione"));
                                }
                            });

                        }

                        // Slot 4 uses img5, data5, titolo5 and c5, the last slot that the hiding
                        // block never touches.
                        if (c == 4) {
                            final ServiziItemVO item = lista.get(i);
                            imageLoader.DisplayImage(item.getImmagine_lancio_big(), img5);
                            data5.setText(item.getData());
                            titolo5.setText(item.getTitolo_lancio());
                            img5.setTag(i);

                            img5.setOnClickListener(new View.OnClickListener() {

                                public void onClick(View v) {
                                    int pos = Integer.parseInt(v.getTag().toString());
                                    ServiziItemVO item = lista.get(pos);
                                    AppAnalytics.sendView(mContext, label, "video", item.getTitolo_lancio());
                                    AppAnalytics.sendEvent(mContext, "Video", "Start");

                                    Intent myIntent = new Intent(mContext, PrerollActivity.class);
                                    myIntent.putExtra("url", item.getLink_video_android());
                                    v.getContext().startActivity(myIntent);
                                }
                            });

                            c5.setTag(i);
                            c5.setOnClickListener(new View.OnClickListener() {

                                public void onClick(View v) {
                                    int pos = Integer.parseInt(v.getTag().toString());
                                    ServiziItemVO item = lista.get(pos);
                                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                                    sharingIntent.setType("text/plain");
                                    String shareBody = "TG5 HD: " + item.getTitolo_lancio();
                                    sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareBody);
                                    sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, "http://www.video.mediaset.it/video/tg5/android/" + item.getId() + "/index.html");
                                    v.getContext().startActivity(Intent.createChooser(sharingIntent, "Condivisione"));
                                }
                            });

                        }

                        // Slot 5 uses img2, data6, titolo6 and c6. The hiding block shows these
                        // views exactly when this branch runs.
                        if (c == 5) {
                            final ServiziItemVO item = lista.get(i);
                            imageLoader.DisplayImage(item.getImmagine_lancio_big(), img2);
                            data6.setText(item.getData());
                            titolo6.setText(item.getTitolo_lancio());
                            img2.setTag(i);

                            img2.setOnClickListener(new View.OnClickListener() {

                                public void onClick(View v) {
                                    int pos = Integer.parseInt(v.getTag().toString());
                                    ServiziItemVO item = lista.get(pos);
                                    AppAnalytics.sendView(mContext, label, "video", item.getTitolo_lancio());
                                    AppAnalytics.sendEvent(mContext, "Video", "Start");

                                    Intent myIntent = new Intent(mContext, PrerollActivity.class);
                                    myIntent.putExtra("url", item.getLink_video_android());
                                    v.getContext().startActivity(myIntent);
                                }
                            });

                            c6.setTag(i);
                            c6.setOnClickListener(new View.OnClickListener() {

                                public void onClick(View v) {
                                    int pos = Integer.parseInt(v.getTag().toString());
                                    ServiziItemVO item = lista.get(pos);
                                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                                    sharingIntent.setType("text/plain");
                                    String shareBody = "TG5 HD: " + item.getTitolo_lancio();
                                    sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareBody);
                                    sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, "http://www.video.mediaset.it/video/tg5/android/" + item.getId() + "/index.html");
                                    v.getContext().startActivity(Intent.createChooser(sharingIntent, "Condivisione"));
                                }
                            });
                        }

                        // Slot 6 uses img3, data7, titolo7 and c7.
                        if (c == 6) {
                            final ServiziItemVO item = lista.get(i);
                            imageLoader.DisplayImage(item.getImmagine_lancio_big(), img3);
                            data7.setText(item.getData());
                            titolo7.setText(item.getTitolo_lancio());
                            img3.setTag(i);

                            img3.setOnClickListener(new View.OnClickListener() {

                                public void onClick(View v) {
                                    int pos = Integer.parseInt(v.getTag().toString());
                                    ServiziItemVO item = lista.get(pos);
                                    AppAnalytics.sendView(mContext, label, "video", item.getTitolo_lancio());
                                    AppAnalytics.sendEvent(mContext, "Video", "Start");

                                    Intent myIntent = new Intent(mContext, PrerollActivity.class);
                                    myIntent.putExtra("url", item.getLink_video_android());
                                    v.getContext().startActivity(myIntent);
                                }
                            });

                            c7.setTag(i);
                            c7.setOnClickListener(new View.OnClickListener() {

                                public void onClick(View v) {
                                    int pos = Integer.parseInt(v.getTag().toString());
                                    ServiziItemVO item = lista.get(pos);
                                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                                    sharingIntent.setType("text/plain");
                                    String shareBody = "TG5 HD: " + item.getTitolo_lancio();
                                    sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareBody);
                                    sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, "http://www.video.mediaset.it/video/tg5/android/" + item.getId() + "/index.html");
                                    v.getContext().startActivity(Intent.createChooser(sharingIntent, "Condivisione"));
                                }
                            });

                        }

                        // Slot 7 uses img6, data8, titolo8 and c8.
                        if (c == 7) {
                            final ServiziItemVO item = lista.get(i);
                            imageLoader.DisplayImage(item.getImmagine_lancio_big(), img6);
                            data8.setText(item.getData());
                            titolo8.setText(item.getTitolo_lancio());
                            img6.setTag(i);

                            img6.setOnClickListener(new View.OnClickListener() {

                                public void onClick(View v) {
                                    int pos = Integer.parseInt(v.getTag().toString());
                                    ServiziItemVO item = lista.get(pos);
                                    AppAnalytics.sendView(mContext, label, "video", item.getTitolo_lancio());
                                    AppAnalytics.sendEvent(mContext, "Video", "Start");

                                    Intent myIntent = new Intent(mContext, PrerollActivity.class);
                                    myIntent.putExtra("url", item.getLink_video_android());
                                    v.getContext().startActivity(myIntent);
                                }
                            });

                            c8.setTag(i);
                            c8.setOnClickListener(new View.OnClickListener() {

                                public void onClick(View v) {
                                    int pos = Integer.parseInt(v.getTag().toString());
                                    ServiziItemVO item = lista.get(pos);
                                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                                    sharingIntent.setType("text/plain");
                                    String shareBody = "TG5 HD: " + item.getTitolo_lancio();
                                    sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareBody);
                                    sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, "http://www.video.mediaset.it/video/tg5/android/" + item.getId() + "/index.html");
                                    v.getContext().startActivity(Intent.createChooser(sharingIntent, "Condivisione"));
                                }
                            });
                        }

                        // Slot 8 uses img7, data9, titolo9 and c9. It is reached only in a row
                        // with all nine items, where n is 9 and the hiding block is skipped.
                        if (c == 8) {
                            final ServiziItemVO item = lista.get(i);
                            imageLoader.DisplayImage(item.getImmagine_lancio_big(), img7);
                            data9.setText(item.getData());
                            titolo9.setText(item.getTitolo_lancio());
                            img7.setTag(i);

                            img7.setOnClickListener(new View.OnClickListener() {

                                public void onClick(View v) {
                                    int pos = Integer.parseInt(v.getTag().toString());
                                    ServiziItemVO item = lista.get(pos);
                                    AppAnalytics.sendView(mContext, label, "video", item.getTitolo_lancio());
                                    AppAnalytics.sendEvent(mContext, "Video", "Start");

                                    Intent myIntent = new Intent(mContext, PrerollActivity.class);
                                    myIntent.putExtra("url", item.getLink_video_android());
                                    v.getContext().startActivity(myIntent);
                                }
                            });

                            c9.setTag(i);
                            c9.setOnClickListener(new View.OnClickListener() {

                                public void onClick(View v) {
                                    int pos = Integer.parseInt(v.getTag().toString());
                                    ServiziItemVO item = lista.get(pos);
                                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                                    sharingIntent.setType("text/plain");
                                    String shareBody = "TG5 HD: " + item.getTitolo_lancio();
                                    sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareBody);
                                    sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, "http://www.video.mediaset.it/video/tg5/android/" + item.getId() + "/index.html");
                                    v.getContext().startActivity(Intent.createChooser(sharingIntent, "Condivisione"));
                                }
                            });
                        }

                        // Inside the bounds check, so c counts only the slots actually filled.
                        c++;
                    }
                    // Outside the bounds check, so the loop always ends after nine passes, even
                    // past the end of lista.
                    i++;
                }



        // The new row view is returned, with its tiles filled, its handlers set and its banner
        // refreshed.
        return vi;
    }

    }
