/*
 * A popup that shows the guide-mask layout, filling its parent in both directions; it sets no
 * focus, background or dismiss handling, so showing and closing it is left to the caller.
 */
package com.peldetro.rent.customer.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.peldetro.rent.customer.R;

public class GuideMaskPopupWindow extends PopupWindow {
    public GuideMaskPopupWindow(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View contentView = inflater.inflate(R.layout.popup_guide_mask, null);
        setContentView(contentView);
        setHeight(ViewGroup.LayoutParams.FILL_PARENT);
        setWidth(ViewGroup.LayoutParams.FILL_PARENT);
    }
}
