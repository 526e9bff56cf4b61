/*
 * Feeds a set of complaint photo cells. Position 0 is always an add-photo tile, and every later
 * entry is an image path shown through ImageLoaderUtils. Tapping the add tile asks the caller,
 * through CallbackListener.selectPhoto, to pick a photo unless the list is already full. Tapping a
 * photo opens ShowImageActivity with every path after slot 0. The delete icon removes its entry
 * from the shared list and refreshes. Whatever string sits in slot 0 is never displayed.
 */
package com.peldetro.rent.customer.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.module.ShowImageActivity;
import com.peldetro.rent.customer.util.ToastUtil;
import com.oblanex.common.utils.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

public class ComplaintPhotoAdapter extends BaseAdapter {

    private CallbackListener callbackListener;
    private Context context;
    private List<String> photoList;

    /**
     * The list is kept by reference, so deletions here change the caller's list, and the caller's
     * additions show after notifyDataSetChanged.
     */
    public ComplaintPhotoAdapter(Context context, List<String> photoList,CallbackListener callbackListener) {
        this.context = context;
        this.photoList = photoList;
        this.callbackListener = callbackListener;
    }

    @Override
    public int getCount() {
        return photoList.size();
    }

    @Override
    public Object getItem(int position) {
        return photoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder ;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_complaint_photo, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // the first item is the "add photo" button
        if(position == 0){
            viewHolder.iv_delete.setVisibility(View.GONE);
            viewHolder.iv_photo.setImageResource(R.mipmap.ic_add_complaint_advice);
        }else{
            viewHolder.iv_delete.setVisibility(View.VISIBLE);
            ImageLoaderUtils.display(context , viewHolder.iv_photo , photoList.get(position));
        }
        // Listeners are set again on every call so a recycled view captures the position it now
        // shows, not an earlier one.
        viewHolder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoList.remove(position);
                // Rebinding after removal gives every remaining row a listener with its shifted
                // position.
                notifyDataSetChanged();
            }
        });
        viewHolder.iv_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position == 0){
                    // Slot 0 is the placeholder, so a size of 10 means nine photos and blocks
                    // further picks. A size of 9 still allows one more pick, reaching nine.
                    if (photoList.size() > 9) {
                        ToastUtil.showShort(context, "最多上传9张照片");
                    } else if (callbackListener != null) {
                        callbackListener.selectPhoto();
                    }
                }else {
                    Intent intent = new Intent(context, ShowImageActivity.class);
                    ArrayList<String> list = new ArrayList<>();
                    // Starting at 1 skips the add-tile slot, so the viewer receives only real
                    // photos.
                    for(int i = 1 ; i < photoList.size() ; i++ ){
                        list.add(photoList.get(i));
                    }
                    // The index is shifted to match that list: tapping position 3 opens viewer
                    // index 2, which is photoList.get(3).
                    intent.putExtra("position", position-1);
                    intent.putExtra("imageList", list);
                    context.startActivity(intent);
                }
            }
        });
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.iv_photo)
        ImageView iv_photo;
        @BindView(R.id.iv_delete)
        ImageView iv_delete;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Implemented by the host screen, which chooses a photo and presumably adds it to the shared
     * list before notifying the adapter.
     */
    public interface CallbackListener {
        void selectPhoto();
    }
}
