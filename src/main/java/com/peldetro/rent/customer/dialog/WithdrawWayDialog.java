/*
 * A dialog for choosing between two remit options, Alipay or WeChat, where the choice is shown
 * through each row's selected state and check icon. It can also open a rule explanation dialog.
 * Views are bound in onCreate, so onClick depends on that binding having run.
 */
package com.peldetro.rent.customer.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldetro.rent.customer.R;

public class WithdrawWayDialog extends Dialog implements View.OnClickListener{

    private Context context;
    @BindView(R.id.ll_alipay_remit)
    View ll_alipay_remint;
    @BindView(R.id.iv_alipay_remit)
    ImageView iv_alipay_remit;
    @BindView(R.id.ll_wechat_remit)
    View ll_wechat_remit;
    @BindView(R.id.iv_wechat_remit)
    ImageView iv_wechat_remit;
    private RuleExplainDialog ruleExplainDialog;

    public WithdrawWayDialog(@NonNull Context context) {
        // Applies the custom dialog style.
        super(context,R.style.myDialogStyle);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_withdraw_way);
        // Must come after setContentView, because binding looks the views up in the inflated
        // layout.
        ButterKnife.bind(this);
        // Alipay starts as the selected row. Its icon is not changed here, so the first icons are
        // whatever the layout gives.
        ll_alipay_remint.setSelected(true);
    }

    @OnClick({R.id.iv_close,R.id.ll_alipay_remit,R.id.ll_wechat_remit,R.id.tv_confirm,R.id.ll_problem})
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.ll_alipay_remit:
                // Selecting one row clears the other, so exactly one option remains marked.
                ll_alipay_remint.setSelected(true);
                ll_wechat_remit.setSelected(false);
                iv_alipay_remit.setImageResource(R.mipmap.ic_remit_check);
                iv_wechat_remit.setImageResource(R.mipmap.ic_remit_uncheck);
                break;
            case R.id.ll_wechat_remit:
                ll_alipay_remint.setSelected(false);
                ll_wechat_remit.setSelected(true);
                iv_alipay_remit.setImageResource(R.mipmap.ic_remit_uncheck);
                iv_wechat_remit.setImageResource(R.mipmap.ic_remit_check);
                break;
            case R.id.tv_confirm:
                dismiss();
                break;
            case R.id.ll_problem:
                // Created on first use and then reused, so later taps show the same instance.
                if(ruleExplainDialog==null){
                    ruleExplainDialog=new RuleExplainDialog(context);
                }
                ruleExplainDialog.show();
                break;
        }
    }
}
