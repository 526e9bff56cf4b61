/*
 * Feeds a list view with one row per MessageInfo, inflating item_message_type once per recycled
 * row and keeping its two TextViews in a ViewHolder stored as the view's tag. Each call to getView
 * sets the title and decides whether the count badge shows.
 */
package com.peldetro.rent.customer.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.module.message.bean.MessageInfo;

import java.util.List;

/**
 * One row per message type: its title and, when above zero, the unread count.
 */
public class MessageAdapter extends BaseAdapter {
    private Context context;
    private List<MessageInfo> list;

    public MessageAdapter(Context context, List<MessageInfo> list) {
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
        // Only a new row is inflated and looked up; a recycled convertView already carries its
        // ViewHolder in the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_message_type, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        MessageInfo messageInfo = list.get(position);
        viewHolder.tv_title.setText(messageInfo.getTitle());
        String msgNum = messageInfo.getMsgNum();
        // Both branches set visibility, since a recycled row keeps whatever the previous message
        // left: null, empty and "0" hide the count, and a value such as "5" shows it as text.
        if (TextUtils.isEmpty(msgNum) || "0".equals(msgNum)) {
            viewHolder.tv_msg_num.setVisibility(View.GONE);
        } else {
            viewHolder.tv_msg_num.setVisibility(View.VISIBLE);
            viewHolder.tv_msg_num.setText(msgNum);
        }
        return convertView;
    }

    class ViewHolder {
        TextView tv_title;
        TextView tv_msg_num;

        ViewHolder(View view) {
            tv_title = (TextView) view.findViewById(R.id.tv_message_title);
            tv_msg_num = (TextView) view.findViewById(R.id.tv_msg_num);
        }
    }
}
