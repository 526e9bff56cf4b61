/*
 * Abstract base for list footers. Its constructors call initView so subclasses build their views
 * there, and show and hide reveal or collapse the footer.
 */
package com.peldetro.rent.customer.widget.pullview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public abstract class XListViewFooter extends LinearLayout {

    protected abstract void initView(Context context);

    public XListViewFooter(Context context) {
        super(context);
        initView(context);
    }

    public XListViewFooter(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public abstract void show();

    public abstract void hide();
}
