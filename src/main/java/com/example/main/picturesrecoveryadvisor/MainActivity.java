/*
 * Shows a swipeable pager of pages; each page pairs a string from the desserts array with the
 * drawable at the same index in photo.
 */
package com.example.main.picturesrecoveryadvisor;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class MainActivity extends AppCompatActivity{

    String[] pageData;
    LayoutInflater inflater;
    ViewPager vp;

    int pos;
    /**
     * Indexed by page position, so it needs at least as many entries as the string array.
     */
    int []photo={R.drawable.case11,R.drawable.case12,R.drawable.case21,R.drawable.case31};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        pageData = getResources().getStringArray(R.array.desserts);
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        vp = (ViewPager) findViewById(R.id.viewPager);
        vp.setAdapter(new MyPagesAdapter());
        // Opens on the second page; page 0 is reached by swiping back.
        vp.setCurrentItem(1);
    }
    class MyPagesAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // The page count comes from the string array only, not from photo.
            return pageData.length;
        }

        @Override
        public Object instantiateItem(ViewGroup collection, int position) {
            // A fresh page view is inflated for every position the pager asks for.
            View view = inflater.inflate(R.layout.page, null);
            TextView tv = (TextView) view.findViewById(R.id.textMessage);
            tv.setText(pageData[position]);
            ImageView iv=(ImageView)view.findViewById(R.id.image);
            iv.setImageResource(photo[position]);
            // The view itself is the key returned to the pager, which is why isViewFromObject
            // compares identity.
            collection.addView(view, 0);
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view when the pager drops that position.
            container.removeView((View) object);
        }
    }
}
