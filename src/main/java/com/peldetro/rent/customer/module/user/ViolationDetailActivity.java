/*
 * Shows one violation record passed in through the intent: bicycle id, type, time, address and a
 * swipeable set of photos with dot indicators. initView builds an empty image list and pager
 * adapter, then asks the presenter to load the record by bicycle id and time. The presenter
 * answers through returnViolation or showErrorTip, and both dismiss the loading indicator.
 * setViolation fills the text fields, splits the comma-separated picture URLs into the shared list
 * and rebuilds the dots. With more than one picture it starts a background thread that advances
 * the pager until onDestroy sets isStop.
 */
package com.peldetro.rent.customer.module.user;

import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.adapter.ImagePagersAdapter;
import com.peldetro.rent.customer.base.BaseActivity;
import com.peldetro.rent.customer.module.user.bean.Violation;
import com.peldetro.rent.customer.module.user.model.ViolationInfoModel;
import com.peldetro.rent.customer.module.user.presenter.ViolationInfoPresenter;
import com.peldetro.rent.customer.module.user.view.ViolationInfoView;
import com.peldetro.rent.customer.util.ToastUtil;
import com.peldetro.rent.customer.util.enums.IllegalType;

import java.util.ArrayList;
import java.util.List;

public class ViolationDetailActivity extends BaseActivity<ViolationInfoPresenter,ViolationInfoModel> implements
		ViolationInfoView {

	public static final String EXTRA_VIOLATION = "violation";

	@BindView(R.id.viewPager)
	ViewPager viewPager;
	private List<String> imageLists;
	private ImagePagersAdapter imagePagerAdapter;
	private ImageView[] imageViews;
	/**
	 * Milliseconds slept between automatic page advances.
	 */
	private static int INTERVAL = 3000;
	@BindView(R.id.ll_group)
	LinearLayout ll_group;

	@BindView(R.id.tv_violation_num)
	TextView mTvViolationNum;
	@BindView(R.id.tv_violation_type)
	TextView mTvViolationType;
	@BindView(R.id.tv_violation_time)
	TextView mTvViolationTime;
	@BindView(R.id.tv_violation_address)
	TextView mTvViolationAddress;
	
	/**
	 * Keeps auto-play to a single thread even if setViolation runs more than once.
	 */
	private boolean isStart = false;
	/**
	 * volatile because onDestroy writes it on the UI thread while the auto-play thread reads it in
	 * its loop.
	 */
	private volatile boolean isStop = false;
	
	@Override
	public int getLayoutId() {
		return R.layout.activity_violation_detail;
	}

	@Override
	public void initPresenter() {
		mPresenter.attachVM(this,mModel);
	}

	@Override
	public void initView() {
		initActionBar();
		setBackListener(this);

		// setViolation refills this list in place and then calls notifyDataSetChanged on the
		// adapter built from it.
		imageLists = new ArrayList<String>();
		imagePagerAdapter = new ImagePagersAdapter(context, imageLists);
		viewPager.setAdapter(imagePagerAdapter);

		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrollStateChanged(int state) {
			}

			@Override
			public void onPageScrolled(int position, float positionOffset,
					int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				if(imageViews!=null){
					for (int i = 0; i < imageViews.length; i++) {
						// The position is taken modulo the dot count, so a pager position past the
						// last picture still lights a dot, e.g. position 5 with 3 pictures lights
						// dot 2.
						if (i == position % imageViews.length) {
							imageViews[i].setBackgroundResource(R.drawable.sp_white_round);
						} else {
							imageViews[i].setBackgroundResource(R.drawable.sp_gray_round);
						}
					}
				}
			}
		});

		Violation violation =(Violation)getIntent().getSerializableExtra(EXTRA_VIOLATION);
		// Without the extra nothing is requested and the fields stay empty.
		if(violation!=null) {
			showLoading();
			mPresenter.getViolationInfo(context,violation.getBicycleId(),violation.getIllegalTime());
		}
	}

	private void setViolation(Violation violation) {
		mTvViolationNum.setText(violation.getBicycleId());
		mTvViolationType.setText(IllegalType.getIllegalType(violation.getIllegalType()));
		mTvViolationTime.setText(violation.getIllegalTime());
		mTvViolationAddress.setText(violation.getPosDetail());

		String illegalImage = violation.getIllegalPicUrl();
		if(!TextUtils.isEmpty(illegalImage)){
			imageLists.clear();
			// For example "a.jpg,b.jpg" yields two list entries, hence two pages and two dots.
			String[] illegalImages = illegalImage.split(",");
			for (int i = 0; i < illegalImages.length; i++) {
				imageLists.add(illegalImages[i]);
			}
			imagePagerAdapter.notifyDataSetChanged();

			imageViews = new ImageView[imageLists.size()];

			ll_group.removeAllViews();

			for (int i = 0; i < imageLists.size(); i++) {
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

				// Every dot except the last gets a 10px right margin, so spacing appears only
				// between dots.
				if (i != imageLists.size() - 1) {
					params.setMargins(0, 0, 10, 0);
				}

				imageViews[i] = new ImageView(context);
				imageViews[i].setLayoutParams(params);

				// The first dot starts lit and the rest grey until onPageSelected updates them.
				if (i == 0) {
					imageViews[i].setBackgroundResource(R.drawable.sp_white_round);
				} else {
					imageViews[i].setBackgroundResource(R.drawable.sp_gray_round);
				}

				ll_group.addView(imageViews[i]);
			}


			// Auto-play runs only with two or more pictures, and isStart stops a second thread
			// from starting.
			if(imageLists.size()>1&&!isStart){
				isStart=true;
				autoPlayView();
			}
		}
	}

	// Advances the pager every INTERVAL ms until the activity is destroyed
	private void autoPlayView(){
		new Thread(new Runnable() {
			@Override
			public void run() {
				while (!isStop) {
					SystemClock.sleep(INTERVAL);
					// setCurrentItem touches the view, so each advance is posted to the UI thread
					// while the sleep stays on this background thread.
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
						}
					});
				}
			}
		}).start();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The loop sees this flag at its next check, after its current sleep.
		isStop=true;
	}


	@Override
	public void stopLoading() {

	}

	@Override
	public void showErrorTip(String msg) {
		dismissLoading();
		ToastUtil.showShort(context,msg);
	}

	@Override
	public void returnViolation(Violation violation) {
		dismissLoading();
		// A null result only hides the loading indicator and leaves the screen as it was.
		if(violation!=null){
			setViolation(violation);
		}
	}
}
