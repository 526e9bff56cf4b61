/*
 * ListView that adds pull-down refresh, pull-up load-more and an optional swipe-left row menu.
 * dispatchTouchEvent sees each touch first: it records the down point, finds the touched row and
 * decides whether the gesture is a horizontal swipe (isSlip). onTouchEvent then does one of three
 * things: it moves the row content by its left margin, resizes the header by half the finger's
 * vertical movement, or starts a load. On release the header either snaps back or refreshes
 * through a Scroller stepped in computeScroll, and a tap that did not move fires the custom
 * item-click listener. The host calls stopRefresh and stopLoadMore when its work is done.
 */
package com.peldetro.rent.customer.widget.pullview;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Scroller;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.widget.pullview.mInterface.IPullListener;

public class PullListView extends ListView implements AbsListView.OnScrollListener {

    public static final String TAG = PullListView.class.getSimpleName();
    /**
     * Duration in milliseconds of the header snap animation started by resetHeaderHeight.
     */
    private static final int SCROLL_DURATION = 200;
    /**
     * Finger movement is divided by this, so a 40px drag grows the header by 20px.
     */
    private static final float OFFSET_RATIO = 2.0f;
    private Context context;
    private View mItemDelete;
    private Scroller mScroller;
    private LinearLayout.LayoutParams mItemLayoutParams;
    /**
     * Set false on each down and true by closeSideSlipMenu, so the release that closes a menu is
     * not also reported as a click.
     */
    private boolean isShow;
    /**
     * Taken from onScroll, which counts the added header and footer rows as well as adapter items.
     */
    private int totalItemCount;
    private int lastVisibleItem;
    /**
     * Makes sure the default header, footer and empty view are installed only on the first
     * setAdapter call.
     */
    private boolean mIsFooterReady = false;
    private XListViewHeader headerView;
    private XListViewFooter footerView;
    private int touchSlop;
    private int mSlipDownX;
    private int mSlipDownY;
    /**
     * The open width of the row menu, read from its layout params. It caps how far the row content
     * can slide left.
     */
    private int mDeleteWidth;
    private OnItemClickListener onItemClickListener;
    private View mEmptyView;
    private IPullListener iPullListener;
    private ViewGroup mPointChild;
    private boolean mEnablePullLoad = true;
    private boolean mEnablePullRefresh = true;
    /**
     * True while a row is held open with its menu showing.
     */
    private boolean isDeleteShow = false;
    /**
     * True when the current gesture is treated as a horizontal row swipe instead of a scroll or
     * pull.
     */
    private boolean isSlip = false;
    private int mScreenWidth;
    private boolean isRefresh;
    private boolean isLoading;
    private boolean isMove = false;

    public PullListView(Context context) {
        super(context);
        initView(context);
    }

    public PullListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PullListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * -1 means no previous touch point yet. onTouchEvent resets it on release so the next gesture
     * starts fresh.
     */
    private float mLastY = -1;
    private int mDownX = -1;
    private int mDownY = -1;
    /**
     * Position of the touched row, counting the header row. It is AdapterView.INVALID_POSITION
     * (-1) when the touch hits no row.
     */
    private int mPointToPosition = -1;
    private boolean mEnableSlip;

    private void initView(Context context) {
        this.context = context;
        mScroller = new Scroller(context, new DecelerateInterpolator());
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        // Row content is later forced to this width, so a negative left margin pushes it left and
        // reveals the menu that sits to its right.
        mScreenWidth = outMetrics.widthPixels;
        Log.i(TAG, "mScreenWidth:" + mScreenWidth + ",touchSlop:" + touchSlop);
        setOnScrollListener(this);
    }

    @Override
    public void addHeaderView(View v) {
        // Views that are not an XListViewHeader are dropped silently, so only one tracked header
        // exists.
        if (!(v instanceof XListViewHeader)) return;
        headerView = (XListViewHeader) v;
        // The header starts collapsed at height zero and grows only while the user pulls.
        headerView.hide();
        headerView.setOnClickListener(null);
        super.addHeaderView(v);
    }

    @Override
    public void addFooterView(View v) {
        if (!(v instanceof XListViewFooter)) return;
        footerView = (XListViewFooter) v;
        footerView.hide();
        footerView.setOnClickListener(null);
        super.addFooterView(v);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Only the first call installs the extras; later calls just swap the adapter. A header or
        // footer added before this first call is kept instead of the default.
        if (!mIsFooterReady) {
            mIsFooterReady = true;
            // getMEmptyView adds the view to this list's parent, so the list must already have a
            // ViewGroup parent when setAdapter is first called.
            setEmptyView(getMEmptyView());
            if (headerView == null) {
                HeaderView mHeaderView = new HeaderView(context);
                addHeaderView(mHeaderView);
            }
            if (footerView == null) {
                FooterView mFooterView = new FooterView(context);
                addFooterView(mFooterView);
            }
        }
        super.setAdapter(adapter);
    }

    public void setMEmptyView(View mEmptyView) {
        this.mEmptyView = mEmptyView;
    }

    /**
     * Inflates no_data_layout when no empty view was set. It adds the view to the parent as a
     * sibling that fills it.
     */
    public View getMEmptyView() {

        if (mEmptyView == null) {
            mEmptyView = LayoutInflater.from(context).inflate(R.layout.no_data_layout, null);
        }
        mEmptyView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        ((ViewGroup) getParent()).addView(mEmptyView);
        return mEmptyView;
    }

    public void setSlipEnable(boolean slipEnable) {
        this.mEnableSlip = slipEnable;
    }

    public void setPullRefreshEnable(boolean enable) {
        mEnablePullRefresh = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        mEnablePullLoad = enable;
    }

    /**
     * The Handler binds to the calling thread's Looper, so this must run on a thread that has one,
     * normally the UI thread. onRefresh fires 500ms after the header switches to its refresh
     * state.
     */
    public void startRefresh() {
        Log.i(TAG, "startRefresh");
        isRefresh = true;
        headerView.updateState(XListViewHeader.State.refresh);
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                if (iPullListener != null) iPullListener.onRefresh();
            }
        }, 500);

    }

    /**
     * Does nothing unless a refresh is running. After the state goes back to normal, the visible
     * height equals headerHeight and is not greater, so resetHeaderHeight animates the header down
     * to 0.
     */
    public void stopRefresh() {
        Log.i(TAG, "stopRefresh");
        if (isRefresh == true) {
            isRefresh = false;
            headerView.updateState(XListViewHeader.State.normal);
            resetHeaderHeight();
        }
    }

    /**
     * The tip shows at once, and the header collapses 1000ms later. The tip view stays until the
     * next drag calls removeResultView.
     */
    public void stopRefresh(String tip) {
        Log.i(TAG, "stopRefresh");
        headerView.setResultView(tip);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isRefresh == true) {
                    isRefresh = false;
                    headerView.updateState(XListViewHeader.State.normal);
                    resetHeaderHeight();
                }
            }
        }, 1000);
    }

    /**
     * isLoading blocks further move events from starting another load until stopLoadMore clears
     * it.
     */
    public void startLoadMore() {
        Log.i(TAG, "startLoadMore");
        isLoading = true;
        footerView.show();
        if (iPullListener != null) {
            iPullListener.onLoad();
        }
    }

    public void stopLoadMore() {
        Log.i(TAG, "stopLoadMore");
        isLoading = false;
        footerView.hide();
    }

    /**
     * A left margin of 0 slides the row content back over its menu. isShow marks the gesture so
     * its release is not reported as a click.
     */
    public void closeSideSlipMenu() {
        if (mPointChild == null || mItemLayoutParams == null) return;
        isDeleteShow = false;
        isShow = true;
        mItemLayoutParams.leftMargin = 0;
        mPointChild.getChildAt(0).setLayoutParams(mItemLayoutParams);

    }

    /**
     * Runs before onTouchEvent and before any child. It uses view-local coordinates, while
     * onTouchEvent uses raw screen coordinates.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Log.i(TAG, "dispatchTouchEvent:" + ev.getAction());
        int mMoveX, mMoveY;

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isShow = false;
                isSlip = false;
                mSlipDownX = (int) ev.getX();
                mSlipDownY = (int) ev.getY();
                Log.i("dispatchTouchEvent", "mSlipDownX:" + mSlipDownX + ",mSlipDownY:" + mSlipDownY);
                // While a menu is open, a touch inside the menu keeps it open and treats the
                // gesture as a swipe. A touch anywhere else closes it.
                if (isDeleteShow) {
                    boolean empty = isTouchPointInView(mItemDelete, (int) ev.getRawX(), (int) ev.getRawY());
                    if (!empty) {
                        closeSideSlipMenu();
                    } else {
                        isSlip = true;
                    }
                }
                mPointToPosition = pointToPosition(mSlipDownX, mSlipDownY);
                Log.i(TAG, "mPointToPosition:" + mPointToPosition);
                if (mPointToPosition != AdapterView.INVALID_POSITION) {
                    // Expects each row to be a ViewGroup whose first child is a ViewGroup holding
                    // the content at index 0 and the menu at index 1. The child index is the
                    // position minus the first visible position.
                    ViewGroup viewGroup = (ViewGroup) getChildAt(mPointToPosition - getFirstVisiblePosition());
                    mPointChild = (ViewGroup) viewGroup.getChildAt(0);
                    mItemDelete = mPointChild.getChildAt(1);
                    if (mEnableSlip) {
                        if (mItemDelete != null)
                            mDeleteWidth = mItemDelete.getLayoutParams().width;
                        else
                            mDeleteWidth = 0;
                        mItemLayoutParams = (LinearLayout.LayoutParams) mPointChild.getChildAt(0).getLayoutParams();
                        // Fixing the content to screen width keeps the menu off-screen to its
                        // right until the margin goes negative.
                        mItemLayoutParams.width = mScreenWidth;
                        mPointChild.getChildAt(0).setLayoutParams(mItemLayoutParams);
                    }
                }
                break;

            case MotionEvent.ACTION_MOVE:
                mMoveX = (int) ev.getX();
                mMoveY = (int) ev.getY();
                Log.i("dispatchTouchEvent", "mMoveX:" + mMoveX + ",mMoveY:" + mMoveY);
                // Movement past the slop on either axis marks the gesture as a move, which
                // suppresses the click on release.
                if (Math.abs(mMoveX - mSlipDownX) > touchSlop || Math.abs(mMoveY - mSlipDownY) > touchSlop) {
                    isMove = true;
                }
                if (isSlip) {
                    // 模拟一个滑动事件让计算生效
                    smoothScrollBy(0, 10);
                }
                // A swipe needs horizontal travel beyond the slop and vertical travel within it.
                if (mEnableSlip && Math.abs(mMoveX - mSlipDownX) > touchSlop && Math.abs(mMoveY - mSlipDownY) < touchSlop) {
                    // Position 0 (header) and the last position (footer) cannot swipe. With 10
                    // items plus header and footer, totalItemCount is 12, so positions 0 and 11
                    // are excluded.
                    if (pointToPosition(mSlipDownX, mSlipDownY) != 0 && pointToPosition(mSlipDownX, mSlipDownY) != totalItemCount - 1) {
                        isSlip = true;
                        // 模拟一个滑动事件让计算生效
                        smoothScrollBy(0, 10);
                        // Only a leftward swipe, the one that opens the menu, stops the parent
                        // from intercepting the rest of the gesture.
                        if (mMoveX < mSlipDownX) {
                            // 不允许父控件拦截该次事件
                            getParent().requestDisallowInterceptTouchEvent(true);
                        }
                    } else {
                        isSlip = false;
                    }
                }
                break;

            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        Log.i(TAG, "onTouchEvent:" + ev.getAction());
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                mDownX = (int) ev.getRawX();
                mDownY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // mLastY is updated on every move, so this is the step since the last move halved.
                float deltaY = (ev.getRawY() - mLastY) / OFFSET_RATIO;
                mLastY = ev.getRawY();
                Log.i("onTouchEvent", "deltaY:" + deltaY + ",isSlip:" + isSlip);
                // A row swipe takes priority over pulling and loading.
                if (mEnableSlip && isSlip) {
                    //模拟一个滑动事件让计算生效
                    smoothScrollBy(0, 10);
                    performActionMove(ev);
                } else if (mEnablePullRefresh && !isRefresh && getFirstVisiblePosition() == 0 && ((deltaY > 0 && Math.abs(mDownX - ev.getRawX()) < touchSlop) || headerView.getVisibleHeight() > 0)) {
                    if (!isLoading) {
                        updateHeaderHeight(deltaY);
                    }
                } else if (mEnablePullLoad && !isLoading && getLastVisiblePosition() == totalItemCount - 1 && (mDownY - ev.getRawY()) > touchSlop && Math.abs(mDownX - ev.getRawX()) < touchSlop && !isRefresh) {
                    startLoadMore();
                }
                break;
            case MotionEvent.ACTION_UP:
                // Clears the sentinel so the next gesture takes a fresh baseline.
                mLastY = -1;
                if (mEnableSlip && isSlip) {
                    performActionUp(ev);
                }
                if (getFirstVisiblePosition() == 0) {
                    // A release with the header at or above headerHeight starts a refresh. With
                    // headerHeight 120, releasing at 150 refreshes and animates to 120; releasing
                    // at 80 animates to 0.
                    if (mEnablePullRefresh && !isRefresh && !isLoading && headerView.getVisibleHeight() >= headerView.getHeaderHeight()) {
                        startRefresh();
                    }
                    if (mEnablePullRefresh) resetHeaderHeight();
                }

                Log.i("onTouchEvent", "mPointToPosition:" + mPointToPosition + ",isMove:" + isMove + ",isShow:" + isShow);
                // The click reports mPointToPosition as both position and id, and that value
                // counts the header row.
                if (onItemClickListener != null && mPointChild != null && mPointToPosition != -1) {
                    if (!isMove && !isShow)
                        onItemClickListener.onItemClick(PullListView.this, mPointChild.getChildAt(0), mPointToPosition, mPointToPosition);
                }
                isMove = false;
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Compares a raw screen point against the view's on-screen bounds using measured sizes, with
     * edges inclusive. A null view gives false.
     */
    private boolean isTouchPointInView(View view, int x, int y) {
        boolean isInclude = false;
        if (view != null) {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            int left = location[0];
            int top = location[1];
            int right = left + view.getMeasuredWidth();
            int bottom = top + view.getMeasuredHeight();
            Log.i("isTouchPointInView", "left:" + left + ",top:" + top + ",right:" + right + ",bottom:" + bottom + ",x:" + x + ",y:" + y);
            if (y >= top && y <= bottom && x >= left && x <= right) {
                isInclude = true;
            }
        }
        return isInclude;
    }

    /**
     * The move counts as a swipe only when horizontal travel beats vertical; otherwise ListView
     * handles it. A closed row follows a leftward drag, clamped to -mDeleteWidth: with width 200,
     * a 250px drag gives -200. An open row dragged right gets diffX minus width: 50px gives -150,
     * and 200px or more gives 0.
     */
    private boolean performActionMove(MotionEvent ev) {
        boolean result = false;
        Log.i(TAG, "performActionMove");
        if (mPointChild == null || mItemLayoutParams == null) return result;
        int nowX = (int) ev.getX();
        int nowY = (int) ev.getY();
        int diffX = nowX - mSlipDownX;
        if (Math.abs(diffX) > Math.abs(nowY - mSlipDownY)) {
            if (!isDeleteShow && nowX < mSlipDownX && !isShow) {
                if (-diffX >= mDeleteWidth) diffX = -mDeleteWidth;
                mItemLayoutParams.leftMargin = diffX;
                mPointChild.getChildAt(0).setLayoutParams(mItemLayoutParams);
                Log.i(TAG, "*********************diffX:" + diffX);
            } else if (isDeleteShow && nowX > mSlipDownX) {
                if (diffX >= mDeleteWidth) diffX = mDeleteWidth;
                mItemLayoutParams.leftMargin = diffX - mDeleteWidth;
                mPointChild.getChildAt(0).setLayoutParams(mItemLayoutParams);
            }

            result = true;
        } else {
            result = super.onTouchEvent(ev);
        }

        return result;
    }

    private void performActionUp(MotionEvent ev) {
        Log.i(TAG, "performActionUp");
        if (mPointChild == null || mItemLayoutParams == null) return;
        // A row dragged past half the menu width snaps fully open, otherwise it closes. With width
        // 200, a margin of -120 opens and -80 closes. With width 0 the margin stays 0 and the row
        // is not marked open.
        if (-mItemLayoutParams.leftMargin >= (mDeleteWidth / 2)) {
            mItemLayoutParams.leftMargin = -mDeleteWidth;
            mPointChild.getChildAt(0).setLayoutParams(mItemLayoutParams);
            if (mDeleteWidth != 0)
                isDeleteShow = true;
        } else {
            closeSideSlipMenu();
        }
        isSlip = false;
    }

    /**
     * 重置HeaderHeight
     */
    private void resetHeaderHeight() {
        // The target is headerHeight if the header is taller than that or a refresh is running;
        // otherwise it is 0. The Scroller runs from the current height to the target, and
        // computeScroll applies each frame.
        int height = headerView.getVisibleHeight();
        if (height <= 0) // not visible.
            return;
        int finalHeight = 0;
        if (height > headerView.getHeaderHeight() || headerView.getCurrentState() == XListViewHeader.State.refresh) {
            finalHeight = headerView.getHeaderHeight();
        }
        Log.i(TAG, "state:" + headerView.getCurrentState() + ",height:" + height + ",finalHeight:" + finalHeight);
        mScroller.startScroll(0, height, 0, finalHeight - height, SCROLL_DURATION);
        // trigger computeScroll
        invalidate();
    }

    @Override
    public void computeScroll() {
        // computeScrollOffset stays true until the animation ends. Each frame sets the header
        // height, and postInvalidate asks for the next frame.
        if (mScroller.computeScrollOffset()) {
            Log.i(TAG, "*****************getCurrY():" + mScroller.getCurrY());
            headerView.setVisibleHeight(mScroller.getCurrY());
            postInvalidate();
        }
        super.computeScroll();
    }

    /**
     * 更新header height
     */
    private void updateHeaderHeight(float delta) {
        // The int cast truncates, so a raw move of 1px (delta 0.5) does not change the height.
        int newHeight = (int) delta + headerView.getVisibleHeight();
        Log.i(TAG, "newHeight:" + newHeight + ",state:" + headerView.getCurrentState() + ",headerHeight:" + headerView.getHeaderHeight());
        // Removes any tip left from the previous refresh as soon as a new drag begins.
        headerView.removeResultView();
        if (mEnablePullRefresh && !isRefresh) {
            if (newHeight >= headerView.getHeaderHeight()) {
                headerView.updateState(XListViewHeader.State.ready);
            } else {
                headerView.updateState(XListViewHeader.State.normal);
            }
        }
        headerView.setVisibleHeight(newHeight);
        // Keeps the list pinned to the top while the header grows.
        setSelection(0);
        // scroll to top each time
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // One past the index of the last visible row. It is only stored here.
        lastVisibleItem = firstVisibleItem + visibleItemCount;
        this.totalItemCount = totalItemCount;
        Log.i(TAG, "totalItemCount:" + totalItemCount + ",lastVisibleItem:" + lastVisibleItem);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    public void setPullListener(IPullListener iPullListener) {
        this.iPullListener = iPullListener;
    }

    /**
     * This has its own type, not AdapterView.OnItemClickListener, so the setter below is an
     * overload and does not set ListView's built-in listener.
     */
    public interface OnItemClickListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
