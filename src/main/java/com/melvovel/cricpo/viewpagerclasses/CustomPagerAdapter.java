/*
 * Shows one full-size image page per TopRowBean in a ViewPager and reports the tapped item's match
 * id to an OnEventListener. The adapter reads the caller's list directly, so page count and
 * content follow that list.
 */
package com.melvovel.cricpo.viewpagerclasses;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.melvovel.cricpo.appInterface.OnEventListener;
import com.melvovel.cricpo.bean.TopRowBean;
import com.melvovel.cricpo.rest.ApiClient;

import java.util.ArrayList;

public class CustomPagerAdapter extends PagerAdapter {
    private Context mcontex;
    private ArrayList<TopRowBean> data = new ArrayList<>();
    OnEventListener onEventListener;
    /**
     * Replaces the default empty list with the caller's list reference, so later changes to it
     * change what getCount and instantiateItem see.
     */
    public CustomPagerAdapter(Context context, ArrayList<TopRowBean> content, OnEventListener onEventListener) {
        data = content;
        this.mcontex = context;
        this.onEventListener=onEventListener;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object instantiateItem(View collection, final int position) {

        // Each call builds a new ImageView that stretches its image to fill the whole page.
        ImageView img = new ImageView(mcontex);
        img.setScaleType(ImageView.ScaleType.FIT_XY);
        img.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The image URL is the API base URL followed by the bean's image name; Picasso loads it
        // asynchronously into the view.
        Picasso.with(mcontex).load(ApiClient.getBaseUrl() + data.get(position).getImage_name()).into(img);
        ((ViewPager) collection).addView(img, 0);
        // The listener captures this page's position, so a tap sends that item's match id.
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             onEventListener.onEvent(data.get(position).getMatchid());
            }
        });
        return img;
    }

    @Override
    public void destroyItem(View collection, int position, Object object) {
        ((ViewPager) collection).removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView itself as the page key, so identity comparison is
        // enough to match a view to its key.
        return view == object;
    }

}
