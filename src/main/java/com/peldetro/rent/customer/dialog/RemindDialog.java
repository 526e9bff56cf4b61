/*
 * Dialog telling the user when a rented vehicle is due, with renew and cancel buttons. Only renew
 * calls the listener. The date text can be set before or after the dialog is built: setContent
 * stores it, and showContent fills the view once onCreate has found it.
 */
package com.peldetro.rent.customer.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.peldetro.rent.customer.R;

/*
* @desc:车辆到期续租提醒
* */
public class RemindDialog extends Dialog implements View.OnClickListener {
    private CallbackListener callbackListener;
    private String content;
    private TextView tv_content;

    public RemindDialog(Context context, CallbackListener callbackListener) {
        super(context, R.style.myDialogStyle);
        this.callbackListener = callbackListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_remind);
        tv_content = (TextView) findViewById(R.id.tv_remind_content);
        findViewById(R.id.tv_renew).setOnClickListener(this);
        findViewById(R.id.tv_remind_cancel).setOnClickListener(this);
        // Not cancelable, so back and outside taps do nothing and only the two buttons close it.
        setCancelable(false);
        // Shows any date given through setContent before the dialog was first created.
        showContent();
    }

    /**
     * dueDate of the rented bike; may be called before the dialog is first shown.
     */
    public void setContent(String content) {
        this.content = content;
        showContent();
    }

    /**
     * Before onCreate the view is null, so this only keeps the stored text for later.
     */
    private void showContent() {
        if (tv_content != null) {
            tv_content.setText("您的车辆将于" + content + "到期，请及时续租");
        }
    }

    @Override
    public void onClick(View v) {
        // Both buttons close the dialog. A null callback is skipped.
        dismiss();
        if (v.getId() == R.id.tv_renew && callbackListener != null) {
            callbackListener.callBack();
        }
    }

    public interface CallbackListener {
        void callBack();
    }
}
