/*
 * Shows a list of sixteen promoted apps, each with a name and logo, and opens a store or web page
 * for the tapped row; any key press also requests a full-screen ad. The name and appImages arrays
 * are parallel and indexed by list position. MyAdapter uses that position to fill each row, and
 * the click switch uses it to pick a link, so all three must keep the same order and length. On
 * the ad path, showAd builds and loads a fresh InterstitialAd, and its listener calls
 * showInterstitial once loading finishes.
 */
package com.example.main.picturesrecoveryadvisor;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AmaziangFragment extends AppCompatActivity {


    /**
     * Row titles in display order; the entry at index i must match appImages[i] and case i of the
     * click switch.
     */
    String name[]={"Piano Keyboard Classic Music (FREE)","Barcode labels Maker Software",
            "Thank You Greeting Card Images (FREE)","Sorry Cards & Picture Messages (FREE)",
            "DDR Data Recovery Software","Purchase Order PO PDF Maker (FREE)","Love Lab True Love Tester (FREE)",
            "Acme Bulk SMS Software","Invoice PDF Maker for Mobile (FREE)","Healthy Diet Help Guide FULL (FREE)",
            "Acme Employee Planner & Payroll Software","Get Well Soon Cards Greetings (FREE)","Daily Horoscope & Tarot Cards (FREE)",
            "Acme Excel to Phonebook Converter","Birthday Wishes Greetings Pics (FREE)","Anniversary Greetings & Wishes (FREE)"};
    ListView amzinglist;
    /**
     * Drawable ids parallel to name; this array needs at least as many entries as name, since
     * getView indexes both with the same position.
     */
    Integer[] appImages={R.drawable.logopiano,R.drawable.logobarcode,R.drawable.logothank_you,R.drawable.logosorry,
            R.drawable.logodata_recovery,R.drawable.logopurchase_order,R.drawable.logolove_lab,R.drawable.logobulk_sms,
            R.drawable.logoinvoice,R.drawable.logohealthy_diet_full,R.drawable.logoemployee_planner,R.drawable.logoget_well_soon,
            R.drawable.logohoroscope,R.drawable.logoexcel_phonebook,R.drawable.logobirthday,R.drawable.logoanniversery};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_amaziang);
        setTitle("Amazing Apps for you");

        amzinglist=(ListView)findViewById(R.id.amzing);
        // The adapter gets name as its data, so the list has name.length rows, and getView reads
        // appImages with the same position.
        MyAdapter adapter=new MyAdapter(AmaziangFragment.this,R.layout.amazingitem,name);
        amzinglist.setAdapter(adapter);

        amzinglist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // i is the clicked row position, 0 for the first row. Each case opens its link
                // with ACTION_VIEW, letting the system pick a browser or store app, and a position
                // with no case does nothing.
                switch (i)
                {

                    case 0:
                        Intent p=new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.Piano.Keyboard.Classic_Music"));
                        startActivity(p);
                        break;
                    case 1:
                        Intent b=new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.labelmaker.example/"));
                        startActivity(b);
                        break;
                    case 2:
                        Intent t = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.sendgroupsms.ThankYouGreetings"));
                        startActivity(t);
                        break;
                    case 3:
                        Intent s = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.sendgroupsms.SorryCardsGreetings"));
                        startActivity(s);
                        break;
                    case 4:
                        Intent dr = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.samplevendor.example/"));
                        startActivity(dr);
                        break;
                    case 5:
                        Intent po = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=purchase.order.pdf.maker"));
                        startActivity(po);
                        break;
                    case 6:
                        Intent lt = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.drpu.lovelab"));
                        startActivity(lt);
                        break;
                    case 7:
                        Intent Sms = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.textvendor.example/"));
                        startActivity(Sms);
                        break;
                    case 8:
                        Intent inv = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=invoice.pdf.maker"));
                        startActivity(inv);
                        break;
                    case 9:
                        Intent hd = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=healthy.diet.help.guide"));
                        startActivity(hd);
                        break;
                    case 10:
                        Intent ep = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.payrollvendor.example/apps/employee-planner.html "));
                        startActivity(ep);
                        break;
                    case 11:
                        Intent gw = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.sendgroupsms.GetWellSoonFull"));
                        startActivity(gw);
                        break;
                    case 12:
                        Intent ht = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.sendgroupsms.HoroscopeTarotCards"));
                        startActivity(ht);
                        break;
                    case 13:
                        Intent ep1 = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.convertervendor.example/"));
                        startActivity(ep1);
                        break;
                    case 14:
                        Intent bd = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=birthday.wishes.greetings.images.full"));
                        startActivity(bd);
                        break;
                    case 15:
                        Intent ann = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.sendgroupsms.AnniversaryGreetingsFull"));
                        startActivity(ann);
                        break;

                }
            }
        });

    }
    /**
     * Replaced on every showAd call, so only the most recently requested ad is referenced here.
     */
    InterstitialAd mInterstitialAd;

    /**
     * Runs for every key, not only back. An ad request starts, and the key is still passed on to
     * the default handling, which does not wait for the ad.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {

        showAd();
        return super.onKeyDown(keyCode,event);
    }

    /**
     * Each call builds a new InterstitialAd with the unit id from the interstitial_full_screen
     * string resource and starts loading it; showing happens later, from the listener.
     */
    public void showAd() {

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        AdRequest adRequest1 = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest1);
        mInterstitialAd.setAdListener(new AdListener() {
            // Called when the request finishes loading; the ad is shown right away rather than
            // kept for later.
            public void onAdLoaded() {
                showInterstitial();
            }
        });
    }

    /**
     * The isLoaded check means nothing is displayed if the ad is not ready.
     */
    private void showInterstitial()
    {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    /**
     * Inflates one row per position from the amazingitem layout, taking the text from name and the
     * image from appImages.
     */
    class MyAdapter extends ArrayAdapter<String>
    {

        public MyAdapter(Context context, int resource, String[] objects) {
            super(context, resource, objects);

        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row view is inflated on every call and convertView is not reused, so scrolling
            // creates fresh views each time.
            LayoutInflater mylayout=getLayoutInflater();
            View amazing=mylayout.inflate(R.layout.amazingitem,null);
            TextView appname=(TextView)amazing.findViewById(R.id.appname);
            ImageView appimage=(ImageView)amazing.findViewById(R.id.appimg);
            appname.setText(name[position]);
            appimage.setImageResource(appImages[position]);
            return amazing;
        }
    }

}
