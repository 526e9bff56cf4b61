/*
 * Shows the user's profile screen, with name, avatar, study status, helmet count and company
 * binding, and sends taps on its rows to other activities. Each onResume shows a loading indicator
 * and asks the presenter for user info and company info. The presenter answers through
 * returnUserInfo and returnMyCompany, which dismiss loading and fill the views. A receiver
 * registered in initView and removed in onDestroy reloads the company when an apply broadcast
 * arrives. returnMyCompany sets myCompany, bindingStatus and the static isBindCompany, which
 * onClick then reads to decide whether car applications are allowed and which company screen
 * opens.
 */
package com.peldetro.rent.customer.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.base.BaseFragment;
import com.peldetro.rent.customer.dialog.ApplyCarDialog;
import com.peldetro.rent.customer.dialog.UnifyDialog;
import com.peldetro.rent.customer.module.RentApp;
import com.peldetro.rent.customer.module.distribution.DiscountCouponActivity;
import com.peldetro.rent.customer.module.distribution.MyPopularizeActivity;
import com.peldetro.rent.customer.module.distribution.MyWalletActivity;
import com.peldetro.rent.customer.module.electrocar.BindCompanyActivity;
import com.peldetro.rent.customer.module.electrocar.MyCompanyActivity;
import com.peldetro.rent.customer.module.electrocar.MyElectrocarActivity;
import com.peldetro.rent.customer.module.electrocar.bean.MyCompany;
import com.peldetro.rent.customer.module.electrocar.contact.MyCompanyContract;
import com.peldetro.rent.customer.module.electrocar.model.MyCompanyModel;
import com.peldetro.rent.customer.module.electrocar.presenter.MyCompanyPresenter;
import com.peldetro.rent.customer.module.order.DispatchOrderActivity;
import com.peldetro.rent.customer.module.order.MyOrderActivity;
import com.peldetro.rent.customer.module.user.ComplaintAdviceActivity;
import com.peldetro.rent.customer.module.user.IdAuthActivity;
import com.peldetro.rent.customer.module.user.MyHelmetActivity;
import com.peldetro.rent.customer.module.user.MyViolationActivity;
import com.peldetro.rent.customer.module.user.SettingActivity;
import com.peldetro.rent.customer.module.user.StudyPhotoActivity;
import com.peldetro.rent.customer.module.user.UserInfoActivity;
import com.peldetro.rent.customer.module.user.bean.UserInfo;
import com.peldetro.rent.customer.util.DisplayUtil;
import com.peldetro.rent.customer.util.ToastUtil;
import com.peldetro.rent.customer.util.enums.AuditStatus;
import com.oblanex.common.utils.ImageLoaderUtils;
import com.google.gson.Gson;

/**
 * 我的
 */

public class MineFragment extends BaseFragment<MyCompanyPresenter, MyCompanyModel> implements MyCompanyContract.View {

    @BindView(R.id.iv_head_portrait)
    ImageView iv_head_portrait;
    @BindView(R.id.tv_nick_name)
    TextView tv_nick_name;
    @BindView(R.id.ll_dispatch_order)
    View ll_dispatch_order;
    @BindView(R.id.tv_apply_order)
    TextView tv_apply_order;
    @BindView(R.id.tv_bind_count)
    TextView tv_bind_count;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.ll_company)
    View ll_company;
    @BindView(R.id.tv_company)
    TextView tv_company;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_company_site)
    TextView tv_company_site;
    @BindView(R.id.tv_binding)
    TextView tv_binding;
    @BindView(R.id.tv_status)
    TextView tv_status;
    /**
     * Static, so the value is shared by every MineFragment instance and outlives this one;
     * returnMyCompany sets it to true for bindingStatus 2, 3 and 4 and to false for any other
     * value.
     */
    public static boolean isBindCompany = false;
    /**
     * Created on first need and then reused, so repeated taps on the company row show the same
     * dialog instead of building a new one.
     */
    private UnifyDialog unifyDialog;
    /**
     * Null until the first company reply arrives, and null again if a reply converts to null;
     * onClick checks it before use.
     */
    private MyCompany myCompany;
    /**
     * 0 until returnMyCompany copies it from myCompany; onClick uses it to choose between the
     * binding screen and the company screen.
     */
    private int bindingStatus = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initPresenter() {
        // Hands this view and the model to the presenter, so its results come back through the
        // MyCompanyContract.View callbacks below.
        mPresenter.attachVM(this, mModel);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The filter's action is the same string that onReceive checks, so only that broadcast
        // reaches the receiver.
        IntentFilter intentFilter = new IntentFilter("com.peldetro.rent.customer.message.apply");
        // Registered here and unregistered in onDestroy; the two must stay paired, because Android
        // throws when unregistering a receiver that was never registered.
        context.registerReceiver(broadcastReceiver, intentFilter);
        // ll_complaint_advice is not in the @OnClick list, so its listener is set here by hand to
        // this fragment, and onClick has a case for its id.
        rootView.findViewById(R.id.ll_complaint_advice).setOnClickListener(this);
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.peldetro.rent.customer.message.apply".equals(action)) {
                showLoading();
                // Reloads only the company; the reply lands in returnMyCompany, which dismisses
                // the loading shown just before.
                mPresenter.getUserCompany(context);
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Both requests run on every resume, so coming back from any opened activity refreshes the
        // screen; a single showLoading covers both, and whichever reply arrives first dismisses
        // it.
        showLoading();
        mPresenter.getUserInfo(context);
        mPresenter.getUserCompany(context);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        context.unregisterReceiver(broadcastReceiver);
    }

    @Override
    @OnClick({R.id.iv_head_portrait, R.id.iv_edit, R.id.ll_all_order, R.id.ll_order_unpay, R.id.ll_order_uncomplete
            , R.id.ll_order_renting, R.id.ll_order_complete, R.id.ll_order_close, R.id.ll_my_car, R.id.ll_my_helmet
            , R.id.ll_my_break_rules, R.id.ll_my_company, R.id.tv_apply_order, R.id.ll_dispatch_all_order
            , R.id.ll_dispatch_order_uncomplete, R.id.ll_dispatch_order_complete, R.id.ll_dispatch_order_un_return
            , R.id.ll_setting, R.id.ll_popularize, R.id.ll_wallet, R.id.ll_discount_coupon, R.id.ll_study_photo})
    public void onClick(View v) {
        // super.onClick runs for every click before the id picks a destination.
        super.onClick(v);
        switch (v.getId()) {
            // The avatar and the edit icon share one case and both open UserInfoActivity.
            case R.id.iv_head_portrait:
            case R.id.iv_edit:
                startActivity(new Intent(context, UserInfoActivity.class));
                break;
            case R.id.ll_my_helmet:
                startActivity(new Intent(context, MyHelmetActivity.class));
                break;
            case R.id.ll_popularize:
                startActivity(new Intent(context, MyPopularizeActivity.class));
                break;
            case R.id.ll_wallet:
                startActivity(new Intent(context, MyWalletActivity.class));
                break;
            case R.id.ll_discount_coupon:
                startActivity(new Intent(context, DiscountCouponActivity.class));
                break;
            case R.id.ll_all_order:
                startActivity(new Intent(context, MyOrderActivity.class));
                break;
            case R.id.ll_order_unpay:
                // currentIndex follows the row: unpaid 0, uncomplete 1, renting 2, complete 3,
                // close 4. ll_all_order passes no index, leaving MyOrderActivity's own default.
                startActivity(new Intent(context, MyOrderActivity.class).putExtra("currentIndex", 0));
                break;
            case R.id.ll_order_uncomplete:
                startActivity(new Intent(context, MyOrderActivity.class).putExtra("currentIndex", 1));
                break;
            case R.id.ll_order_renting:
                startActivity(new Intent(context, MyOrderActivity.class).putExtra("currentIndex", 2));
                break;
            case R.id.ll_order_complete:
                startActivity(new Intent(context, MyOrderActivity.class).putExtra("currentIndex", 3));
                break;
            case R.id.ll_order_close:
                startActivity(new Intent(context, MyOrderActivity.class).putExtra("currentIndex", 4));
                break;
            case R.id.tv_apply_order:
                // Requires both the static flag and a loaded company. Because isBindCompany is
                // also true for bindingStatus 2, a user in that state can still open the apply
                // dialog.
                if (isBindCompany && myCompany != null) {
                    new ApplyCarDialog(context, myCompany.getCompanyName(), myCompany.getComName()
                            , myCompany.getComAddress(), new ApplyCarDialog.CallbackListener() {
                        @Override
                        public void callback() {
                            // Runs only after the dialog's confirm callback; the loading shown
                            // here is dismissed by whichever presenter callback answers next.
                            showLoading();
                            mPresenter.applyCar(context);
                        }
                    }).show();
                } else {
                    ToastUtil.showShort(context, "您还未绑定企业，请先绑定企业");
                }
                break;
            case R.id.ll_dispatch_all_order:
                // Dispatch rows use their own index range: all 0, uncomplete 1, complete 2,
                // un_return 3.
                startActivity(new Intent(context, DispatchOrderActivity.class).putExtra("currentIndex", 0));
                break;
            case R.id.ll_dispatch_order_uncomplete:
                startActivity(new Intent(context, DispatchOrderActivity.class).putExtra("currentIndex", 1));
                break;
            case R.id.ll_dispatch_order_complete:
                startActivity(new Intent(context, DispatchOrderActivity.class).putExtra("currentIndex", 2));
                break;
            case R.id.ll_dispatch_order_un_return:
                startActivity(new Intent(context, DispatchOrderActivity.class).putExtra("currentIndex", 3));
                break;
            case R.id.ll_my_car:
                startActivity(new Intent(context, MyElectrocarActivity.class));
                break;
            case R.id.ll_my_break_rules:
                startActivity(new Intent(context, MyViolationActivity.class));
                break;
            case R.id.ll_my_company:
                // Only certStatus 2 may reach the company screens; any other value shows the
                // dialog that offers ID authentication instead.
                if (RentApp.getUserInfo().getCertStatus() == 2) {
                    Intent intent = new Intent(context, BindCompanyActivity.class);
                    if (myCompany != null) {
                        // bindingStatus 0 opens BindCompanyActivity with no extra, 1 opens it with
                        // myCompany, and any other value, such as 3, opens MyCompanyActivity with
                        // myCompany.
                        if (bindingStatus == 0) {
                            startActivity(intent);
                        } else if (bindingStatus == 1) {
                            intent.putExtra("myCompany", myCompany);
                            startActivity(intent);
                        } else {
                            startActivity(new Intent(context, MyCompanyActivity.class).putExtra("myCompany", myCompany));
                        }
                    } else {
                        // No company reply has arrived yet, so the binding screen opens with no
                        // extra.
                        startActivity(intent);
                    }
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
                break;
            case R.id.ll_study_photo:
                startActivity(new Intent(context, StudyPhotoActivity.class));
                break;
            // Reached through the listener set in initView, not through the @OnClick binding.
            case R.id.ll_complaint_advice:
                startActivity(new Intent(context, ComplaintAdviceActivity.class));
                break;
            case R.id.ll_setting:
                startActivity(new Intent(context, SettingActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // Dismissing first keeps a failed request from leaving the loading indicator on screen.
        dismissLoading();
        ToastUtil.showShort(context, msg);
    }

    @Override
    public void returnUserInfo(Object object) {
        dismissLoading();
        // The presenter returns an untyped object, so Gson turns it back into JSON and parses that
        // as UserInfo, whatever map or bean the object holds.
        Gson gson = new Gson();
        String json = gson.toJson(object);
        UserInfo userInfo = gson.fromJson(json, UserInfo.class);
        if (userInfo != null) {
            tv_nick_name.setText(userInfo.getUserName());
            tv_status.setText(AuditStatus.getAuditStatus(userInfo.getLearnStatus()));
            ImageLoaderUtils.displayRound(context, iv_head_portrait, userInfo.getHeadUrl());
            // The name's width is only known after layout, so the margin is set in a global layout
            // listener that removes itself first and runs just once.
            tv_nick_name.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    tv_nick_name.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int width = DisplayUtil.dip2px(context, 60f);
                    int textWidth = tv_nick_name.getWidth();
                    // Centers the name within a 60dp span: on a density of 3, 60dp is 180px, so a
                    // 120px name gets (180 - 120) / 2 = 30px. A name wider than 180px gives a
                    // negative margin.
                    int margin = (width - textWidth) / 2;
                    // The cast requires the name's parent to be a LinearLayout; any other parent
                    // would throw ClassCastException here.
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv_nick_name.getLayoutParams();
                    layoutParams.leftMargin = margin;
                    tv_nick_name.setLayoutParams(layoutParams);
                }
            });

            int helmetCount = userInfo.getHelmetCount();
            if (helmetCount > 0) {
                // bind_helmet_count is used as a format string that takes the count; a count of
                // zero or below shows the unbound text instead.
                tv_bind_count.setText(String.format(context.getResources().getString(R.string.bind_helmet_count), helmetCount));
            } else {
                tv_bind_count.setText("未绑定");
            }
            // Stores the fresh info in RentApp, where onClick reads certStatus for the company
            // row.
            RentApp.setUserInfo(context, userInfo);
        }
    }

    @Override
    public void returnMyCompany(Object object) {
        dismissLoading();
        Gson gson = new Gson();
        String json = gson.toJson(object);
        // myCompany is overwritten even when the conversion gives null; in that case the views and
        // bindingStatus keep their previous values.
        myCompany = gson.fromJson(json, MyCompany.class);
        if (myCompany != null) {
            bindingStatus = myCompany.getBindingStatus();
            // bicycleType 1 shows the dispatch-order section, and any other type hides it.
            if (myCompany.getBicycleType() == 1) {
                ll_dispatch_order.setVisibility(View.VISIBLE);
            } else {
                ll_dispatch_order.setVisibility(View.GONE);
            }
            // Statuses 3 and 4 show the company block. Statuses 1, 2 and any other value hide it
            // and show a status text in tv_binding instead.
            if (bindingStatus == 3 || bindingStatus == 4) {
                isBindCompany = true;
                ll_company.setVisibility(View.VISIBLE);
                tv_binding.setVisibility(View.GONE);
                tv_company.setText(myCompany.getCompanyName());
                tv_company_site.setText(myCompany.getComName());
                // line separates the company name from the site name, so it is hidden when the
                // site name is null or empty.
                if (TextUtils.isEmpty(myCompany.getComName())) {
                    line.setVisibility(View.GONE);
                } else {
                    line.setVisibility(View.VISIBLE);
                }
            } else if (bindingStatus == 1) {
                isBindCompany = false;
                ll_company.setVisibility(View.GONE);
                tv_binding.setVisibility(View.VISIBLE);
                tv_binding.setText("入职审核中");
            } else if (bindingStatus == 2) {
                isBindCompany = true;
                ll_company.setVisibility(View.GONE);
                tv_binding.setVisibility(View.VISIBLE);
                tv_binding.setText("离职审核中");
            } else {
                isBindCompany = false;
                ll_company.setVisibility(View.GONE);
                tv_binding.setVisibility(View.VISIBLE);
                tv_binding.setText("未绑定");
            }
        }
    }

    @Override
    public void returnMsg(String msg) {
        // Shows the message and then broadcasts a home refresh; that action differs from the one
        // this fragment's receiver listens for, so this fragment does not reload itself because of
        // it.
        dismissLoading();
        ToastUtil.showShort(context, msg);
        context.sendBroadcast(new Intent("com.peldetro.rent.customer.refresh.home"));
    }

}
