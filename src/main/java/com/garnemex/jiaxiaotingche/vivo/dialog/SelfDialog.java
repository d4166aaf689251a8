/*
 * Stores a label and a callback per button through the three setters, and onCreate binds each one
 * to its view. The setters must therefore be called before the dialog is first shown.
 * setCancelable(false) blocks Back and outside taps, leaving the buttons as the only way out. No
 * button dismisses the dialog itself, so each listener decides whether the dialog closes; in
 * StartTest the policy button leaves the consent dialog open.
 */
package com.garnemex.jiaxiaotingche.vivo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.garnemex.jiaxiaotingche.vivo.R;

/**
 * The privacy consent dialog; only its buttons close it. An empty text keeps the layout's word.
 */
public class SelfDialog extends Dialog {
    private String yesStr;
    private String noStr;
    private String moreStr;
    private onYesOnclickListener yesOnclickListener;
    private onNoOnclickListener noOnclickListener;
    private onMoreOnclickListener moreOnclickListener;

    public SelfDialog(Context context) {
        super(context);
        setCancelable(false);
    }

    public void setYesOnclickListener(String str, onYesOnclickListener onYesOnclickListener) {
        this.yesStr = str;
        this.yesOnclickListener = onYesOnclickListener;
    }

    public void setNoOnclickListener(String str, onNoOnclickListener onNoOnclickListener) {
        this.noStr = str;
        this.noOnclickListener = onNoOnclickListener;
    }

    public void setMoreOnclickListener(String str, onMoreOnclickListener onMoreOnclickListener) {
        this.moreStr = str;
        this.moreOnclickListener = onMoreOnclickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.self_dialog);
        // Each click calls the stored listener directly; a button whose setter was never called
        // has a null listener and throws when clicked.
        bind(R.id.yes, yesStr, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yesOnclickListener.onYesClick();
            }
        });
        bind(R.id.no, noStr, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noOnclickListener.onNoClick();
            }
        });
        bind(R.id.more, moreStr, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moreOnclickListener.onMoreClick();
            }
        });
    }

    /**
     * Shared by all three buttons. TextUtils.isEmpty treats null as empty too, so an unset label
     * also keeps the layout's text. The listener is attached in every case.
     */
    private void bind(int id, String str, View.OnClickListener listener) {
        TextView view = findViewById(id);
        if (!TextUtils.isEmpty(str)) {
            view.setText(str);
        }
        view.setOnClickListener(listener);
    }

    /**
     * One single-method interface per button, so each callback can be set independently, including
     * as a lambda.
     */
    public interface onYesOnclickListener {
        void onYesClick();
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }

    public interface onMoreOnclickListener {
        void onMoreClick();
    }
}
