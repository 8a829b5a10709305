/*
 * Drives MainActivity under Robolectric through its entry screen, the empty-nick alert, the clear
 * button, the info toast, the wait dialog and interstitial shown on coming back from Nickler, and
 * the nick field's scroll and keyboard handling. JUnit makes a new instance for each test, so the
 * touch-mode block and the controller and main fields give every test its own freshly set-up
 * activity. A return from Nickler is acted out by returnFromNickler, which starts Nickler and then
 * walks the controller through stop and restart. Interstitials are seen only through the log lines
 * InterstitialAd writes under its own tag.
 */
package com.dorreno.msnnickolusturucu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.InputMethodManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    {
        // As on a phone that the user taps: only the nick field takes focus.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
    }

    /**
     * Field initializers and the block above run in textual order, so touch mode is already on
     * when setup takes the activity to a resumed, visible state.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity main = controller.get();

    @Test
    public void launcherShowsTheEntryScreen() {
        Intent launch = main.getPackageManager().getLaunchIntentForPackage(main.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        assertEquals("", main.getSupportActionBar().getTitle());
        assertEquals("", main.tbMain.getTitle());
        assertSame(main.etNickGirin, main.scrMain.findViewById(R.id.etNickGirin));
        assertSame(main.btnOlustur, main.scrMain.findViewById(R.id.btnOlustur));
        assertSame(main.btnTemizle, main.scrMain.findViewById(R.id.btnTemizle));
        assertSame(main.tvSK, main.scrMain.findViewById(R.id.tvSK));
    }

    @Test
    public void emptyNickShowsAnAlertAndOpensNothing() {
        // The field is still empty from launch, so this click must raise the alert instead of
        // starting an activity.
        main.btnOlustur.performClick();

        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        assertEquals(main.getString(R.string.txtHata), shadowOf(alert).getTitle());
        assertEquals(main.getString(R.string.txtNickGirin), shadowOf(alert).getMessage());
        assertEquals(R.mipmap.ic_launcher, shadowOf(alert).getIconId());
        assertNull(shadowOf(main).getNextStartedActivity());

        assertEquals(main.getString(R.string.txtTamam), alert.getButton(DialogInterface.BUTTON_POSITIVE).getText());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work the OK click posted, so the dismissal has happened before isShowing
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(alert.isShowing());

        // Only a fully empty entry is refused: spaces alone open Nickler.
        main.etNickGirin.setText("  ");
        main.btnOlustur.performClick();
        // The girilenNick extra carries the text exactly as typed, spaces included.
        assertEquals("  ", shadowOf(main).getNextStartedActivity().getStringExtra("girilenNick"));
    }

    @Test
    public void clearEmptiesTheNickField() {
        main.etNickGirin.setText("Ab 1");
        main.btnTemizle.performClick();
        assertEquals("", main.etNickGirin.getText().toString());
    }

    @Test
    public void tapOnInfoTextShowsTheToast() {
        main.tvSK.performClick();
        assertEquals(main.getString(R.string.txtSKBilgi), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void firstReturnShowsTheWaitDialogForTwoSecondsThenTheInterstitial() {
        returnFromNickler();

        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait instanceof ProgressDialog);
        assertEquals(main.getString(R.string.txtLutfenBekleyin), shadowOf((ProgressDialog) wait).getMessage());
        // At 1999 ms the dialog must still be up with no show logged; one more millisecond,
        // reaching 2000 ms, must dismiss it and log a single show line naming the ad unit id.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1999));
        assertTrue(wait.isShowing());
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertFalse(wait.isShowing());
        assertEquals("show YOUR_INTERSTITIAL_AD_UNIT_ID", ShadowLog.getLogsForTag("InterstitialAd").get(0).msg);
    }

    @Test
    public void interstitialShowsOnlyOnTheReturnsThatTheCounterPicks() {
        // A trip is recorded when the log holds more shows than trips recorded so far, which works
        // while each trip adds at most one show.
        List<Integer> returnsWithAd = new ArrayList<>();
        for (int trip = 1; trip <= 9; trip++) {
            returnFromNickler();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            if (trip == 1) {
                // The interstitial closing resumes MainActivity again without a trip.
                controller.pause().resume();
                // If this extra resume also led to a show, trip 1 would leave two log lines and
                // one recorded trip, so trip 2 would be recorded too and the list would no longer
                // match.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            }
            if (ShadowLog.getLogsForTag("InterstitialAd").size() > returnsWithAd.size()) {
                returnsWithAd.add(trip);
            }
        }
        // Shows on trips 1, 5 and 9: the first return, then every fourth one.
        assertEquals(Arrays.asList(1, 5, 9), returnsWithAd);
    }

    @Test
    public void nickFieldScrollsToTheBottomAndTheKeyboardIsHidden() throws InterruptedException {
        InputMethodManager keyboard = main.getSystemService(InputMethodManager.class);
        Thread.sleep(500); // lets the scroll of the first focus, at launch, pass while there is nothing to scroll
        shadowOf(Looper.getMainLooper()).idle();
        // Content far taller than the screen gives scrMain room to move, so a scroll shows up as a
        // scrollY above 0.
        main.tvSK.setHeight(5000);
        shadowOf(Looper.getMainLooper()).idle();

        main.etNickGirin.performClick();
        awaitScroll();

        // In touch mode the field takes the focus back at once, so both focus changes scroll.
        main.scrMain.scrollTo(0, 0);
        // Showing the keyboard first makes the hide observable: losing focus must leave it hidden.
        keyboard.showSoftInput(main.etNickGirin, 0);
        main.etNickGirin.clearFocus();
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
        awaitScroll();

        // A click on btnOlustur with a non-empty nick must hide the keyboard as well.
        keyboard.showSoftInput(main.etNickGirin, 0);
        main.etNickGirin.setText("Ab 1");
        main.btnOlustur.performClick();
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
    }

    /**
     * Polls up to 200 times, 10 ms of real time apart (about 2 s in all), idling the main looper
     * after each sleep so posted scroll work can run, and fails if scrMain is still at the top.
     */
    private void awaitScroll() throws InterruptedException {
        for (int i = 0; i < 200 && main.scrMain.getScrollY() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(main.scrMain.getScrollY() > 0);
    }

    /**
     * The nick must not be empty, or the alert shows and no activity starts.
     * getNextStartedActivity removes the intent it returns, so each trip checks its own start. The
     * lifecycle calls mirror leaving for Nickler and coming back, the path the wait-dialog and
     * interstitial tests rely on.
     */
    private void returnFromNickler() {
        main.etNickGirin.setText("Ab 1");
        main.btnOlustur.performClick();
        assertNotNull(shadowOf(main).getNextStartedActivity());
        controller.pause().stop().restart().start().resume();
    }
}
