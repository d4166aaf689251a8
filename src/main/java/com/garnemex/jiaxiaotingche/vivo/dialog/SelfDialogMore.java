/*
 * Shows the policy layout with one button whose label and callback come from
 * setYesOnclickListener. onCreate reads both, so the setter must run before the dialog is first
 * shown. The dialog stays cancelable by default, unlike SelfDialog. Clicking does not dismiss it
 * on its own; the callback does.
 */
package com.garnemex.jiaxiaotingche.vivo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.garnemex.jiaxiaotingche.vivo.R;

/**
 * The privacy policy text with a 确定 button. An empty text keeps the button's own word.
 */
public class SelfDialogMore extends Dialog {
    private String yesStr;
    private onQuedingOnclickListener quedingOnclickListener;

    public SelfDialogMore(Context context) {
        super(context);
    }

    public void setYesOnclickListener(String str, onQuedingOnclickListener onQuedingOnclickListener) {
        this.yesStr = str;
        this.quedingOnclickListener = onQuedingOnclickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.self_dialog_more);
        Button yes = findViewById(R.id.yes);
        // Null counts as empty, so without a setter call the layout's label stays.
        if (!TextUtils.isEmpty(yesStr)) {
            yes.setText(yesStr);
        }
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quedingOnclickListener.onQuedingClick();
            }
        });
    }

    public interface onQuedingOnclickListener {
        void onQuedingClick();
    }
}
