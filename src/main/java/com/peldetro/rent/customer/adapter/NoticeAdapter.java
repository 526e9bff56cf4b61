/*
 * Fills item_notice rows with each NoticeInfo's title, time and image, reusing recycled rows
 * through a ViewHolder kept in the view's tag. The image goes through ImageLoaderUtils.display,
 * which loads urls in the background.
 */
package com.peldetro.rent.customer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblanex.common.utils.ImageLoaderUtils;
import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.module.home.bean.NoticeInfo;

import java.util.List;

/**
 * Announcements: image, title and time, as on the home notice card.
 */
public class NoticeAdapter extends BaseAdapter {
    private Context context;
    private List<NoticeInfo> list;

    public NoticeAdapter(Context context, List<NoticeInfo> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Views are looked up once per inflated row and reused afterwards.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_notice, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        NoticeInfo noticeInfo = list.get(position);
        viewHolder.tv_title.setText(noticeInfo.getTitle());
        viewHolder.tv_time.setText(noticeInfo.getAddTime());
        // A recycled row may still have an older notice's download running; display replaces the
        // view's tag with this url, so the older result is dropped when it arrives. Until this
        // image loads, or if it fails or the url is empty, the view shows the gray placeholder.
        ImageLoaderUtils.display(context, viewHolder.iv_photo, noticeInfo.getImage());
        return convertView;
    }

    class ViewHolder {
        ImageView iv_photo;
        TextView tv_title;
        TextView tv_time;

        ViewHolder(View view) {
            iv_photo = (ImageView) view.findViewById(R.id.iv_notice_photo);
            tv_title = (TextView) view.findViewById(R.id.tv_notice_title);
            tv_time = (TextView) view.findViewById(R.id.tv_notice_time);
        }
    }
}
