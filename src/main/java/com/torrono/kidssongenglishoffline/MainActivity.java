/*
 * Home screen that handles consent and ads, then sends the user to the song player or an about
 * dialog. On create it asks the User Messaging Platform for a consent update twice, and only the
 * second request's success path acts, loading the consent form if one is available. It then loads
 * a banner and an interstitial. The song button opens SongActivity and shows the interstitial from
 * AdManager on every second tap.
 */
package com.torrono.kidssongenglishoffline;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.belicode.btssongslyrics.AdManager;
import com.belicode.btssongslyrics.ConsentFormLoadFailureListener;
import com.belicode.btssongslyrics.ConsentFormLoadSuccessListener;
import com.belicode.btssongslyrics.InterstitialLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

public class MainActivity extends AppCompatActivity {

    public LinearLayout adContainer;
    public Dialog aboutDialog;
    public Button songButton, aboutButton, okButton;

    /**
     * Counts taps since the last interstitial attempt. It is reset to 0 whenever the threshold is
     * reached, whether or not an ad was shown.
     */
    public int clickCount = 0;

    /**
     * Compared with clickCount using >=. With 1, the first tap raises the count to 1 and the
     * second tap meets the threshold, so an ad is tried on every second tap.
     */
    public final int adInterval = 1;

    public ConsentInformation consentInformation;

    public ConsentForm consentForm;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The request is not tagged as coming from a user under the age of consent.
        ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();

        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        // Both listeners on this first request take no action, so its result changes nothing in
        // this activity.
        consentInformation.requestConsentInfoUpdate(
                this,
                params,
                new ConsentUpdateSuccessListener(),
                new ConsentUpdateFailureListener()
        );

        // Second request loads the consent form once it is available
        consentInformation.requestConsentInfoUpdate(
                this,
                params,
                new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
                    @Override
                    public void onConsentInfoUpdateSuccess() {
                        if (consentInformation.isConsentFormAvailable()) {
                            UserMessagingPlatform.loadConsentForm(
                                    MainActivity.this,
                                    new ConsentFormLoadSuccessListener(MainActivity.this),
                                    new ConsentFormLoadFailureListener());
                        }
                    }
                },
                new ConsentFailureNoOpListener());

        adContainer = findViewById(R.id.ladView);
        songButton = findViewById(R.id.btnsong);
        aboutButton = findViewById(R.id.btnabout);
        AdManager.loadBanner(MainActivity.this, adContainer);

        InterstitialAd.load(MainActivity.this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                new AdRequest.Builder().build(), new InterstitialLoadCallback());

        songButton.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {
            startActivity(new Intent(MainActivity.this, SongActivity.class));
            if (clickCount >= adInterval) {
                InterstitialAd interstitialAd = AdManager.interstitialAd;
                // A null AdManager.interstitialAd means no ad is ready. The counter is still reset
                // below, so that turn passes without an ad.
                if (interstitialAd != null) {
                    interstitialAd.show(MainActivity.this);
                }
                clickCount = 0;
            } else {
                clickCount++;
            }
        } });

        aboutButton.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {
            aboutDialog = new Dialog(MainActivity.this);
            // requestWindowFeature must run before setContentView, or Android throws. A new dialog
            // is built on every tap, and okButton is looked up inside the dialog's own layout.
            aboutDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            aboutDialog.setContentView(R.layout.dialog_about);
            aboutDialog.setCancelable(true);
            okButton = aboutDialog.findViewById(R.id.btnok);
            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    aboutDialog.dismiss();
                }
            });
            aboutDialog.show();
        } });
    }

}
