/*
 * Builds one center-cropped ImageView per page and loads its url through ImageLoaderUtils; with
 * more than one url the page count is Integer.MAX_VALUE and positions wrap onto the list.
 */
package com.peldetro.rent.customer.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.oblanex.common.utils.ImageLoaderUtils;

import java.util.List;

/**
 * Home banner. With more than one image the pages repeat without end (position % size), so the
 * auto-play can keep moving to the next item.
 */
public class ImagePagerAdapter extends PagerAdapter {
    private Context context;
    private List<String> urls;

    public ImagePagerAdapter(Context context, List<String> urls) {
        this.context = context;
        this.urls = urls;
    }

    @Override
    public int getCount() {
        // One url gives a single page and an empty list none, so neither scrolls endlessly.
        return urls.size() > 1 ? Integer.MAX_VALUE : urls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page object returned by instantiateItem is the ImageView itself.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Wraps the position, e.g. page 7 with three urls shows urls.get(1).
        ImageLoaderUtils.display(context, imageView, urls.get(position % urls.size()));
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
