/*
 * Footer for loading more rows. It inflates footer_layout and shows or hides its load_layout child
 * by switching that child's height between wrap-content and zero. PullListView calls show when a
 * load starts and hide when it stops.
 */
package com.peldetro.rent.customer.widget.pullview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.peldetro.rent.customer.R;

public class FooterView extends XListViewFooter {

    private View contentView;

    public FooterView(Context context) {
        super(context);
    }

    @Override
    protected void initView(Context context) {
        View footerView = LayoutInflater.from(context).inflate(R.layout.footer_layout, null);
        addView(footerView);
        footerView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        contentView = footerView.findViewById(R.id.load_layout);
    }

    @Override
    public void show() {
        // The cast needs load_layout to sit directly inside a LinearLayout in footer_layout.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) contentView.getLayoutParams();
        lp.height = LayoutParams.WRAP_CONTENT;
        contentView.setLayoutParams(lp);
    }

    @Override
    public void hide() {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) contentView.getLayoutParams();
        // Height zero collapses the row but keeps it in the list, so show can bring it back later.
        lp.height = 0;
        contentView.setLayoutParams(lp);
    }
}
