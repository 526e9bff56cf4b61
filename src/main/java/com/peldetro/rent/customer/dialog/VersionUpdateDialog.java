/*
 * Shows a non-cancelable version update prompt with the version name and scrollable release notes.
 * Closing it through the cancel image records the version in shared preferences, while the update
 * text runs the caller's callback. Both paths dismiss the dialog afterwards.
 */
package com.peldetro.rent.customer.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.util.SharedPreferencesUtil;

/*
* @desc:版本更新提示框
* */
public class VersionUpdateDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private String version;
    private String content;
    private CallbackListener callbackListener;
    @BindView(R.id.tv_version)
    TextView tv_version;
    @BindView(R.id.tv_content)
    TextView tv_content;

    public VersionUpdateDialog(Context context, String version, String content, CallbackListener callbackListener) {
        super(context, R.style.myDialogStyle);
        this.context = context;
        this.version = version;
        this.content = content;
        this.callbackListener = callbackListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_version_update);
        ButterKnife.bind(this);
        setCancelable(false);
        // Lets release notes taller than the text view scroll inside it instead of being cut off.
        tv_content.setMovementMethod(ScrollingMovementMethod.getInstance());
        tv_version.setText(version);
        // Null or empty content leaves the layout's own text in place.
        if (!TextUtils.isEmpty(content)) {
            tv_content.setText(content);
        }
    }

    @OnClick({R.id.iv_cancel, R.id.tv_update})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_cancel :
                // Stores this version under the key version_update before closing, so other code
                // can read which version the user declined.
                SharedPreferencesUtil.putObject(context,"version_update",version);
                dismiss();
                break;
            case R.id.tv_update:
                // A null listener is allowed, and then the update text only closes the dialog.
                if (callbackListener != null) {
                    callbackListener.callback();
                }
                dismiss();
                break;
        }
    }

    public interface CallbackListener {
        void callback();
    }
}
