/*
 * Lets the user decide a bidding ad's outcome. onCreate fills the price label and the price field
 * from getPrice. The Win and Loss buttons read the fields through read, which returns null and
 * shows a toast on bad input. Only after a valid read does a button dismiss the dialog and call
 * into IBiddingAd. setBiddingAd must therefore run before the dialog is first shown, or getPrice
 * is called on null.
 */
package com.garnemex.jiaxiaotingche.vivo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.garnemex.jiaxiaotingche.vivo.R;

/**
 * Shows a bidding ad's price and sends its win or loss notice with the price (and loss reason)
 * typed in. A field that is empty or not a number is refused with a message, and the dialog stays.
 */
public class BiddingAdExchangeDialog extends Dialog {
    private IBiddingAd biddingAd;
    private EditText priceEdit;
    private EditText reasonEdit;

    public BiddingAdExchangeDialog(Context context) {
        super(context);
    }

    public void setBiddingAd(IBiddingAd biddingAd) {
        this.biddingAd = biddingAd;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.bidding_dialog);
        // The price as text, e.g. 120 becomes "120", used for the label and as the editable
        // default.
        String adPrice = String.valueOf(biddingAd.getPrice());
        ((TextView) findViewById(R.id.price)).setText(getContext().getString(R.string.bidding_price, adPrice));
        priceEdit = findViewById(R.id.price_edit);
        priceEdit.setText(adPrice);
        reasonEdit = findViewById(R.id.reason_edit);
        findViewById(R.id.win).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Integer price = read(priceEdit);
                if (price != null) {
                    // Dismissed before the callback, so whatever the notice triggers runs with the
                    // dialog closed.
                    dismiss();
                    biddingAd.sendWinNotification(price);
                }
            }
        });
        findViewById(R.id.loss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Integer price = read(priceEdit);
                // Short-circuits on a bad price so only one toast appears; reason is null whenever
                // either field is bad, which keeps the dialog open.
                Integer reason = price == null ? null : read(reasonEdit);
                if (reason != null) {
                    dismiss();
                    biddingAd.sendLossNotification(reason, price);
                }
            }
        });
    }

    private Integer read(EditText edit) {
        try {
            // trim lets " 50 " pass; an empty field, text, or a number beyond int range such as
            // "3000000000" throws NumberFormatException.
            return Integer.valueOf(edit.getText().toString().trim());
        } catch (NumberFormatException e) {
            Toast.makeText(getContext(), R.string.bidding_input_error, Toast.LENGTH_SHORT).show();
            return null;
        }
    }

    /**
     * The dialog passes the typed ints on with no range check, and reads the ad's price once in
     * onCreate.
     */
    public interface IBiddingAd {
        void sendWinNotification(int price);

        void sendLossNotification(int reason, int price);

        int getPrice();
    }
}
