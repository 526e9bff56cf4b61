package com.peldetro.rent.customer.module.message;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.adapter.MessageDetailAdapter;
import com.peldetro.rent.customer.base.BaseActivity;
import com.peldetro.rent.customer.module.message.bean.MessageInfo;
import com.peldetro.rent.customer.module.message.contract.MessageListContract;
import com.peldetro.rent.customer.module.message.model.MessageListModel;
import com.peldetro.rent.customer.module.message.presenter.MessageListPresenter;
import com.peldetro.rent.customer.util.ToastUtil;
import com.peldetro.rent.customer.widget.pullview.PullListView;
import com.peldetro.rent.customer.widget.pullview.mInterface.IPullListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息列表
 */
public class MessageDetailActivity extends BaseActivity<MessageListPresenter, MessageListModel> implements MessageListContract.View {

    /**
     * Intent key for the message type. If the extra is missing, the type defaults to 0.
     */
    public static final String EXTRA_MESSAGE_TYPE = "messageType";

    @BindView(R.id.lv_message)
    PullListView lv_message;

    private List<MessageInfo> messageList;
    private MessageDetailAdapter messageDetailAdapter;

    private int type;
    /**
     * The next page to request. It starts at 1 and goes up only after a non-empty page arrives.
     */
    private int pageNo = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_detail;
    }

    @Override
    public void initPresenter() {
        mPresenter.attachVM(this, mModel);
    }

    @Override
    public void initView() {
        initActionBar();
        setBackListener(this);
        type = getIntent().getIntExtra(EXTRA_MESSAGE_TYPE, 0);
        messageList = new ArrayList<>();
        messageDetailAdapter = new MessageDetailAdapter(this, messageList);
        lv_message.setAdapter(messageDetailAdapter);
        lv_message.setPullListener(new IPullListener() {
            @Override
            public void onRefresh() {
                // Resets to the first page. Old rows stay visible until that page comes back and
                // clears them.
                pageNo = 1;
                mPresenter.getMessageListRequest(context, pageNo, type);
            }

            @Override
            public void onLoad() {
                // Requests the current pageNo. After an empty reply it asks for the same page
                // again.
                mPresenter.getMessageListRequest(context, pageNo, type);
            }
        });
        lv_message.setOnItemClickListener(new PullListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        showLoading();
        mPresenter.getMessageListRequest(context, pageNo, type);
    }

    @Override
    public void stopLoading() {}

    @Override
    public void showErrorTip(String msg) {
        dismissLoading();
        ToastUtil.showShort(context, msg);
        // Ends both pull indicators so the list can take another pull after a failure.
        lv_message.stopRefresh();
        lv_message.stopLoadMore();
    }

    @Override
    public void returnMessageList(Object o) {
        dismissLoading();
        Gson gson = new Gson();
        List<MessageInfo> messageInfos = gson.fromJson(gson.toJson(o), new TypeToken<List<MessageInfo>>() {
        }.getType());
        // A null or empty page leaves pageNo as it is; on page 1 it also empties the list.
        if (messageInfos != null && messageInfos.size() > 0) {
            // Clears only when the first page arrives, whether from a refresh or the first load.
            if (pageNo == 1) {
                messageList.clear();
            }
            String ids = "";
            for (int i = 0; i < messageInfos.size(); i++) {
                MessageInfo messageInfo = messageInfos.get(i);
                //"0"-未读    "1"-已读
                if ("0".equals(messageInfo.getIsRead())) {
                    ids = ids + messageInfo.getMsgId() + ",";
                    // Marks the message read locally, so the adapter shows it as read without
                    // waiting for the server.
                    messageInfo.setIsRead("1");
                }
            }
            // Sends a read request only when this page had unread messages.
            if (!TextUtils.isEmpty(ids)) {
                mPresenter.messageReadRequest(context, ids.substring(0, ids.length() - 1));
            }
            pageNo++;
            messageList.addAll(messageInfos);
            messageDetailAdapter.notifyDataSetChanged();
        } else if (pageNo == 1) {
            messageList.clear();
            messageDetailAdapter.notifyDataSetChanged();
        }
        // Always stops both indicators, whether or not rows were added.
        lv_message.stopRefresh();
        lv_message.stopLoadMore();
    }

    @Override
    public void returnMsg(String msg) {}
}
