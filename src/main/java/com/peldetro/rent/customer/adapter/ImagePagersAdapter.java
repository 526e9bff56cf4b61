package com.peldetro.rent.customer.adapter;

import android.content.Context;

import java.util.List;

/**
 * Violation photos: the home banner's endless pager.
 */
public class ImagePagersAdapter extends ImagePagerAdapter {

    public ImagePagersAdapter(Context context, List<String> urls) {
        super(context, urls);
    }
}
