/*
 * Shows the withdrawal rules layout until the user taps its acknowledge button.
 */
package com.peldetro.rent.customer.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.peldetro.rent.customer.R;

/*
* @desc:提现规则说明
* */
public class RuleExplainDialog extends Dialog {

    public RuleExplainDialog(Context context) {
        super(context, R.style.myDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_rule_explain);
        // This button is the only close path the dialog adds itself.
        findViewById(R.id.tv_rule_know).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
