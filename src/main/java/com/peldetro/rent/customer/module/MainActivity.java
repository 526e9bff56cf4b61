/*
 * Main screen with four bottom tabs (home, rent car, find, mine) that switch fragments inside
 * fl_container. onCreate builds all four fragments once, adds only the home fragment, and a tab
 * click highlights its tab and shows its fragment through addOrShowFragment. A scan result with
 * request code 1107 is validated as a device number and leads to face detection; that result (code
 * 1) uploads the picture at PicUtils.PATH and passes the file path to the presenter. The presenter
 * answers through returnVerifyInfo, which opens the evidence upload or activation screen with
 * bikeNo. Two back presses within 2000 ms leave the app.
 */
package com.peldetro.rent.customer.module;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.api.ApiUploadImg;
import com.peldetro.rent.customer.base.BaseFragmentActivity;
import com.peldetro.rent.customer.bean.ImageInfo;
import com.peldetro.rent.customer.download.DownloadNotification;
import com.peldetro.rent.customer.fragment.FindFragment;
import com.peldetro.rent.customer.fragment.HomePageFragment;
import com.peldetro.rent.customer.fragment.MineFragment;
import com.peldetro.rent.customer.fragment.RentCarFragment;
import com.peldetro.rent.customer.module.home.ActiveActivity;
import com.peldetro.rent.customer.module.home.UploadEvidenceActivity;
import com.peldetro.rent.customer.module.home.bean.Audit;
import com.peldetro.rent.customer.module.home.contract.FaceAuthContract;
import com.peldetro.rent.customer.module.home.model.FaceAuthModel;
import com.peldetro.rent.customer.module.home.presenter.FaceAuthPresenter;
import com.peldetro.rent.customer.util.Constant;
import com.peldetro.rent.customer.util.PicUtils;
import com.peldetro.rent.customer.util.ToastUtil;
import com.peldetro.rent.customer.util.parse.CommonEngine;
import com.google.gson.Gson;

/**
 * 主页面
 */
public class MainActivity extends BaseFragmentActivity<FaceAuthPresenter, FaceAuthModel> implements FaceAuthContract.View  {

    /**
     * Filled by the binder when the view is bound and nulled again on unbind.
     */
    @BindView(R.id.iv_home_page)
    ImageView iv_home_page;
    @BindView(R.id.tv_home_page)
    TextView tv_home_page;
    @BindView(R.id.iv_rent_car)
    ImageView iv_rent_car;
    @BindView(R.id.tv_rent_car)
    TextView tv_rent_car;
    @BindView(R.id.iv_find)
    ImageView iv_find;
    @BindView(R.id.tv_find)
    TextView tv_find;
    @BindView(R.id.iv_mine)
    ImageView iv_mine;
    @BindView(R.id.tv_mine)
    TextView tv_mine;

    /**
     * Created once in onCreate and reused, so switching tabs shows the same fragment instances.
     */
    private HomePageFragment homePageFragment;
    private RentCarFragment rentCarFragment;
    private FindFragment findFragment;
    private MineFragment mineFragment;

    /**
     * Starts at 0, so the first back press is always far more than 2000 ms after it and only shows
     * the toast.
     */
    private long exitTime = 0;

    /**
     * Set from the scan result and kept across the face-detection round trip, so it can be passed
     * on in returnVerifyInfo.
     */
    private String bikeNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set true when this screen is created; the exit path in dispatchKeyEvent sets it back to
        // false.
        Constant.IS_LOGIN=true;

        // Stored in a public static field, so each creation of this activity replaces the shared
        // client.
        mLocationClient = new AMapLocationClient(context);
        //初始化定位参数
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度模式
        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);

        homePageFragment=new HomePageFragment();
        rentCarFragment=new RentCarFragment();
        findFragment=new FindFragment();
        mineFragment=new MineFragment();
        // currentFragment must point at the home fragment before the add below, since that is the
        // fragment shown first.
        currentFragment=homePageFragment;

        // Whatever position is passed, rentCarFragment is shown and the tab for that position is
        // highlighted; position 1 keeps the highlight in step with the fragment.
        homePageFragment.setSwitchCallback(new SwitchCallback() {
            @Override
            public void switchPage(int position) {
                addOrShowFragment(getSupportFragmentManager().beginTransaction(),rentCarFragment);
                setCurrentTab(position);
            }
        });

        // Only the home fragment is added here.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_container,currentFragment).commit();
    }

    public  static AMapLocationClient mLocationClient;//地图定位对象

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initPresenter() {
        // Links the presenter to this view and the model, so userFaceAuth replies come back
        // through returnVerifyInfo or showErrorTip.
        mPresenter.attachVM(this, mModel);
    }

    @OnClick({R.id.ll_home_page, R.id.ll_rent_car, R.id.ll_find, R.id.ll_mine})
    @Override
    public void onClick(View v) {
        // The base class handles the click first; the switch then highlights the tab before
        // showing its fragment.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_home_page:
                setCurrentTab(0);
                addOrShowFragment(getSupportFragmentManager().beginTransaction(),homePageFragment);
                break;
            case R.id.ll_rent_car:
                setCurrentTab(1);
                addOrShowFragment(getSupportFragmentManager().beginTransaction(),rentCarFragment);
                break;
            case R.id.ll_find:
                setCurrentTab(2);
                addOrShowFragment(getSupportFragmentManager().beginTransaction(),findFragment);
                break;
            case R.id.ll_mine:
                setCurrentTab(3);
                addOrShowFragment(getSupportFragmentManager().beginTransaction(),mineFragment);
                break;
        }
    }

    /**
     * Positions 0 to 3 are home, rent car, find and mine; exactly one tab gets the pressed icon
     * and colour. Any other value leaves the tabs unchanged.
     */
    private void setCurrentTab(int position) {
        switch (position) {
            case 0:
                iv_home_page.setImageResource(R.mipmap.ic_home_press);
                tv_home_page.setTextColor(getResources().getColor(R.color.tab_press));
                iv_rent_car.setImageResource(R.mipmap.ic_rent_car_normal);
                tv_rent_car.setTextColor(getResources().getColor(R.color.tab_normal));
                iv_find.setImageResource(R.mipmap.ic_find_normal);
                tv_find.setTextColor(getResources().getColor(R.color.tab_normal));
                iv_mine.setImageResource(R.mipmap.ic_mine_normal);
                tv_mine.setTextColor(getResources().getColor(R.color.tab_normal));
                break;
            case 1:
                iv_home_page.setImageResource(R.mipmap.ic_home_normal);
                tv_home_page.setTextColor(getResources().getColor(R.color.tab_normal));
                iv_rent_car.setImageResource(R.mipmap.ic_rent_car_press);
                tv_rent_car.setTextColor(getResources().getColor(R.color.tab_press));
                iv_find.setImageResource(R.mipmap.ic_find_normal);
                tv_find.setTextColor(getResources().getColor(R.color.tab_normal));
                iv_mine.setImageResource(R.mipmap.ic_mine_normal);
                tv_mine.setTextColor(getResources().getColor(R.color.tab_normal));
                break;
            case 2:
                iv_home_page.setImageResource(R.mipmap.ic_home_normal);
                tv_home_page.setTextColor(getResources().getColor(R.color.tab_normal));
                iv_rent_car.setImageResource(R.mipmap.ic_rent_car_normal);
                tv_rent_car.setTextColor(getResources().getColor(R.color.tab_normal));
                iv_find.setImageResource(R.mipmap.ic_find_press);
                tv_find.setTextColor(getResources().getColor(R.color.tab_press));
                iv_mine.setImageResource(R.mipmap.ic_mine_normal);
                tv_mine.setTextColor(getResources().getColor(R.color.tab_normal));
                break;
            case 3:
                iv_home_page.setImageResource(R.mipmap.ic_home_normal);
                tv_home_page.setTextColor(getResources().getColor(R.color.tab_normal));
                iv_rent_car.setImageResource(R.mipmap.ic_rent_car_normal);
                tv_rent_car.setTextColor(getResources().getColor(R.color.tab_normal));
                iv_find.setImageResource(R.mipmap.ic_find_normal);
                tv_find.setTextColor(getResources().getColor(R.color.tab_normal));
                iv_mine.setImageResource(R.mipmap.ic_mine_press);
                tv_mine.setTextColor(getResources().getColor(R.color.tab_press));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results are ignored, so bikeNo keeps the value from the last accepted scan.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Code 1 is the face-detection activity started below; its picture is read from
                // PicUtils.PATH.
                case 1:
                    uploadPic(PicUtils.PATH);
                    break;
                case 1107://扫一扫
                    // Reads the scanned text from the "result" extra of the returned intent.
                    String result = data.getStringExtra("result");
                    // An empty result means the scanned text is not an accepted device number, so
                    // face detection is not started.
                    bikeNo= CommonEngine.isValidDeviceId(10,result);
                    if (TextUtils.isEmpty(bikeNo)){
                        ToastUtil.showShort(context,"车辆编号不正确");
                    }else {

                        Intent intent=new Intent(this, FaceDetectExpActivity.class);
                        startActivityForResult(intent,1);
                    }
                    break;
            }
        }
    }

    private void uploadPic(String filePath) {
        // The loading dialog stays up until the presenter replies or the upload fails.
        showLoading("上传中...");
        ApiUploadImg.uploadImg(context, filePath, new ApiUploadImg.UploadCallback() {
            @Override
            public void onSuccess(Object data) {
                // Serialising and parsing again turns the untyped response object into an
                // ImageInfo.
                Gson gson=new Gson();
                ImageInfo imageInfo=gson.fromJson(gson.toJson(data),ImageInfo.class);
                // With no image info, the dialog is closed and no message is shown.
                if (imageInfo!=null) {
                    String userFace = imageInfo.getFilePath();
                    mPresenter.userFaceAuth(context,userFace);
                }else{
                    dismissLoading();
                }
            }

            @Override
            public void onError(String msg) {
                dismissLoading();
                ToastUtil.showShort(context, msg);
            }
        });
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        // Only the first down event of the back key counts, so key repeats and the up event do not
        // count as extra presses.
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK)&&(event.getAction() == KeyEvent.ACTION_DOWN) && (event.getRepeatCount() == 0)) {
            // Example: a press at 10000 ms stores exitTime; a second at 11500 ms gives 1500 <=
            // 2000 and exits, while one at 12500 ms shows the toast again and resets exitTime.
            if (System.currentTimeMillis() - exitTime <= 2000) {
                Constant.IS_LOGIN = false;
                // 有下载进行中时只关闭页面，不退出进程
                for (String url : DownloadNotification.downLoadStatusMap.keySet()) {
                    Integer status = DownloadNotification.downLoadStatusMap.get(url);
                    if (status != null && status == 1) {
                        this.finish();
                        return true;
                    }
                }
                // The home screen is brought up before System.exit ends the process.
                Intent home = new Intent(Intent.ACTION_MAIN);
                home.addCategory(Intent.CATEGORY_HOME);
                home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(home);
                System.exit(0);
                return true;
            } else {
                Toast.makeText(this,"再按一次退出程序",Toast.LENGTH_LONG).show();
                exitTime = System.currentTimeMillis();
                return true;
            }
        } else {
            // Other keys, and repeated or up back-key events, go through normal dispatch.
            return super.dispatchKeyEvent(event);
        }
    }

    @Override
    public void returnMsg(String msg) {
    }

    /**
     * Empty; the loading dialog is closed in showErrorTip and returnVerifyInfo.
     */
    @Override
    public void stopLoading() {
    }

    @Override
    public void showErrorTip(String msg) {
        // A presenter error closes the loading dialog opened by uploadPic and shows its message.
        dismissLoading();
        ToastUtil.showShort(context,msg);
    }

    @Override
    public void returnVerifyInfo(Object object) {
        dismissLoading();
        Gson gson=new Gson();
        // The same JSON round trip as in uploadPic; a null audit or any isAudit other than 1 opens
        // ActiveActivity.
        Audit audit=gson.fromJson(gson.toJson(object),Audit.class);
        if (audit!=null&&audit.getIsAudit()==1) {//1是已审核（跳转待上传图片页面），0是未审核（跳转激活用车页面）
            Intent intent = new Intent(this, UploadEvidenceActivity.class);
            intent.putExtra("bikeNo",bikeNo);
            startActivity(intent);
        }else{
            Intent intent = new Intent(this, ActiveActivity.class);
            intent.putExtra("bikeNo",bikeNo);
            startActivity(intent);
        }
    }

    /**
     * Set on the home fragment in onCreate so it can ask this activity to change tabs.
     */
    public interface SwitchCallback{
        void switchPage(int position);
    }
}
