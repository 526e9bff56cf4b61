/*
 * Shows the rider's current company binding from a MyCompany extra and lets the rider apply to
 * resign. initView copies the extra's ids and evidence into fields. It then picks one of two
 * layouts by job category. Category 1 shows site and vehicle type. Other categories show area,
 * agent company and up to two material images. Tapping an image opens it full screen. The confirm
 * button appears only for binding status 3 or 4; it asks for confirmation and then sends
 * quitUserCompany with the saved fields. A successful reply in returnMsg opens SubmitAuditActivity
 * and closes this screen.
 */
package com.peldetro.rent.customer.module.electrocar;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.base.BaseActivity;
import com.peldetro.rent.customer.dialog.UnifyDialog;
import com.peldetro.rent.customer.module.ShowImageActivity;
import com.peldetro.rent.customer.module.electrocar.bean.MyCompany;
import com.peldetro.rent.customer.module.electrocar.contact.MyCompanyContract;
import com.peldetro.rent.customer.module.electrocar.model.MyCompanyModel;
import com.peldetro.rent.customer.module.electrocar.presenter.MyCompanyPresenter;
import com.peldetro.rent.customer.util.ToastUtil;
import com.oblanex.common.utils.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

public class MyCompanyActivity extends BaseActivity<MyCompanyPresenter, MyCompanyModel> implements MyCompanyContract.View{

    /**
     * The caller must put a Serializable MyCompany under this key. Without it, initView leaves the
     * screen at its layout defaults.
     */
    public static final String EXTRA_MY_COMPANY = "myCompany";
    @BindView(R.id.tv_job_type)
    TextView tv_job_type;
    @BindView(R.id.ll_area)
    View ll_area;
    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.tv_industry_type)
    TextView tv_industry_type;
    @BindView(R.id.tv_company)
    TextView tv_company;
    @BindView(R.id.ll_site)
    View ll_site;
    @BindView(R.id.tv_site)
    TextView tv_site;
    @BindView(R.id.tv_bike_type)
    TextView tv_bike_type;
    @BindView(R.id.ll_agent_company)
    View ll_agent_company;
    @BindView(R.id.tv_agent_company)
    TextView tv_agent_company;
    @BindView(R.id.ll_material)
    View ll_material;
    @BindView(R.id.iv_material1)
    ImageView iv_material1;
    @BindView(R.id.iv_material2)
    ImageView iv_material2;
    @BindView(R.id.btn_ok)
    Button btnOk;

    private UnifyDialog unifyDialog;

    private int jobCategory;//骑手类型：1-专送骑手，其他-众包骑手
    private int bicycleType;//车辆属性：1-公车，2-私车
    private int companyId;
    private long comId;
    private String evidence;//审核材料，逗号分隔

    private String material1;//审核材料1
    private String material2;//审核材料2

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_company;
    }

    @Override
    public void initPresenter() {
        // The view and model are attached here so the later resign request can report back through
        // returnMsg or showErrorTip.
        mPresenter.attachVM(this, mModel);
    }

    @Override
    public void initView() {
        initActionBar();
        setBackListener(this);

        // If the extra is missing, the whole block is skipped and the numeric fields stay 0 while
        // evidence and the materials stay null.
        MyCompany myCompany = (MyCompany) getIntent().getSerializableExtra(EXTRA_MY_COMPANY);
        if(myCompany !=null){
            jobCategory = myCompany.getJobCategory();
            bicycleType = myCompany.getBicycleType();
            companyId = myCompany.getCompanyId();
            comId = myCompany.getComId();
            evidence = myCompany.getEvidence();

            tv_industry_type.setText(myCompany.getIndustryName());
            tv_company.setText(myCompany.getCompanyName());
            //绑定状态为3或4时才可申请离职
            if(myCompany.getBindingStatus() == 3 || myCompany.getBindingStatus() == 4){
                btnOk.setVisibility(View.VISIBLE);
            }else{
                btnOk.setVisibility(View.GONE);
            }
            // Job category 1 hides the area, material and agent rows and shows the site row. Any
            // other value, including 0, takes the else branch.
            if(myCompany.getJobCategory() == 1){
                ll_area.setVisibility(View.GONE);
                ll_material.setVisibility(View.GONE);
                ll_site.setVisibility(View.VISIBLE);
                ll_agent_company.setVisibility(View.GONE);

                tv_job_type.setText("专送骑手");
                tv_site.setText(myCompany.getComName());
                // A bicycle type other than 1 or 2 leaves tv_bike_type with its layout text.
                // Vehicle type is only set in this branch.
                if(bicycleType == 1){
                    tv_bike_type.setText("公车");
                }else if(bicycleType == 2){
                    tv_bike_type.setText("私车");
                }
            }else{
                ll_area.setVisibility(View.VISIBLE);
                ll_material.setVisibility(View.VISIBLE);
                ll_site.setVisibility(View.GONE);
                ll_agent_company.setVisibility(View.VISIBLE);
                tv_job_type.setText("众包骑手");
                tv_area.setText(myCompany.getAreaCodeName());
                tv_agent_company.setText(myCompany.getComName());
                // evidence holds image addresses separated by commas. For example, "a,b" loads a
                // into the first image and b into the second, while "a" loads only the first and
                // hides the second. Entries after the second are ignored. When evidence is empty,
                // neither image is loaded.
                if(!TextUtils.isEmpty(evidence)){
                    String[] materials = evidence.split(",");
                    material1 = materials[0];
                    ImageLoaderUtils.display(context, iv_material1, materials[0]);
                    if(materials.length>1) {
                        material2 = materials[1];
                        iv_material2.setVisibility(View.VISIBLE);
                        ImageLoaderUtils.display(context, iv_material2, materials[1]);
                    }else{
                        iv_material2.setVisibility(View.GONE);
                    }
                }
            }

        }
    }

    @OnClick({R.id.iv_material1,R.id.iv_material2,R.id.btn_ok})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.iv_material1:
                // Each image opens ShowImageActivity with a one-element list holding the address
                // that initView saved for that image.
                List<String> imageList = new ArrayList<>();
                imageList.add(material1);
                startActivity(new Intent(context, ShowImageActivity.class).putStringArrayListExtra("imageList", (ArrayList<String>) imageList));
                break;
            case R.id.iv_material2:
                imageList = new ArrayList<>();
                imageList.add(material2);
                startActivity(new Intent(context, ShowImageActivity.class).putStringArrayListExtra("imageList", (ArrayList<String>) imageList));
                break;
            case R.id.btn_ok: //申请离职
                // The dialog is built once. Its callback reads the activity's fields when the
                // rider confirms, so it always sends their current values.
                if(unifyDialog == null){
                    unifyDialog = new UnifyDialog(context, "是否确定申请离职？", new UnifyDialog.CallbackListener() {
                        @Override
                        public void callback() {
                            // 离职请求
                            showLoading();
                            // The loading indicator shown just before is dismissed by showErrorTip
                            // on failure or by returnMsg on success.
                            mPresenter.quitUserCompany(context, jobCategory, bicycleType, companyId, comId, evidence, "");
                        }
                    });
                }
                unifyDialog.show();
                break;
        }
    }

    @Override
    public void showErrorTip(String msg) {
        // On failure the spinner is closed and the rider stays on this screen with a toast showing
        // the message.
        dismissLoading();
        ToastUtil.showShort(context,msg);
    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void returnUserInfo(Object object) {

    }

    @Override
    public void returnMyCompany(Object object) {

    }

    @Override
    public void returnMsg(String msg) {
        // On success the screen is closed after opening the audit page, so Back does not return to
        // the old binding details.
        dismissLoading();
        startActivity(new Intent(this, SubmitAuditActivity.class));
        finish();
    }
}
