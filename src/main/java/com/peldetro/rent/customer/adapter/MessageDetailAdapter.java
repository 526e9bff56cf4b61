/*
 * Binds each MessageInfo to an item_message_detail row, reusing recycled rows through a ViewHolder
 * in the view's tag, and sets title, time, content and an unread marker on every call to getView.
 */
package com.peldetro.rent.customer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.module.message.bean.MessageInfo;

import java.util.List;

/**
 * Messages of one type: title, time, content; unread ones ("0") show a dot.
 */
public class MessageDetailAdapter extends BaseAdapter {
    private Context context;
    private List<MessageInfo> list;

    public MessageDetailAdapter(Context context, List<MessageInfo> list) {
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
        // A fresh row is inflated and its four views are looked up once; later calls reuse them
        // from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_message_detail, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        MessageInfo messageInfo = list.get(position);
        viewHolder.tv_title.setText(messageInfo.getTitle());
        viewHolder.tv_time.setText(messageInfo.getAddTime());
        viewHolder.tv_content.setText(messageInfo.getContent());
        // Only an isRead value of exactly "0" shows the dot; any other value, null included, hides
        // it. Setting it both ways matters because recycled rows keep the previous item's state.
        viewHolder.v_unread.setVisibility("0".equals(messageInfo.getIsRead()) ? View.VISIBLE : View.GONE);
        return convertView;
    }

    /**
     * Holds the row's views so getView skips repeated findViewById lookups.
     */
    class ViewHolder {
        TextView tv_title;
        TextView tv_time;
        TextView tv_content;
        View v_unread;

        ViewHolder(View view) {
            tv_title = (TextView) view.findViewById(R.id.tv_message_title);
            tv_time = (TextView) view.findViewById(R.id.tv_message_time);
            tv_content = (TextView) view.findViewById(R.id.tv_message_content);
            v_unread = view.findViewById(R.id.v_unread);
        }
    }
}
