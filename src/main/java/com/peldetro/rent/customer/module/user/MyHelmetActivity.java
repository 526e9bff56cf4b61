/*
 * Lists the user's helmets page by page and lets them bind, activate or release one. Every load
 * goes through HelmetListPresenter.getUserHelmetPage with the shared pageNo, which resume,
 * pull-to-refresh, the car broadcast and each activate or release reply reset to 1.
 * returnHelmetList clears the list on page 1 and advances pageNo only when a page has items. The
 * action bar's bind button checks certification, then the company binding reported by
 * returnMyCompany, before opening BindHelmetActivity.
 */
package com.peldetro.rent.customer.module.user;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import butterknife.BindView;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.adapter.HelmetAdapter;
import com.peldetro.rent.customer.base.BaseActivity;
import com.peldetro.rent.customer.dialog.UnifyDialog;
import com.peldetro.rent.customer.module.RentApp;
import com.peldetro.rent.customer.module.electrocar.BindCompanyActivity;
import com.peldetro.rent.customer.module.electrocar.bean.BikeInfo;
import com.peldetro.rent.customer.module.electrocar.bean.MyCompany;
import com.peldetro.rent.customer.module.user.bean.HelmetInfo;
import com.peldetro.rent.customer.module.user.contract.HelmetListContract;
import com.peldetro.rent.customer.module.user.model.HelmetListModel;
import com.peldetro.rent.customer.module.user.presenter.HelmetListPresenter;
import com.peldetro.rent.customer.util.ToastUtil;
import com.peldetro.rent.customer.widget.pullview.PullListView;
import com.peldetro.rent.customer.widget.pullview.mInterface.IPullListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:我的安全帽管理
 */
public class MyHelmetActivity extends BaseActivity<HelmetListPresenter, HelmetListModel> implements HelmetListContract.View {

    @BindView(R.id.lv_helmet)
    PullListView lv_helmet;

    /**
     * The adapter holds this same list, so it is mutated in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<HelmetInfo> helmetInfoList;
    private HelmetAdapter helmetAdapter;
    /**
     * Taken from the most recent list reply and passed on to BindHelmetActivity; null until a list
     * reply arrives.
     */
    private BikeInfo bikeInfo;
    /**
     * Next page to request; only a non-empty list reply moves it forward.
     */
    private int pageNo = 1;
    /**
     * Created on the first uncertified click and reused for later ones.
     */
    private UnifyDialog unifyDialog;

    /**
     * Any "com.peldetro.rent.customer.message.car" broadcast reloads the list from page 1.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.peldetro.rent.customer.message.car".equals(action)) {
                pageNo = 1;
                showLoading();
                // The context passed here is the receiver's parameter, which shadows the
                // activity's own context field.
                mPresenter.getUserHelmetPage(context, pageNo);
            }
        }
    };


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_helmet;
    }

    @Override
    public void initPresenter() {
        mPresenter.attachVM(this, mModel);
    }

    @Override
    public void initView() {
        initActionBar();
        setBackListener(this);
        actionbar.setRightTitle("绑定");
        actionbar.tv_right_title.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ic_bind_helmet), null, null, null);
        actionbar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only certification status 2 goes on to the company check; any other value offers
                // IdAuthActivity through the dialog.
                if (RentApp.getUserInfo().getCertStatus() == 2) {
                    showLoading();
                    mPresenter.getUserCompany(context);
                } else {
                    if (unifyDialog == null) {
                        unifyDialog = new UnifyDialog(context, "当前未实名认证，是否前往认证？", new UnifyDialog.CallbackListener() {
                            @Override
                            public void callback() {
                                startActivity(new Intent(context, IdAuthActivity.class));
                            }
                        });
                    }
                    unifyDialog.show();
                }
            }
        });
        helmetInfoList = new ArrayList<>();
        helmetAdapter = new HelmetAdapter(this, helmetInfoList, new HelmetAdapter.HelmetCallback() {
            @Override
            public void active(int position) {
                showLoading();
                // Adapter positions index helmetInfoList directly, so the callback's position must
                // match the list order.
                mPresenter.helmetActive(context, helmetInfoList.get(position).getHelmetId());
            }

            @Override
            public void release(int position) {
                showLoading();
                mPresenter.unBindingHelmet(context, helmetInfoList.get(position).getHelmetId());
            }
        });
        lv_helmet.setAdapter(helmetAdapter);
        lv_helmet.setPullListener(new IPullListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                // Refresh shows no loading dialog; the list's own indicator is stopped later in
                // returnHelmetList or showErrorTip.
                mPresenter.getUserHelmetPage(context, pageNo);
            }

            @Override
            public void onLoad() {
                // pageNo already points past the last loaded page, so this requests the next one.
                mPresenter.getUserHelmetPage(context, pageNo);
            }
        });

        IntentFilter intentFilter = new IntentFilter("com.peldetro.rent.customer.message.car");
        context.registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        pageNo = 1;
        showLoading();
        // Runs on every resume, so coming back from the bind or auth screens reloads page 1.
        mPresenter.getUserHelmetPage(context, pageNo);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(broadcastReceiver);
    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        dismissLoading();
        ToastUtil.showShort(context, msg);
        // Both indicators are stopped whichever kind of load failed.
        lv_helmet.stopRefresh();
        lv_helmet.stopLoadMore();
    }


    @Override
    public void returnMyCompany(Object companyObject) {
        dismissLoading();
        Gson gson = new Gson();
        // The Gson round trip turns the untyped reply into a MyCompany by serializing it and
        // parsing it back.
        MyCompany myCompany = gson.fromJson(gson.toJson(companyObject), MyCompany.class);
        if (myCompany != null) {
            // Binding status 0, or no company at all, sends the user to bind a company; 1 only
            // shows a pending message; any other value opens helmet binding.
            if (myCompany.getBindingStatus() == 0) {
                ToastUtil.showShort(context, "未绑定企业，请先绑定企业");
                startActivity(new Intent(context, BindCompanyActivity.class));
            } else if (myCompany.getBindingStatus() == 1) {
                ToastUtil.showShort(context, "企业入职审核中，请耐心等待");

            } else {
                startActivity(new Intent(context, BindHelmetActivity.class).putExtra("bikeInfo", bikeInfo));
            }
        } else {
            ToastUtil.showShort(context, "未绑定企业，请先绑定企业");
            startActivity(new Intent(context, BindCompanyActivity.class));
        }

    }

    @Override
    public void returnHelmetList(Object bikeObject, Object helmetObject) {
        dismissLoading();
        Gson gson = new Gson();
        // Clearing only on page 1 makes refresh replace the list while load-more appends to it.
        if (pageNo == 1) {
            helmetInfoList.clear();
        }
        bikeInfo = gson.fromJson(gson.toJson(bikeObject), BikeInfo.class);
        // A TypeToken is needed because List<HelmetInfo> loses its element type at run time.
        List<HelmetInfo> helmetInfos = gson.fromJson(gson.toJson(helmetObject), new TypeToken<List<HelmetInfo>>() {
        }.getType());
        // Example: page 1 with 10 helmets sets pageNo to 2, so the next onLoad asks for page 2; an
        // empty page leaves pageNo unchanged, so further pulls repeat the same page.
        if (helmetInfos != null && helmetInfos.size() > 0) {
            pageNo++;
            helmetInfoList.addAll(helmetInfos);
        }
        helmetAdapter.notifyDataSetChanged();
        lv_helmet.stopRefresh();
        lv_helmet.stopLoadMore();
    }

    @Override
    public void returnMsg(String msg) {
        ToastUtil.showShort(context, msg);
        pageNo = 1;
        // A success message reloads from page 1 to show the changed state, without a loading
        // dialog.
        mPresenter.getUserHelmetPage(context, pageNo);
    }

    @Override
    public void activeMsg(String msg) {
        ToastUtil.showShort(context, msg);
        pageNo = 1;
        mPresenter.getUserHelmetPage(context, pageNo);
    }
}
