/*
 * Form where the user picks a job category, bike type, industry and company, then either a site
 * (full-time) or an area plus up to two evidence photos (crowd), and submits a binding request
 * through the presenter. Each list comes back from the presenter through a return* callback. The
 * callback converts the raw data with Gson, fills a parallel list of names, and opens a
 * SelectDataDialog whose chosen position indexes back into the typed list. Choices cascade: an
 * area reloads industries and auto-picks the first, an industry resets the company and everything
 * below it, and a company resets site and agent. Photos travel from the camera or gallery through
 * onActivityResult to uploadPic, which stores the server paths that submitData joins into
 * evidence.
 */
package com.peldetro.rent.customer.module.electrocar;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.IdRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.api.ApiUploadImg;
import com.peldetro.rent.customer.base.BaseActivity;
import com.peldetro.rent.customer.bean.ImageInfo;
import com.peldetro.rent.customer.dialog.PhotoDialog;
import com.peldetro.rent.customer.dialog.SelectDataDialog;
import com.peldetro.rent.customer.module.electrocar.bean.Area;
import com.peldetro.rent.customer.module.electrocar.bean.Company;
import com.peldetro.rent.customer.module.electrocar.bean.CompanyConfig;
import com.peldetro.rent.customer.module.electrocar.bean.CompanySite;
import com.peldetro.rent.customer.module.electrocar.bean.Industry;
import com.peldetro.rent.customer.module.electrocar.bean.MyCompany;
import com.peldetro.rent.customer.module.electrocar.contact.BindCompanyContract;
import com.peldetro.rent.customer.module.electrocar.model.BindCompanyModel;
import com.peldetro.rent.customer.module.electrocar.presenter.BindCompanyPresenter;
import com.peldetro.rent.customer.util.LogUtil;
import com.peldetro.rent.customer.util.PicUtils;
import com.peldetro.rent.customer.util.PubUtil;
import com.peldetro.rent.customer.util.ToastUtil;
import com.oblanex.common.utils.ImageLoaderUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 填写企业信息
 */

public class BindCompanyActivity extends BaseActivity<BindCompanyPresenter, BindCompanyModel> implements BindCompanyContract.View {

    /**
     * Intent extra key. When a MyCompany is present under it, initView prefills the form from it
     * through initData.
     */
    public static final String EXTRA_MY_COMPANY = "myCompany";
    /**
     * Filled in by the view binder and set back to null by its unbinder.
     */
    @BindView(R.id.rg_job_type) RadioGroup mRgJobType;
    @BindView(R.id.rb_job_full) RadioButton mRbJobFull;
    @BindView(R.id.rb_job_crowd) RadioButton mRbJobCrowd;
    @BindView(R.id.rg_bike_type) RadioGroup mRgBikeType;
    @BindView(R.id.ll_area) View mViewArea;
    @BindView(R.id.tv_area) TextView mTvArea;
    @BindView(R.id.tv_industry_type) TextView mTvIndustry;
    @BindView(R.id.tv_company) TextView mTvCompany;
    @BindView(R.id.ll_site) View mViewSite;
    @BindView(R.id.tv_site) TextView mTvSite;
    @BindView(R.id.ll_agent_company) View ll_agent_company;
    @BindView(R.id.tv_agent_company) TextView tv_agent_company;
    @BindView(R.id.ll_material) View mViewMaterial;
    @BindView(R.id.iv_material1) ImageView mIvMaterial1;
    @BindView(R.id.iv_delete1) ImageView mIvDelete1;
    @BindView(R.id.iv_material2) ImageView mIvMaterial2;
    @BindView(R.id.iv_delete2) ImageView mIvDelete2;

    private PhotoDialog photoDialog;
    private SelectDataDialog selectAreaDialog, selectIndustryDialog, selectCompanyDialog, selectAgentCompanyDialog, selectCompanySiteDialog;
    /**
     * 1 means full-time: the site row is shown. 2 means crowd: the area and material rows are
     * shown. The value decides which rows are visible, what submitData checks, and which id and
     * area code it sends.
     */
    private int jobCategory = 2;//默认非正式
    /**
     * 1 is the public-bike radio and 2 the private one. It is sent with every submission but
     * restored from MyCompany only in the full-time branch.
     */
    private int bicycleType = 1;
    /**
     * companySiteId and agentCompanyId both come from CompanySite.getComId. submitData sends one
     * or the other in the same argument position, depending on jobCategory.
     */
    private Long logId, companySiteId, agentCompanyId;
    /**
     * null means the user has not made this choice yet. onClick and submitData rely on that null
     * to block dependent steps.
     */
    private Integer industryId, companyId, preIndustryId, preCompanyId;
    /**
     * areaCode is the area chosen for crowd mode, and mAreaCode is the area of the chosen site.
     * materialPhoto1 and materialPhoto2 hold the server paths returned by uploads, and evidence is
     * their comma-joined form.
     */
    private String areaCode, materialPhoto1, materialPhoto2, evidence, mAreaCode, remark;
    /**
     * 0 targets the first photo slot and 1 the second. It is set before the photo dialog opens and
     * read when the upload returns.
     */
    private int takePhoto = 0;//保存当前是选择第几章图片
    /**
     * The typed lists hold the converted server data. The string lists below hold display names at
     * the same positions, so a dialog position indexes both.
     */
    private List<Industry> industryList;
    private List<Company> companyList;
    private List<CompanySite> agentCompanyList, companySiteList;
    private List<String> areas, industries, companies, agentCompanies, companySites;
    private List<Area> areaList;
    /**
     * Set when an area is picked, so the next industry list auto-selects its first entry instead
     * of opening a dialog. It is cleared once that happens.
     */
    private boolean isDefaultIndustry;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_company;
    }

    @Override
    public void initPresenter() {
        // Attaches this view and the model to the presenter. initView depends on this, because it
        // calls mPresenter.
        mPresenter.attachVM(this, mModel);
    }

    @Override
    public void initView() {
        initActionBar();
        setBackListener(this);
        dialogCancelable = false;
        //初始化界面集合
        areas = new ArrayList<>();
        industries = new ArrayList<>();
        companies = new ArrayList<>();
        agentCompanies = new ArrayList<>();
        companySites = new ArrayList<>();
        //默认非正式(众包)
        mViewSite.setVisibility(View.GONE);
        mViewArea.setVisibility(View.VISIBLE);
        ll_agent_company.setVisibility(View.GONE);
        mViewMaterial.setVisibility(View.VISIBLE);
        //初始化监听
        mRgJobType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_job_full) {
                    jobCategory = 1;
                    mViewSite.setVisibility(View.VISIBLE);
                    mViewArea.setVisibility(View.GONE);
                    ll_agent_company.setVisibility(View.GONE);
                    mViewMaterial.setVisibility(View.GONE);
                } else if (checkedId == R.id.rb_job_crowd) {
                    jobCategory = 2;
                    mViewSite.setVisibility(View.GONE);
                    mViewArea.setVisibility(View.VISIBLE);
                    ll_agent_company.setVisibility(View.GONE);
                    mViewMaterial.setVisibility(View.VISIBLE);
                }
            }
        });
        mRgBikeType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                if (checkedId == R.id.rb_bike_public) {
                    //公共自行车
                    bicycleType = 1;
                } else if (checkedId == R.id.rb_bike_private) {
                    //自备车辆
                    bicycleType = 2;
                }
            }
        });
        // Prefilling happens before the config request, so returnConfigInfo may still hide a radio
        // button or check one over the loaded choice.
        MyCompany myCompany = (MyCompany) getIntent().getSerializableExtra(EXTRA_MY_COMPANY);
        if (myCompany != null) {
            initData(myCompany);
        }
        // The config request always runs, even when the form was prefilled.
        showLoading();
        mPresenter.getCompanyConfig(context);
    }

    /**
     * Copies a saved binding into the fields and views. getComId and getAreaCode fill different
     * fields depending on jobCategory.
     */
    private void initData(MyCompany myCompany) {
        logId = myCompany.getLogId();
        jobCategory = myCompany.getJobCategory();
        industryId = myCompany.getIndustryId();
        companyId = myCompany.getCompanyId();
        mTvIndustry.setText(myCompany.getIndustryName());
        mTvCompany.setText(myCompany.getCompanyName());
        if (jobCategory == 2) {
            mRgJobType.check(R.id.rb_job_crowd);
            mViewSite.setVisibility(View.GONE);
            mViewArea.setVisibility(View.VISIBLE);
            ll_agent_company.setVisibility(View.GONE);
            areaCode = myCompany.getAreaCode();
            evidence = myCompany.getEvidence();
            // In crowd mode the comId is the agent company. In the full-time branch the same
            // getter supplies companySiteId instead.
            agentCompanyId = myCompany.getComId();
            mTvArea.setText(myCompany.getAreaCodeName());
            tv_agent_company.setText(myCompany.getComName());
            if (!TextUtils.isEmpty(evidence)) {
                //显示上传凭证的图片
                mViewMaterial.setVisibility(View.VISIBLE);
                // evidence is comma-separated. For example, "a.jpg,b.jpg" sets materialPhoto1 to
                // "a.jpg" and materialPhoto2 to "b.jpg". Any entries after the second are ignored.
                String[] materials = evidence.split(",");
                materialPhoto1 = materials[0];
                ImageLoaderUtils.display(context, mIvMaterial1, materials[0]);
                mIvDelete1.setVisibility(View.VISIBLE);
                // With a single entry, slot two keeps its default image and its delete icon stays
                // hidden.
                if (materials.length>1) {
                    materialPhoto2 = materials[1];
                    ImageLoaderUtils.display(context, mIvMaterial2, materials[1]);
                    mIvDelete2.setVisibility(View.VISIBLE);
                }
            }
        } else {
            mRgJobType.check(R.id.rb_job_full);
            mViewSite.setVisibility(View.VISIBLE);
            mViewArea.setVisibility(View.GONE);
            ll_agent_company.setVisibility(View.GONE);
            mViewMaterial.setVisibility(View.GONE);
            // Bike type is restored only here, in the full-time branch.
            bicycleType = myCompany.getBicycleType();
            mAreaCode = myCompany.getAreaCode();
            companySiteId = myCompany.getComId();
            mTvSite.setText(myCompany.getComName());
            if (bicycleType == 2) {
                mRgBikeType.check(R.id.rb_bike_private);
            } else {
                mRgBikeType.check(R.id.rb_bike_public);
            }
        }
    }

    @OnClick({R.id.btn_ok, R.id.tv_area, R.id.tv_industry_type, R.id.tv_company, R.id.tv_site, R.id.tv_agent_company, R.id.iv_material1, R.id.iv_delete1, R.id.iv_material2, R.id.iv_delete2})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_area:
                // An empty name list means the data is not loaded yet. The request's callback
                // opens the dialog, so later taps open it directly.
                if (areas.size() > 0) {
                    showAreaDialog();
                } else {
                    showLoading();
                    mPresenter.getAreaListRequest(context);
                }
                break;
            case R.id.tv_industry_type:
                if (industries.size() > 0) {
                    showIndustryDialog();
                } else {
                    showLoading();
                    mPresenter.getIndustryListRequest(context);
                }
                break;
            case R.id.tv_company:
                // The company list is fetched per industry, so an industry must be chosen first.
                if (industryId == null) {
                    ToastUtil.showShort(context, "请先选择行业类别");
                    break;
                }
                if (companies.size() > 0) {
                    showCompanyDialog();
                } else {
                    showLoading();
                    mPresenter.getCompanyListByIdRequest(context, industryId);
                }

                break;
            case R.id.tv_agent_company:
                // Agent and site lists are fetched per company, so both need companyId.
                if (companyId == null) {
                    ToastUtil.showShort(context, "请先选择所属企业");
                    break;
                }
                if (agentCompanies.size() > 0) {
                    showAgentCompanyDialog();
                } else {
                    showLoading();
                    mPresenter.getNormalCompanyManagerListByCompanyId(context, companyId);
                }
                break;
            case R.id.tv_site:
                if (companyId == null) {
                    ToastUtil.showShort(context, "请先选择所属企业");
                    break;
                }
                if (companySites.size() > 0) {
                    showCompanySiteDialog();
                } else {
                    showLoading();
                    mPresenter.getCompanyManagerByCompanyIdRequest(context, companyId);
                }
                break;
            case R.id.iv_material1:
                // The slot is recorded now because the picture arrives later, through
                // onActivityResult and then the upload callback.
                takePhoto = 0;
                showPhotoDialog();
                break;
            case R.id.iv_delete1:
                // The slot is cleared to "" rather than null. submitData tests it with
                // TextUtils.isEmpty, so either value drops the slot from evidence.
                materialPhoto1 = "";
                mIvMaterial1.setImageResource(R.mipmap.img_add_prove);
                mIvDelete1.setVisibility(View.GONE);
                break;
            case R.id.iv_material2:
                takePhoto = 1;
                showPhotoDialog();
                break;
            case R.id.iv_delete2:
                materialPhoto2 = "";
                mIvMaterial2.setImageResource(R.mipmap.img_add_prove);
                mIvDelete2.setVisibility(View.GONE);
                break;
            case R.id.btn_ok:
                //提交数据
                //判断输入内容的合法性
                submitData();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored.
        if (resultCode == Activity.RESULT_OK) {
            String picturePath;
            switch (requestCode) {
                // The camera request passes an output Uri, so data is not read here. The path
                // comes from PicUtils.PATH.
                case 1003:
                    //获取拍照返回的图片
                    LogUtil.e("PATH", PicUtils.PATH);
                    uploadPic(PicUtils.PATH);
                    break;
                // A gallery pick returns a content Uri, which is resolved to a file path through
                // the MediaStore DATA column.
                case 1004:
                    //返回的data可能为null
                    if (data != null) {
                        Uri selectedImage = data.getData();
                        String[] filePathColumn = {MediaStore.Images.Media.DATA};
                        Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                        picturePath = null;
                        if (cursor != null) {
                            try {
                                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                                // getColumnIndex returns -1 when the provider lacks the column,
                                // and moveToFirst is false on an empty cursor. Both cases leave
                                // picturePath null and lead to the toast below.
                                if (columnIndex >= 0 && cursor.moveToFirst()) {
                                    picturePath = cursor.getString(columnIndex);
                                }
                            } finally {
                                // Closing in finally releases the cursor even if reading it
                                // throws.
                                cursor.close();
                            }
                        }
                        if (picturePath != null) {
                            LogUtil.e("picturePath", picturePath);
                            uploadPic(picturePath);
                        } else {
                            ToastUtil.showLong(context, "无法识别此路径下的图片,请从图库中选取");
                        }
                    }
                    break;
            }
        }
    }

    /**
     * 上传图片
     *
     * @param filePath 本地图片路径
     */
    private void uploadPic(final String filePath) {
        // The server path is kept for submission, while the preview shows the local file at
        // filePath.
        showLoading("上传中...");
        ApiUploadImg.uploadImg(context, filePath, new ApiUploadImg.UploadCallback() {
            @Override
            public void onSuccess(Object o) {
                dismissLoading();
                Gson gson = new Gson();
                // The untyped callback object is written back to JSON and parsed as ImageInfo, so
                // any shape Gson can map is accepted.
                ImageInfo imageInfo = gson.fromJson(gson.toJson(o), ImageInfo.class);
                if (imageInfo != null) {
                    // The slot is chosen from takePhoto's value at the moment the response
                    // arrives.
                    if (takePhoto == 0) {
                        materialPhoto1 = imageInfo.getFilePath();
                        ImageLoaderUtils.display(context, mIvMaterial1, new File(filePath));
                        mIvDelete1.setVisibility(View.VISIBLE);
                    } else {
                        materialPhoto2 = imageInfo.getFilePath();
                        ImageLoaderUtils.display(context, mIvMaterial2, new File(filePath));
                        mIvDelete2.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(String msg) {
                dismissLoading();
                ToastUtil.showShort(context, msg);
            }
        });
    }

    /**
     * Checks run in order and stop at the first gap with a toast. For example, with an industry
     * set but no company, the user sees only the company prompt.
     */
    private void submitData() {
        if (industryId == null) {
            ToastUtil.showShort(context, "请选择行业类别");
            return;
        }
        if (companyId == null) {
            ToastUtil.showShort(context, "请选择所属企业");
            return;
        }
        if (jobCategory == 1) {
            //正式员工
            if (companySiteId == null) {
                ToastUtil.showShort(context, "请选择所属站点");
                return;
            }
        } else {
            //非正式员工
            if(TextUtils.isEmpty(areaCode)){
                ToastUtil.showShort(context, "请选择所在地区");
                return;
            }
            // Joining the slots: "a" and "" give "a"; "" and "b" give "b"; "a" and "b" give "a,b";
            // two empty slots give "". In full-time mode evidence is not rebuilt and keeps any
            // value that initData loaded.
            if (TextUtils.isEmpty(materialPhoto1)){
                evidence = TextUtils.isEmpty(materialPhoto2) ? "" : materialPhoto2;
            }else{
                evidence = materialPhoto1 + (TextUtils.isEmpty(materialPhoto2)? "" : ("," + materialPhoto2));
            }
        }
        showLoading();
        // One argument carries the site id for full-time or the agent id for crowd. The next one
        // carries the site's area code or the chosen area.
        mPresenter.bindingUserCompanyRequest(context, logId, jobCategory, bicycleType, companyId, jobCategory == 1 ? companySiteId : agentCompanyId,
                jobCategory == 1 ? mAreaCode : areaCode,
                evidence, remark);
    }


    //显示拍照对话框
    private void showPhotoDialog() {
        // The dialog is created once and reused. Its callbacks start the two pick flows handled in
        // onActivityResult.
        if (photoDialog == null) {
            photoDialog = new PhotoDialog(context, new PhotoDialog.PhotoCallback() {
                @Override
                public void getPhotoGallery() {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    // Request code 1004 must match the gallery case in onActivityResult.
                    startActivityForResult(intent, 1004);
                }

                @Override
                public void getPhotograph() {
                    File temp = new File(PicUtils.getNewPATH(context));
                    Uri imageFileUri = PubUtil.getUriForFile(context, temp);//获取文件的Uri
                    Intent it = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);//跳转到相机Activity
                    it.putExtra(MediaStore.EXTRA_OUTPUT, imageFileUri);//告诉相机拍摄完毕输出图片到uri路径
                    // Request code 1003 must match the camera case in onActivityResult.
                    startActivityForResult(it, 1003);
                }
            });
        }
        photoDialog.show();
    }

    //显示地区列表对话框
    private void showAreaDialog() {
        // The preselected index is the first area whose code equals areaCode, and 0 if none match.
        // It is computed only when the dialog is first built.
        if (selectAreaDialog == null) {
            int index = 0;
            for (int i = 0; i < areaList.size(); i++) {
                if (areaList.get(i).getCode().equals(areaCode)) {
                    index = i;
                    break;
                }
            }
            selectAreaDialog = new SelectDataDialog(context, "请选择所在地区", areas, index, new SelectDataDialog.SelectCallback() {
                @Override
                public void callback(int position) {
                    // Picking an area triggers an industry reload. Because isDefaultIndustry is
                    // set, returnIndustryList selects the first industry and clears the company
                    // chain instead of showing a dialog.
                    Area area = areaList.get(position);
                    areaCode = area.getCode();
                    mTvArea.setText(area.getName());
                    //根据选择的城市获取行业列表
                    isDefaultIndustry = true;
                    showLoading();
                    mPresenter.getIndustryListRequest(context);
                }
            });
        }
        selectAreaDialog.show();
    }


    /**
     * 显示行业类别列表对话框
     */
    private void showIndustryDialog() {
        if (selectIndustryDialog == null) {
            int index = 0;
            if (industryId != null) {
                for (int i = 0; i < industryList.size(); i++) {
                    if (industryList.get(i).getIndustryId() == industryId.intValue()) {
                        index = i;
                        break;
                    }
                }
            }
            selectIndustryDialog = new SelectDataDialog(context, "请选择行业类别", industries, index, new SelectDataDialog.SelectCallback() {
                @Override
                public void callback(int position) {
                    // Clearing the company names forces a refetch for the new industry on the next
                    // tap. Ids and labels below the industry are reset because they belonged to
                    // the old one.
                    companies.clear();
                    companyId = null;
                    companySiteId = null;
                    agentCompanyId = null;
                    mTvCompany.setText("");
                    mTvSite.setText("");
                    tv_agent_company.setText("");
                    Industry industry = industryList.get(position);
                    industryId = industry.getIndustryId();
                    mTvIndustry.setText(industry.getIndustryName());
                }

            });
        }
        selectIndustryDialog.show();
    }

    /**
     * 显示企业列表对话框
     */
    private void showCompanyDialog() {
        if (selectCompanyDialog == null) {
            int index = 0;
            if (companyId != null) {
                for (int i = 0; i < companyList.size(); i++) {
                    // companyId is unboxed with intValue before comparing, so the match is by
                    // number rather than by Integer identity.
                    if (companyList.get(i).getCompanyId() == companyId.intValue()) {
                        index = i;
                        break;
                    }
                }
            }
            selectCompanyDialog = new SelectDataDialog(context, "请选择所属企业", companies, index, new SelectDataDialog.SelectCallback() {
                @Override
                public void callback(int position) {
                    //先清空,再重新获取
                    companySites.clear();
                    companySiteId = null;
                    agentCompanies.clear();
                    agentCompanyId = null;
                    mTvSite.setText("");
                    tv_agent_company.setText("");
                    Company company = companyList.get(position);
                    companyId = company.getCompanyId();
                    mTvCompany.setText(company.getCompanyName());
                }
            });
        }
        selectCompanyDialog.show();
    }

    //显示代理企业列表对话框
    private void showAgentCompanyDialog() {
        if (selectAgentCompanyDialog == null) {
            int index = 0;
            if (agentCompanyId != null) {
                for (int i = 0; i < agentCompanyList.size(); i++) {
                    // Both sides are unboxed to long, so equal ids match even when the Long
                    // objects differ.
                    if (agentCompanyList.get(i).getComId().longValue() == agentCompanyId.longValue()) {
                        index = i;
                        break;
                    }
                }
            }
            selectAgentCompanyDialog = new SelectDataDialog(context, "请选择所属代理企业", agentCompanies, index, new SelectDataDialog.SelectCallback() {
                @Override
                public void callback(int position) {
                    CompanySite companySite = agentCompanyList.get(position);
                    agentCompanyId = companySite.getComId();
                    tv_agent_company.setText(companySite.getComName());
                }
            });
        }
        selectAgentCompanyDialog.show();
    }

    //显示站点列表对话框
    private void showCompanySiteDialog() {
        if (selectCompanySiteDialog == null) {
            int index = 0;
            if (companySiteId  != null) {
                for (int i = 0; i < companySiteList.size(); i++) {
                    if (companySiteList.get(i).getComId().longValue() == companySiteId.longValue()) {
                        index = i;
                        break;
                    }
                }
            }
            selectCompanySiteDialog = new SelectDataDialog(context, "请选择所属站点", companySites, index, new SelectDataDialog.SelectCallback() {
                @Override
                public void callback(int position) {
                    CompanySite companySite = companySiteList.get(position);
                    companySiteId = companySite.getComId();
                    // The site's own area code becomes mAreaCode, which submitData sends in
                    // full-time mode.
                    mAreaCode = companySite.getAreaCode();
                    mTvSite.setText(companySite.getComName());
                }
            });
        }
        selectCompanySiteDialog.show();
    }


    /**
     * Left empty. Each callback calls dismissLoading itself.
     */
    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        dismissLoading();
        ToastUtil.showShort(context, msg);
    }

    @Override
    public void returnConfigInfo(Object data) {
        dismissLoading();
        Gson gson = new Gson();
        // The two switches decide which job types are offered. Informal off and formal on: crowd
        // is hidden and full-time is checked. Both off: crowd is shown again and full-time is
        // hidden. Only formal off: full-time is hidden. Both on: nothing changes.
        CompanyConfig companyConfig = gson.fromJson(gson.toJson(data), CompanyConfig.class);
        if (companyConfig != null) {
            boolean flag = false;
            if (!companyConfig.getInformalSwitch()) {
                flag = true;
                mRbJobCrowd.setVisibility(View.GONE);
            }
            if (!companyConfig.getFormalSwitch()) {
                //合作方无正式用户模式
                if (flag) {
                    mRbJobCrowd.setVisibility(View.VISIBLE);
                }
                mRbJobFull.setVisibility(View.GONE);
            } else {
                if (flag) {
                    //合作方仅有正式用户模式
                    mRbJobFull.setChecked(true);
                }
            }
        }
    }

    @Override
    public void returnMsg(String msg) {
        dismissLoading();
        // On success the screen moves on to SubmitAuditActivity and finishes, so Back does not
        // return to the form.
        startActivity(new Intent(context, SubmitAuditActivity.class));
        finish();
    }

    @Override
    public void returnAreaList(Object data) {
        dismissLoading();
        Gson gson = new Gson();
        // The whole area list is replaced, and the names are rebuilt from it in the same order.
        areaList = gson.fromJson(gson.toJson(data), new TypeToken<List<Area>>() {
        }.getType());
        if (areaList != null && areaList.size() > 0) {
            areas.clear();
            for (int i = 0; i < areaList.size(); i++) {
                areas.add(areaList.get(i).getName());
            }
            showAreaDialog();
        } else {
            ToastUtil.showShort(context, "未获取到地区列表数据");
        }
    }

    @Override
    public void returnIndustryList(Object data) {
        dismissLoading();
        Gson gson = new Gson();
        industryList = gson.fromJson(gson.toJson(data), new TypeToken<List<Industry>>() {
        }.getType());
        if (industryList != null && industryList.size() > 0) {
            industries.clear();
            for (int i = 0; i < industryList.size(); i++) {
                industries.add(industryList.get(i).getIndustryName());
            }
            // This is the auto-select path armed by an area choice. It resets the company chain
            // exactly as a manual industry pick does and takes index 0.
            if(isDefaultIndustry) {
                isDefaultIndustry = false;
                //默认第一个
                //先清空,再重新获取
                companies.clear();
                companyId = null;
                companySiteId = null;
                agentCompanyId = null;
                mTvCompany.setText("");
                mTvSite.setText("");
                tv_agent_company.setText("");
                Industry industry = industryList.get(0);
                industryId = industry.getIndustryId();
                mTvIndustry.setText(industry.getIndustryName());
            } else {
                showIndustryDialog();
            }
        } else {
            ToastUtil.showShort(context, "未获取到行业类别数据");
        }
    }

    @Override
    public void returnCompanyList(Object data) {
        dismissLoading();
        Gson gson = new Gson();
        companyList = gson.fromJson(gson.toJson(data), new TypeToken<List<Company>>() {
        }.getType());
        if (companyList != null && companyList.size() > 0) {
            companies.clear();
            //列表已更新，置空dialog以便用新数据重新创建
            selectCompanyDialog = null;
            for (int i = 0; i < companyList.size(); i++) {
                companies.add(companyList.get(i).getCompanyName());
            }
            showCompanyDialog();
        } else {
            ToastUtil.showShort(context, "未获取到企业列表数据");
        }
    }

    @Override
    public void returnCompanySite(Object data) {
        dismissLoading();
        Gson gson = new Gson();
        companySiteList = gson.fromJson(gson.toJson(data), new TypeToken<List<CompanySite>>() {
        }.getType());
        if (companySiteList != null && companySiteList.size() > 0) {
            companySites.clear();
            //列表已更新，置空dialog以便用新数据重新创建
            selectCompanySiteDialog = null;
            for (int i = 0; i < companySiteList.size(); i++) {
                companySites.add(companySiteList.get(i).getComName());
            }
            showCompanySiteDialog();
        } else {
            ToastUtil.showShort(context, "未获取到站点数据");
        }
    }

    @Override
    public void returnAgentCompany(Object data) {
        dismissLoading();
        Gson gson = new Gson();
        agentCompanyList = gson.fromJson(gson.toJson(data), new TypeToken<List<CompanySite>>() {
        }.getType());
        if (agentCompanyList != null && agentCompanyList.size() > 0) {
            agentCompanies.clear();
            //列表已更新，置空dialog以便用新数据重新创建
            selectAgentCompanyDialog = null;
            for (int i = 0; i < agentCompanyList.size(); i++) {
                agentCompanies.add(agentCompanyList.get(i).getComName());
            }
            showAgentCompanyDialog();
        } else {
            ToastUtil.showShort(context, "未获取到代理企业数据");
        }
    }
}
