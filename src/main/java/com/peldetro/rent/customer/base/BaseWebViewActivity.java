/*
 * Hosts a web page inside an activity and links it to native screens through a JavaScript bridge.
 * onCreate sets up the status bar, creates the presenter and model, and lets the subclass build
 * its views. It then attaches the bridge object and a chrome client before asking the subclass to
 * load the page. Calls from the page arrive through jsCallBack, which changes the navigation bar,
 * opens other activities or web pages, shows toasts and image pickers, and sends user data back by
 * running JavaScript. Back presses and the back icon step through the web history before closing
 * the activity, and initData applies an optional JSON configuration to the same views and menu
 * list that the bridge can change.
 */
package com.peldetro.rent.customer.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.bean.AndroidToJs;
import com.peldetro.rent.customer.bean.MenuItem;
import com.peldetro.rent.customer.dialog.PhotoDialog;
import com.peldetro.rent.customer.module.RentApp;
import com.peldetro.rent.customer.module.ShowImageActivity;
import com.peldetro.rent.customer.module.WebViewActivity;
import com.peldetro.rent.customer.module.user.bean.UserInfo;
import com.peldetro.rent.customer.util.LogUtil;
import com.peldetro.rent.customer.util.PicUtils;
import com.peldetro.rent.customer.util.PubUtil;
import com.peldetro.rent.customer.util.StatusBarUtil;
import com.peldetro.rent.customer.widget.ActionBar;
import com.peldetro.rent.customer.widget.X5WebView;
import com.oblanex.common.base.BaseModel;
import com.oblanex.common.base.BasePresenter;
import com.oblanex.common.utils.TUtil;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Subclasses supply the layout, presenter setup, view setup, title handling and page loading; T
 * and E are the presenter and model types, requested from TUtil at positions 0 and 1.
 */
public abstract class BaseWebViewActivity<T extends BasePresenter, E extends BaseModel> extends Activity implements View.OnClickListener {

    public static final String EXTRA_URL = "url";
    /**
     * EXTRA_DATA holds the JSON string that pushWeb hands to WebViewActivity, and EXTRA_PARAMS
     * holds the params string that push hands to a native activity.
     */
    public static final String EXTRA_DATA = "data";
    public static final String EXTRA_PARAMS = "params";
    public E mModel;
    public T mPresenter;
    protected Context context;
    private ImageView iv_back;
    private ImageView iv_close;

    private ImageView iv_menu;
    /**
     * Default address; initData replaces it only when the configuration has a non-empty webUrl.
     */
    protected String url = "http://h5.portal.example";
    protected ActionBar actionbar;

    private View ll_navigation;
    protected View rl_navigation;
    private TextView tv_title;
    /**
     * The subclass must assign this in initView, because onCreate attaches the bridge and chrome
     * client to it right afterwards.
     */
    protected X5WebView webView;
    protected ProgressBar progress_bar;
    private PhotoDialog photoDialog;
    /**
     * Menu groups, each one a list of items; it starts as the built-in group from initMenuData and
     * is replaced only by a non-empty parsed list.
     */
    private List<List<MenuItem>> mMenuItemLists;

    /**
     * Binds the navigation views and routes their clicks to onClick; the subclass has to call it
     * before initData or the bridge's hide calls, which otherwise find null views and change
     * nothing.
     */
    protected void initTitle() {
        ll_navigation = findViewById(R.id.ll_navigation);
        rl_navigation = findViewById(R.id.rl_navigation);
        PubUtil.transparentStatusBar(this, rl_navigation);
        progress_bar = (ProgressBar) findViewById(R.id.progress_bar);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_close = (ImageView) findViewById(R.id.iv_close);
        iv_menu = (ImageView) findViewById(R.id.iv_menu);
        tv_title = (TextView) findViewById(R.id.tv_title);
        iv_back.setOnClickListener(this);
        iv_close.setOnClickListener(this);
        iv_menu.setOnClickListener(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        // 设置根布局的参数
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        // 设置状态栏透明
        StatusBarUtil.setTranslucentStatus(this);
        // 设置状态栏使用深色文字图标风格
        if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
            // 不支持深色风格时, 设置半透明的状态栏颜色
            StatusBarUtil.setStatusBarColor(this, 0x55000000);
        }

        context = this;
        // mPresenter gets this activity as its context only when TUtil actually returned one.
        this.mPresenter = TUtil.getT(this, 0);
        this.mModel = TUtil.getT(this, 1);
        if (this.mPresenter != null) {
            this.mPresenter.mContext = this;
        }
        // Order matters here: initView must create webView before the bridge and chrome client are
        // attached, and loadPage runs last so the first page already has both.
        initPresenter();
        initView();
        initMenuData();
        // Pages reach the bridge as the global object named native, and AndroidToJs is given
        // jsCallBack to carry out their requests.
        webView.addJavascriptInterface(new AndroidToJs(this, jsCallBack), "native");
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String s) {
                if (tv_title != null) {
                    tv_title.setText(s);
                }
                loadTitle(s);
            }


            @Override
            public void onProgressChanged(WebView tencentWebView, int i) {
                if (progress_bar != null) {
                    // At 100 the load is done, so the bar is hidden; any lower value shows the bar
                    // at that value, for example 40.
                    if (i == 100) {
                        progress_bar.setVisibility(View.GONE);
                    } else {
                        progress_bar.setVisibility(View.VISIBLE);
                        progress_bar.setProgress(i);
                    }
                }
            }

            /**
             * alert 提示框
             */
            @Override
            public boolean onJsAlert(WebView view, String url, final String message,
                                     final JsResult result) {

                // The dialog can't be cancelled, so OK is the only way out; it confirms the result
                // and lets the waiting script continue, and returning true stops the web view from
                // showing its own alert.
                new AlertDialog.Builder(BaseWebViewActivity.this)
                        .setMessage(message)
                        .setPositiveButton("OK",
                                new android.content.DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        result.confirm();
                                    }
                                }).setCancelable(false).show();

                return true;
            }
        });
        LogUtil.e("loadUrl", url);
        loadPage();
    }


    public abstract int getLayoutId();

    public abstract void initPresenter();

    public abstract void initView();

    public abstract void loadTitle(String title);

    public abstract void loadPage();

    /**
     * Uses the activity's title as the bar text; setBackListener and setActionbarBg do nothing
     * until this has run, because they check actionbar for null.
     */
    protected void initActionBar() {
        actionbar = (ActionBar) findViewById(R.id.actionBar);
        actionbar.setTitle(getTitle().toString());
    }

    public void setBackListener(View.OnClickListener onClickListener) {
        if (actionbar != null) {
            actionbar.setLeftDrawable(R.mipmap.ic_title_back);
            actionbar.setLeftOnClickListener(onClickListener);
        }
    }

    public void setActionbarBg(int color) {
        if (actionbar != null) {
            actionbar.setBackgroundColor(color);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter's link and the web view when the activity ends.
        if (this.mPresenter != null) {
            this.mPresenter.detachVM();
        }
        if (webView != null) {
            webView.destroy();
        }
    }

    @Override
    public void onClick(View view) {
        // All three back controls step back through the web history first and close the activity
        // only when no history is left, while the close icon finishes at once.
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.iv_title_back:
            case R.id.tv_title_back:
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.iv_close:
                finish();
                break;
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the first down event of the back key is handled, so holding the key does not pop
        // several pages in a row; any other key or event goes to the default handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN
                && event.getRepeatCount() == 0) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }

            return true;
        } else {
            return super.dispatchKeyEvent(event);
        }

    }


    /**
     * Receives the page's requests through the bridge; the hide methods, postUserInfo and redirect
     * post their work to the web view, so the views are changed on the thread that owns them.
     */
    private AndroidToJs.JsCallBack jsCallBack = new AndroidToJs.JsCallBack() {


        @Override
        public void setTitle(String appTitle) {
            if (tv_title != null) {
                tv_title.setText(appTitle);
            }
        }

        @Override
        public void setNavColor(String appColor) {
            if (rl_navigation != null) {
                // The page sends the colour without a leading hash, so "3366FF" becomes "#3366FF".
                rl_navigation.setBackgroundColor(Color.parseColor("#" + appColor));
            }
        }

        @Override
        public void hideNavBar(final boolean isHide) {
            webView.post(new Runnable() {
                @Override
                public void run() {
                    if (ll_navigation != null) {
                        if (isHide) {
                            ll_navigation.setVisibility(View.GONE);
                        } else {
                            ll_navigation.setVisibility(View.VISIBLE);
                        }
                    }

                }
            });
        }


        @Override
        public void hideBackBtn(final boolean isHide) {
            webView.post(new Runnable() {
                @Override
                public void run() {
                    if (iv_back != null) {
                        if (isHide) {
                            iv_back.setVisibility(View.GONE);
                        } else {
                            iv_back.setVisibility(View.VISIBLE);
                        }
                    }

                }
            });
        }


        @Override
        public void hideCloseBtn(final boolean isHide) {
            webView.post(new Runnable() {
                @Override
                public void run() {
                    if (iv_close != null) {
                        if (isHide) {
                            iv_close.setVisibility(View.GONE);
                        } else {
                            iv_close.setVisibility(View.VISIBLE);
                        }
                    }

                }
            });
        }


        @Override
        public void showLeftMenuBtn(String leftMenuArr) {

        }

        @Override
        public void showRightMenuBtn(String rightMenuArr) {

        }


        @Override
        public void setMenuItem(String data) {
            // Expects {"menuItems":[{"items":[...]}]}, and each outer entry becomes one group.
            // Malformed JSON or a group without an items array throws into the catch and leaves
            // the current menu unchanged, and an empty menuItems array also keeps it.
            try {
                JSONObject jsonObject = new JSONObject(data);
                JSONArray jsonArray = jsonObject.optJSONArray("menuItems");
                if (jsonArray != null) {
                    List<List<MenuItem>> menuItemLists = new ArrayList<>();
                    for (int p = 0; p < jsonArray.length(); p++) {
                        JSONArray mJsonArray = jsonArray.getJSONObject(p).optJSONArray("items");
                        List<MenuItem> menuItemList = new ArrayList<>();
                        for (int i = 0; i < mJsonArray.length(); i++) {
                            JSONObject jsonObject1 = mJsonArray.optJSONObject(i);
                            MenuItem menuItem = new MenuItem();
                            // Missing fields default to type 0 and empty strings.
                            int type = jsonObject1.optInt("type");
                            String title = jsonObject1.optString("title");
                            String imgName = jsonObject1.optString("imgName");
                            menuItem.setType(type);
                            menuItem.setTitle(title);
                            menuItem.setImgName(imgName);
                            menuItemList.add(menuItem);
                        }
                        menuItemLists.add(menuItemList);
                    }
                    if (menuItemLists.size() > 0) {
                        mMenuItemLists = menuItemLists;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void addBtn(boolean visible) {

        }

        @Override
        public void push(String resetUrl, String params) {
            try {
                // Only classes inside the app's own package, taken from the generated R class plus
                // a dot, may be opened; com.peldetro.rent.customer.module.WebViewActivity passes,
                // while a name from any other package returns early.
                String appPackage = R.class.getPackage().getName() + ".";
                if (resetUrl == null || !resetUrl.startsWith(appPackage)) {
                    return;
                }
                // Loaded without initializing, so no static code of the class runs before it is
                // checked to be an Activity.
                Class mClass = Class.forName(resetUrl, false, BaseWebViewActivity.this.getClassLoader());
                if (!Activity.class.isAssignableFrom(mClass)) {
                    return;
                }
                Intent intent = new Intent(BaseWebViewActivity.this, mClass);
                // Params are attached under EXTRA_PARAMS only when non-empty.
                if (!TextUtils.isEmpty(params)) {
                    intent.putExtra(EXTRA_PARAMS, params);
                }
                startActivity(intent);
            } catch (ClassNotFoundException | ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void pop() {
            finish();
        }

        @Override
        public void pushWeb(String data) {
            // Opens another web screen and passes the page's JSON string unchanged under
            // EXTRA_DATA.
            Intent intent = new Intent(BaseWebViewActivity.this, WebViewActivity.class);
            intent.putExtra(EXTRA_DATA, data);
            startActivity(intent);
        }

        @Override
        public void showToast(String msg) {
            Toast.makeText(BaseWebViewActivity.this, msg, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void showLoading(String msg) {

        }

        @Override
        public void hideLoading() {

        }

        @Override
        public void request(String url, JSONObject data, String callback) {

        }

        @Override
        public void selectImg() {
            showPhotoDialog();
        }

        @Override
        public void previewImg(int current, String urls) {
            // urls is a semicolon-separated list, so "a.jpg;b.jpg" gives two images and a trailing
            // semicolon adds no empty entry; current is passed on as the position, and an empty
            // string opens nothing.
            if (!TextUtils.isEmpty(urls)) {
                String[] mUrls = urls.split(";");

                ArrayList<String> imageList = new ArrayList<String>();
                for (int i = 0; i < mUrls.length; i++) {
                    imageList.add(mUrls[i]);
                }

                Intent intent = new Intent(BaseWebViewActivity.this, ShowImageActivity.class);
                intent.putExtra("position", current);
                intent.putStringArrayListExtra("imageList", imageList);
                startActivity(intent);
            }

        }

        @Override
        public void openScan() {

        }

        @Override
        public void location() {

        }

        @Override
        public void postUserInfo() {
            webView.post(new Runnable() {
                @Override
                public void run() {
                    // The logged-in user is read when the runnable runs on the view thread, not at
                    // the moment the page asked.
                    UserInfo user = RentApp.getUserInfo();
                    if (user == null) { // nobody logged in (the protocol page opens from registration)
                        return;
                    }
                    // Name and phone go through JSONObject.quote, so quotes inside them can't
                    // break the literal, while userId is written bare; name A, phone 123 and id 7
                    // give {"realName":"A","phone":"123","userId":7}.
                    String userInfo = "{\"realName\":" + JSONObject.quote(user.getUserName()) + ",\"phone\":" + JSONObject.quote(user.getUserPhone()) + ",\"userId\":" + user.getUserId() + "}";
                    System.out.println("userInfo:" + userInfo);
                    // The object is passed to the page's global getUserInfo function, which the
                    // page has to define for the data to arrive.
                    webView.evaluateJavascript("javascript:getUserInfo(" + userInfo + ")", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            System.out.println("JS返回结果:" + value);
                        }
                    });
                }
            });
        }

        @Override
        public void redirect(final String url) {
            webView.post(new Runnable() {
                @Override
                public void run() {
                    // Loads the new address in this same web view, so it joins the back history
                    // that onClick and dispatchKeyEvent walk.
                    webView.loadUrl(url);
                }
            });
        }
    };


    /**
     * Builds the picker dialog once and reuses it afterwards; gallery and camera start with
     * request codes 1004 and 1003, which onActivityResult matches.
     */
    private void showPhotoDialog() {
        if (photoDialog == null) {
            photoDialog = new PhotoDialog(BaseWebViewActivity.this, new PhotoDialog.PhotoCallback() {
                @Override
                public void getPhotoGallery() {
                    Intent intent = new Intent(
                            Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, 1004);
                }

                @Override
                public void getPhotograph() {
                    File temp = new File(PicUtils.getNewPATH(
                            BaseWebViewActivity.this));
                    // The uri is given to the camera as EXTRA_OUTPUT, so the photo is written to
                    // that file instead of coming back in the result intent.
                    Uri imageFileUri = PubUtil.getUriForFile(BaseWebViewActivity.this, temp);
                    Intent it = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    it.putExtra(MediaStore.EXTRA_OUTPUT, imageFileUri);
                    startActivityForResult(it, 1003);

                }
            });
        }
        photoDialog.show();
    }

    private void uploadPhoto(String picturePath) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored, because only RESULT_OK reaches the switch.
        if (resultCode == RESULT_OK)
            switch (requestCode) {
                case 1003:  {// 如果是直接从相机获取
                    // The camera result intent carries no image when EXTRA_OUTPUT was set, so the
                    // path is taken from PicUtils.PATH.
                    String picturePath = PicUtils.PATH;
                    uploadPhoto(picturePath);
                    break;
                }
                case 1004: {
                    if (data != null) {
                        Uri selectedImage = data.getData();
                        // Resolves the picked content uri to a file path through the DATA column.
                        // If the cursor is null, the column is missing or there are no rows, the
                        // path stays null and a toast asks for an image from the gallery.
                        String[] filePathColumn = {MediaStore.Images.Media.DATA};
                        Cursor cursor = getContentResolver().query(selectedImage,
                                filePathColumn, null, null, null);
                        String picturePath = null;
                        if (cursor != null) {
                            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                            if (columnIndex >= 0 && cursor.moveToFirst()) {
                                picturePath = cursor.getString(columnIndex);
                            }
                            cursor.close();
                        }
                        if (picturePath != null) {
                            uploadPhoto(picturePath);
                        } else {
                            Toast.makeText(this, "无法识别此路径下的图片,请从图库中选取", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                }
            }
    }

    /**
     * Built-in menu of one group with three items: open in browser, copy link and refresh, as
     * types 1, 2 and 3.
     */
    private void initMenuData() {
        mMenuItemLists = new ArrayList<>();
        List<MenuItem> menuItemList = new ArrayList<>();
        MenuItem menuItem1 = new MenuItem();
        menuItem1.setType(1);
        menuItem1.setImgName("ic_browser");
        menuItem1.setTitle("从浏览器中打开");
        MenuItem menuItem2 = new MenuItem();
        menuItem2.setType(2);
        menuItem2.setImgName("ic_link");
        menuItem2.setTitle("复制链接");
        MenuItem menuItem3 = new MenuItem();
        menuItem3.setType(3);
        menuItem3.setImgName("ic_refresh");
        menuItem3.setTitle("刷新");
        menuItemList.add(menuItem1);
        menuItemList.add(menuItem2);
        menuItemList.add(menuItem3);
        mMenuItemLists.add(menuItemList);
    }

    /**
     * Applies a JSON page configuration to the views, so it has to run after initTitle has bound
     * them, and views that are still null are skipped. Missing keys leave things as they are,
     * since optBoolean gives false and optString gives an empty string.
     */
    protected void initData(String data) {
        if (!TextUtils.isEmpty(data)) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                String url = jsonObject.optString("webUrl");
                String navBarColor = jsonObject.optString("navBarColor");
                boolean hideNavBar = jsonObject.optBoolean("hideNavBar");
                boolean hideCloseBtn = jsonObject.optBoolean("hideCloseBtn");
                boolean hideMenuBtn = jsonObject.optBoolean("hideMenuBtn");
                JSONArray jsonArray = jsonObject.optJSONArray("menuItems");
                String params = jsonObject.optString("params");
                String callback = jsonObject.optString("callback");
                // An empty webUrl keeps the current url.
                if (!TextUtils.isEmpty(url)) {
                    this.url = url;
                }

                if (hideNavBar) {
                    if (ll_navigation != null) {
                        ll_navigation.setVisibility(View.GONE);
                    }
                }

                if (!TextUtils.isEmpty(navBarColor)) {
                    if (rl_navigation != null) {
                        rl_navigation.setBackgroundColor(Color.parseColor("#" + navBarColor));
                    }
                }
                if (hideCloseBtn) {
                    if (iv_close != null) {
                        iv_close.setVisibility(View.GONE);
                    }
                }
                if (hideMenuBtn) {
                    if (iv_menu != null) {
                        iv_menu.setVisibility(View.GONE);
                    }
                }

                // Runs the page function named by callback with params as one quoted string, so
                // callback f and params {"a":1} give f("{\"a\":1}"); nothing runs unless both are
                // non-empty.
                if (!TextUtils.isEmpty(params) && !TextUtils.isEmpty(callback)) {
                    // params is passed as an escaped JS string literal
                    webView.evaluateJavascript("javascript:" + callback + "(" + JSONObject.quote(params) + ")", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            System.out.println("JS返回结果:" + value);
                        }
                    });
                }
                // Parsed the same way as in setMenuItem, but a failure here lands in the catch
                // after the earlier view changes have already been applied.
                if (jsonArray != null) {
                    List<List<MenuItem>> menuItemLists = new ArrayList<>();
                    for (int p = 0; p < jsonArray.length(); p++) {
                        JSONObject mJsonObject = jsonArray.getJSONObject(p);
                        JSONArray mJsonArray = mJsonObject.optJSONArray("items");
                        List<MenuItem> menuItemList = new ArrayList<>();
                        for (int i = 0; i < mJsonArray.length(); i++) {
                            JSONObject jsonObject1 = mJsonArray.optJSONObject(i);
                            MenuItem menuItem = new MenuItem();
                            int type = jsonObject1.optInt("type");
                            String title = jsonObject1.optString("title");
                            String imgName = jsonObject1.optString("imgName");
                            menuItem.setType(type);
                            menuItem.setTitle(title);
                            menuItem.setImgName(imgName);
                            menuItemList.add(menuItem);
                        }
                        menuItemLists.add(menuItemList);
                    }
                    if (menuItemLists.size() > 0) {
                        mMenuItemLists = menuItemLists;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
