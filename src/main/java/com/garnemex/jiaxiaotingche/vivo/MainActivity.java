/*
 * Launch screen that gates ad startup and the next screen on a stored privacy-consent flag. If
 * privacyPass is already true, it starts the ad SDK and opens VivoKaipin after 1.5 seconds.
 * Otherwise SelfDialog is shown, and its yes button stores the flag, notifies VivoUnionSDK, then
 * takes that same path. Its no button ends the process, and its more button opens SelfDialogMore.
 * Back presses go through the union SDK's exit prompt.
 */
package com.garnemex.jiaxiaotingche.vivo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.garnemex.jiaxiaotingche.vivo.dialog.SelfDialog;
import com.garnemex.jiaxiaotingche.vivo.dialog.SelfDialogMore;
import com.garnemex.jiaxiaotingche.vivo.util.SpUtil;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class MainActivity extends Activity {

    private static final String TAG = "MainActivity";

    /**
     * Created only when consent has not been stored yet.
     */
    private SelfDialog selfDialog;
    private SelfDialogMore selfDialogMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initPrivacyDialog();
    }

    private void initPrivacyDialog() {
        // The default is false, so a first launch always shows the dialog.
        if (SpUtil.getInstance().getBoolean("privacyPass",false)){
            // When called on the UI thread, runOnUiThread runs the Runnable at once, so initAdSDK
            // returns before the delay thread starts.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    App.getapp().initAdSDK();
                }
            });
            // The 1500 ms sleep runs off the UI thread so the screen stays responsive. An
            // interrupt is only printed, and VivoKaipin still starts.
            Thread thread = new Thread(){
                @Override
                public void run() {
                    super.run();
                    try {
                        Thread.sleep(1500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // MainActivity is not finished, so it stays beneath VivoKaipin.
                    startActivity(new Intent(MainActivity.this,VivoKaipin.class));
                }
            };
            thread.start();

        } else {
                selfDialog=new SelfDialog(this);
                selfDialog.setYesOnclickListener("同意", new SelfDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        selfDialog.dismiss();
                        // Saved before anything else, so later launches skip the dialog even if
                        // startup fails afterwards.
                        SpUtil.getInstance().putBoolean("privacyPass",true);
                        // The union SDK is told about consent before the ad SDK starts.
                        VivoUnionSDK.onPrivacyAgreed(MainActivity.this);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                App.getapp().initAdSDK();
                            }
                        });
                        Thread thread = new Thread(){
                            @Override
                            public void run() {
                                super.run();
                                try {
                                    Thread.sleep(1500);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                startActivity(new Intent(MainActivity.this,VivoKaipin.class));
                            }
                        };
                        thread.start();
                    }
                });
                selfDialog.setNoOnclickListener("拒绝", new SelfDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        selfDialog.dismiss();
                        // The process ends without storing the flag, so the dialog returns on the
                        // next launch.
                        System.exit(0);
                    }
                });
                selfDialog.setMoreOnclickListener("", new SelfDialog.onMoreOnclickListener() {
                    @Override
                    public void onMoreClick() {
                        // A new SelfDialogMore is built on each click; its confirm button only
                        // dismisses it.
                        selfDialogMore=new SelfDialogMore(MainActivity.this);
                        selfDialogMore.setYesOnclickListener("", new SelfDialogMore.onQuedingOnclickListener() {
                            @Override
                            public void onQuedingClick() {
                                selfDialogMore.dismiss();
                            }
                        });
                        selfDialogMore.show();
                    }
                });
                selfDialog.show();
        }
    }
    @Override
    public  void onBackPressed(){
        // The activity finishes only on confirm; on cancel it stays open, and the default back
        // behaviour is never called.
        VivoUnionSDK.exit(this, new VivoExitCallback() {
            @Override
            public void onExitConfirm() {
                MainActivity.this.finish();
            }
            @Override
            public void onExitCancel() {}
        });
    }
}
