/*
 * Collects a name, a paytm number and an email, checks them in that order, and shows a
 * confirmation dialog once all three are non-empty. The dialog's OK button returns to
 * Home_Activity with a "winner" extra. The back button starts disabled in onCreate and is enabled
 * only from that OK handler, so a submission must be confirmed before back can be used. A banner
 * ad is built in code, attached to the adView container, and then hidden or shown according to
 * AppHelper.canShowAds.
 */
package com.belrato.paytm.Activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.freechips.pay.tm.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.belrato.paytm.util.AppHelper;

public class Form_Activity extends AppCompatActivity {

    ImageButton backButton;
    EditText nameField;
    EditText paytmField;
    EditText emailField;
    Button submitButton;

    /**
     * Shared helper instance obtained when the activity is created; the visibility check below
     * uses the static canShowAds instead.
     */
    AppHelper appHelper = AppHelper.getInstance();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form);

        backButton = findViewById(R.id.btn_Back);
        nameField = findViewById(R.id.edt_name);
        paytmField = findViewById(R.id.edt_paytm_no);
        emailField = findViewById(R.id.edt_email_id);
        submitButton = findViewById(R.id.btn_submit);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes back by starting a new Home_Activity rather than finishing this one; the
                // zero arguments to overridePendingTransition turn off the transition animation.
                Intent intent = new Intent(Form_Activity.this, Home_Activity.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes input of only spaces count as empty; for example "  " becomes ""
                // and fails the check below.
                String strName = nameField.getText().toString().trim();
                String strPaytm= paytmField.getText().toString().trim();
                String strEmail = emailField.getText().toString().trim();

                // Only the first empty field, in screen order, gets an error and focus; with a
                // name entered but a blank paytm number, only the paytm field is flagged and the
                // email is not checked.
                if(strName.equals("")) {
                    nameField.setError("Please enter name");
                    nameField.requestFocus();
                    return;
                } else if(strPaytm.equals("")) {
                    paytmField.setError("Please enter paytm number");
                    paytmField.requestFocus();
                    return;
                } else if(strEmail.equals("")) {
                    emailField.setError("Please enter email");
                    emailField.requestFocus();
                    return;
                } else {

                        AlertDialog.Builder builder = new AlertDialog.Builder(Form_Activity.this);
                        builder.setIcon(R.mipmap.ic_logo);
                        builder.setTitle("Thank You!");
                        builder.setMessage("Your details are submitted.");
                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Undoes the setEnabled(false) at the end of onCreate.
                                backButton.setEnabled(true);
                                Intent intent = new Intent(Form_Activity.this, Home_Activity.class);
                                // Tells Home_Activity that it was reached from a confirmed
                                // submission.
                                intent.putExtra("winner", "winner");
                                startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                            }

                        });
                        builder.show();
                    }

            }
        });

        // This runs after the listeners are attached, so back stays unusable until the dialog's OK
        // handler enables it.
        backButton.setEnabled(false);

        final AdView mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.a);
        mAdView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad is loaded and added to the adView container when a size or a unit id is set; both
        // were set just above.
        if (mAdView.getAdSize() != null || mAdView.getAdUnitId() != null) {
            mAdView.loadAd(adRequest);
            RelativeLayout layout = findViewById(R.id.adView);
            layout.addView(mAdView);
        }
        // the banner is only shown when the helper allows ads
        if (!AppHelper.canShowAds(this)) {
            // GONE removes the banner from the layout, so it takes no space, unlike INVISIBLE.
            mAdView.setVisibility(View.GONE);
        } else {
            mAdView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
