/*
 * Shows a full-screen, swipeable pager over a list of image paths and keeps an "n/total" label in
 * step with the visible page. initView builds an adapter that creates one ImageView per page on
 * demand and removes it when the pager drops it. A page listener and a direct call after
 * setCurrentItem both route through showIndex.
 */
package com.peldetro.rent.customer.module;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblanex.common.utils.ImageLoaderUtils;
import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.base.BaseActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * 查看大图: "imageList" 中的图片 (网址或本地路径) 左右翻页, 从 "position" 开始, 点击图片关闭
 */
public class ShowImageActivity extends BaseActivity {

    private ArrayList<String> imageList;
    private TextView tv_image_index;

    @Override
    public int getLayoutId() {
        return R.layout.activity_show_image;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // A missing list becomes an empty one, so the pager shows no pages and the label stays
        // blank.
        imageList = getIntent().getStringArrayListExtra("imageList");
        if (imageList == null) {
            imageList = new ArrayList<>();
        }
        int position = getIntent().getIntExtra("position", 0);
        tv_image_index = (TextView) findViewById(R.id.tv_image_index);
        ViewPager vp_image = (ViewPager) findViewById(R.id.vp_image);
        vp_image.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imageList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(context);
                String path = imageList.get(position);
                // Any path not starting with "http" is loaded as a local File. A null path falls
                // through to the URL branch, so it is never wrapped in a File.
                if (path != null && !path.startsWith("http")) {
                    ImageLoaderUtils.display(context, imageView, new File(path));
                } else {
                    ImageLoaderUtils.display(context, imageView, path);
                }
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        vp_image.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        vp_image.setCurrentItem(position);
        // Called directly because onPageSelected does not fire when the page does not change, for
        // example at position 0. Reading getCurrentItem also picks up the pager's clamping:
        // position 7 with 3 images shows "3/3".
        showIndex(vp_image.getCurrentItem());
    }

    private void showIndex(int position) {
        // The index is one-based, so page 0 of 4 reads "1/4".
        tv_image_index.setText(imageList.isEmpty() ? "" : (position + 1) + "/" + imageList.size());
    }
}
