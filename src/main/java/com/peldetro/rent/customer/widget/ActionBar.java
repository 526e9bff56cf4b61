/*
 * A title bar built as a LinearLayout that inflates its own layout into itself, binds the child
 * views, and then adjusts the bar for a transparent status bar. Callers set a title, optional left
 * and right images or texts, and click handlers. Each left or right setter also makes its view
 * visible. Each click setter shares one listener between the image and the text on that side.
 */
package com.peldetro.rent.customer.widget;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.util.PubUtil;

public class ActionBar extends LinearLayout {

    public ActionBar(Context context) {
        super(context);
        init(context);
    }

    /**
     * Both constructors run the same init, so the bar works whether it is created in code or
     * inflated from XML.
     */
    public ActionBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    @BindView(R.id.iv_title_back)
    public ImageView iv_title_back;
    @BindView(R.id.tv_title_back)
    public TextView tv_title_back;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.tv_title_right)
    public TextView tv_right_title;
    @BindView(R.id.iv_title_right)
    public ImageView iv_title_right;
    @BindView(R.id.title_bar)
    View titleBar;

    private void init(Context context) {
        ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_actionbar, this);
        ButterKnife.bind(this);
        // The context is cast to Activity, so building the bar with any other Context, such as an
        // application context, throws ClassCastException. titleBar must already be bound, so this
        // step has to stay after bind.
        PubUtil.transparentStatusBar(((Activity) context), titleBar);
    }

    /**
     * This is an int overload that takes a color value, not a resource id. It colors only
     * titleBar, not the whole LinearLayout.
     */
    public void setBackground(int backgroud){
        titleBar.setBackgroundColor(backgroud);
    }

    /**
     * Takes a drawable resource id. Visibility is forced to VISIBLE, and no method here hides the
     * view again.
     */
    public void setLeftDrawable(int id) {
        iv_title_back.setImageResource(id);
        iv_title_back.setVisibility(VISIBLE);
    }

    public void setLeftTile(String title) {
        tv_title_back.setText(title);
        tv_title_back.setVisibility(VISIBLE);
    }
    
    /**
     * Unlike the other setters, this one leaves visibility unchanged.
     */
    public void setTitle(String title){
        tv_title.setText(title);
    }

    public void setRightTitle(String title) {
        tv_right_title.setText(title);
        tv_right_title.setVisibility(VISIBLE);
    }

    public void setRightDrawable(int id) {
        iv_title_right.setImageResource(id);
        iv_title_right.setVisibility(VISIBLE);
    }

    /**
     * The back image and the back text get the same listener, so a tap on either runs one handler.
     */
    public void setLeftOnClickListener(OnClickListener clickListener) {
        iv_title_back.setOnClickListener(clickListener);
        tv_title_back.setOnClickListener(clickListener);

    }

    public void setRightOnClickListener(OnClickListener clickListener) {
        iv_title_right.setOnClickListener(clickListener);
        tv_right_title.setOnClickListener(clickListener);
    }
}
