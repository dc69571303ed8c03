/*
 * Drives MainActivity in Robolectric from the launcher intent and checks the home screen's wiring:
 * banner, consent form, interstitial, the Song button's interstitial on every second tap, and the
 * About dialog. Every case starts from a fresh activity with AdManager.interstitialAd cleared,
 * since that static field could otherwise carry a value between cases. Dialog checks read
 * ShadowDialog's latest dialog, so cases reset it before the step they inspect.
 */
package com.torrono.kidssongenglishoffline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.Button;

import com.belicode.btssongslyrics.AdManager;
import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The home screen, started from the manifest's launcher entry. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    @Before
    public void startFromLauncher() throws Exception {
        AdManager.interstitialAd = null;
        // Resolving the launch intent also tests the manifest's launcher entry: without one,
        // launch is null and setup fails before any case runs.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // setup runs create, start, postCreate, resume and visible, so the consent and ad requests
        // started at launch are under way before each case.
        activity = (MainActivity) Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
    }

    @Test
    public void startPlacesBannerShowsConsentFormAndLoadsInterstitial() {
        assertEquals("Song", activity.songButton.getText().toString());
        assertEquals("About", activity.aboutButton.getText().toString());
        // The banner is the container's first child; one load shows a single request at start.
        AdView banner = (AdView) activity.adContainer.getChildAt(0);
        assertEquals(1, banner.loadCount);
        assertNotNull(activity.consentForm);
        // The latest dialog here is the consent form, shown because the status was REQUIRED on the
        // first start.
        Dialog form = ShadowDialog.getLatestDialog();
        assertTrue(form.isShowing());
        assertNotNull(AdManager.interstitialAd);
    }

    @Test
    public void consentFormIsKeptButNotShownOnceConsentIsObtained() {
        // Dismissing the form and running the main looper lets the answer be recorded, so the
        // second start sees consent already obtained.
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Cleared so that a null latest dialog proves the second start showed nothing.
        ShadowDialog.reset();
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(again.consentForm);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void songButtonOpensSongScreenAndEverySecondTapShowsInterstitial() {
        ShadowDialog.reset();
        // The first tap only starts SongActivity; the second also shows the loaded interstitial,
        // and the count is back to 0 afterwards.
        activity.songButton.performClick();
        assertEquals(SongActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(ShadowDialog.getLatestDialog());
        activity.songButton.performClick();
        assertEquals(SongActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, activity.clickCount);

        // With no interstitial, two taps still reset the count to 0 but show no dialog.
        AdManager.interstitialAd = null;
        ShadowDialog.reset();
        activity.songButton.performClick();
        activity.songButton.performClick();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(0, activity.clickCount);
    }

    @Test
    public void aboutButtonOpensDialogThatOkCloses() {
        activity.aboutButton.performClick();
        Dialog about = ShadowDialog.getLatestDialog();
        assertTrue(about.isShowing());
        // The activity's aboutDialog field holds the very instance that is shown.
        assertSame(about, activity.aboutDialog);
        Button ok = about.findViewById(R.id.btnok);
        ok.performClick();
        assertFalse(about.isShowing());
    }
}
