/*
 * Feeds a list of photo paths to a list widget. Row 0 is a fixed add tile and every later row
 * shows its loaded image with a delete button. getView reuses rows through a holder stored as the
 * view's tag, then sets click handlers for that row's position. Delete removes the entry and
 * refreshes the list. The add tile asks the callback for a new photo, and any other tile opens a
 * full-screen viewer. The list is stored as given, not copied, so removals here also change the
 * caller's list.
 */
package com.peldetro.rent.customer.module.repair.adapter;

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

/**
 * 功能：添加图片列表Adapter
 */
public class AddPhotoAdapter extends BaseAdapter {
    private Context                      context;
    private List<String>                 photoList;
    private AddPhotoAdapter.CallbackListener callbackListener;

    public AddPhotoAdapter(Context context, List<String> photoList, AddPhotoAdapter.CallbackListener callbackListener) {
        this.context = context;
        this.photoList = photoList;
        this.callbackListener = callbackListener;
    }

    @Override
    public int getCount() {
        // The count includes index 0, whose value is never displayed. The add tile appears only if
        // the list has at least one entry.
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
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_fault_photo, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // A recycled view may have been row 0 or an image row. Each branch therefore sets both the
        // delete visibility and the image again.
        if (position == 0) {
            viewHolder.iv_delete.setVisibility(View.GONE);
            viewHolder.iv_photo.setImageResource(R.mipmap.ic_repair_add_photo);
        } else {
            viewHolder.iv_delete.setVisibility(View.VISIBLE);
            ImageLoaderUtils.display(context, viewHolder.iv_photo, photoList.get(position));
        }
        // Listeners are replaced on every call so they capture this row's position, not one from a
        // recycled view. After a removal, notifyDataSetChanged rebuilds the rows, so later photos
        // shift down one position.
        viewHolder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                photoList.remove(position);
                notifyDataSetChanged();
            }
        });
        viewHolder.iv_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (position == 0){
                    if(photoList.size() >9){
                        ToastUtil.showShort(context, "最多上传9张照片");
                    }else{
                        // The callback is optional. When it is null, tapping the add tile does
                        // nothing.
                        if (callbackListener != null) {
                            callbackListener.selectPhoto();
                        }
                    }
                } else{
                    Intent intent = new Intent(context, ShowImageActivity.class);
                    ArrayList<String> photos=new ArrayList<>();
                    // Starting at 1 leaves out the placeholder, so the viewer receives only real
                    // photos. position-1 maps a row to its index in that list: row 3 becomes index
                    // 2.
                    for (int i=1;i<photoList.size();i++){
                        photos.add(photoList.get(i));
                    }
                    intent.putExtra("position", position-1);
                    intent.putExtra("imageList", photos);
                    context.startActivity(intent);
                }
            }
        });


        return convertView;
    }

    /**
     * ButterKnife fills these fields when the holder is built. The holder is then kept as the row
     * view's tag for reuse.
     */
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
     * 监听器
     */
    public interface CallbackListener {
        void selectPhoto();
    }
}
