/*
 * Shows the message type list: each time the screen resumes it asks the presenter for message
 * types, converts the untyped result into MessageInfo beans and refreshes the adapter, and a
 * tapped row opens MessageDetailActivity for that type. messageList is shared by the adapter and
 * the click handler, so it is only cleared and refilled in place, never replaced.
 */
package com.peldetro.rent.customer.module.message;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.adapter.MessageAdapter;
import com.peldetro.rent.customer.base.BaseActivity;
import com.peldetro.rent.customer.module.message.bean.MessageInfo;
import com.peldetro.rent.customer.module.message.contract.MessageContract;
import com.peldetro.rent.customer.module.message.model.MessageModel;
import com.peldetro.rent.customer.module.message.presenter.MessagePresenter;
import com.peldetro.rent.customer.util.ToastUtil;
import com.peldetro.rent.customer.widget.pullview.PullListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息类型
 */
public class MessageActivity extends BaseActivity<MessagePresenter, MessageModel> implements MessageContract.View {

    @BindView(R.id.lv_message)
    PullListView lv_message;

    /**
     * The same list object is given to MessageAdapter, so edits here show after
     * notifyDataSetChanged.
     */
    private List<MessageInfo> messageList;
    private MessageAdapter messageAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public void initPresenter() {
        mPresenter.attachVM(this, mModel);
    }

    @Override
    public void initView() {
        initActionBar();
        setBackListener(this);
        messageList = new ArrayList<>();
        messageAdapter = new MessageAdapter(this, messageList);
        // Pull-to-refresh and load-more are both off; reloading happens only in onResume.
        lv_message.setPullRefreshEnable(false);
        lv_message.setPullLoadEnable(false);
        lv_message.setAdapter(messageAdapter);
        lv_message.setOnItemClickListener(new PullListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click position is shifted down by one before indexing, so position 1 selects
                // the first message; position 0 would give index -1 and ArrayList.get throws.
                MessageInfo messageInfo = messageList.get(position - 1);
                startActivity(new Intent(context, MessageDetailActivity.class)
                        .putExtra(MessageDetailActivity.EXTRA_MESSAGE_TYPE, messageInfo.getType()));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The loading indicator shown here is closed by dismissLoading in both returnMessageType
        // and showErrorTip. The request repeats on every resume, so coming back from the detail
        // screen reloads the types.
        showLoading();
        mPresenter.queryMessageTypeRequest(context);
    }

    /**
     * Empty, because loading ends through dismissLoading in the result and error callbacks.
     */
    @Override
    public void stopLoading() {}

    @Override
    public void showErrorTip(String msg) {
        dismissLoading();
        ToastUtil.showShort(context, msg);
    }

    @Override
    public void returnMessageType(Object o) {
        dismissLoading();
        Gson gson = new Gson();
        // The response data is serialized back to JSON and parsed with a TypeToken, turning
        // whatever untyped structure getDatas produced into a typed List<MessageInfo>.
        List<MessageInfo> messageInfos = gson.fromJson(gson.toJson(o), new TypeToken<List<MessageInfo>>() {
        }.getType());
        // A null payload becomes the JSON text null and parses to null, so the current list is
        // kept rather than cleared.
        if (messageInfos != null) {
            messageList.clear();
            messageList.addAll(messageInfos);
            messageAdapter.notifyDataSetChanged();
        }
    }
}
