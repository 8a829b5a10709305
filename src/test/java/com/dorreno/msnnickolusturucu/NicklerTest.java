/*
 * Checks Nickler as reached through MainActivity: open types a nick, clicks btnOlustur and builds
 * Nickler from the very intent that was started, so the hand-over of the nick is tested end to
 * end. The tests cover the toolbar title and up arrow, the eight styled texts and their locale
 * handling, each field's share button, and the banner's lifecycle calls read from the AdView log
 * tag. The fields and styles helpers keep the eight EditTexts in one fixed order, etNick1 to
 * etNick8, which every index-based check depends on.
 */
package com.dorreno.msnnickolusturucu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class NicklerTest {

    /** Types the nick into MainActivity, clicks btnOlustur and opens Nickler with the intent it starts. */
    private static ActivityController<Nickler> open(String nick) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.etNickGirin.setText(nick);
        main.btnOlustur.performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        // If the click opened nothing, as with an empty nick, started is null and this line throws
        // before Nickler is built.
        assertEquals(Nickler.class.getName(), started.getComponent().getClassName());
        // setup takes Nickler through create, start and resume, so its views and banner are ready
        // when the test reads them.
        return Robolectric.buildActivity(Nickler.class, started).setup();
    }

    private static List<String> styles(Nickler nickler) {
        List<String> styles = new ArrayList<>();
        for (EditText etNick : fields(nickler)) {
            styles.add(etNick.getText().toString());
        }
        return styles;
    }

    private static EditText[] fields(Nickler nickler) {
        return new EditText[] {nickler.etNick1, nickler.etNick2, nickler.etNick3, nickler.etNick4,
                nickler.etNick5, nickler.etNick6, nickler.etNick7, nickler.etNick8};
    }

    @Test
    public void showsTheNickInTheToolbarAndInEightStyles() {
        Nickler nickler = open("Ab 1").get();

        assertEquals("Ab 1", ((TextView) nickler.tbNickler.findViewById(R.id.toolbar_title)).getText().toString());
        // Bitmask test: the home-as-up flag must be set, whatever other display bits are on.
        assertTrue((nickler.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // Compared as one list in field order, so swapping two fields or changing a single style
        // fails here. The space of the input appears in every expected text.
        assertEquals(Arrays.asList("\u0e04\u0e52 \u0131", "\u039b\u0411 1", "\u03b1\u03b2 \u0131", "\u03b1\u0432 1",
                "\u00e1b 1", "\u24d0\u00df \u0131", "\u039b\u0253 1", "\u00e4\u025e 1"), styles(nickler));
    }

    @Test
    public void upperCaseIIsStyledUnderATurkishLocaleAndOtherCharactersStay() {
        Locale before = Locale.getDefault();
        Locale.setDefault(new Locale("tr", "TR"));
        try {
            Nickler nickler = open("IŞ?<z>").get();
            // Ş must come out as the lower-case ş and z must stay as it is; the other positions
            // are fixed by the escapes.
            assertEquals("\u0e40ş\u061f\u00abz\u00bb", nickler.etNick1.getText().toString());
        } finally {
            // Restoring in finally keeps tr-TR from reaching later tests in the same JVM, even
            // when the assertion fails.
            Locale.setDefault(before);
        }
    }

    @Test
    public void eachShareButtonSharesTheCurrentTextOfItsOwnField() {
        Nickler nickler = open("Ab 1").get();
        ImageButton[] buttons = {nickler.btnPaylas1, nickler.btnPaylas2, nickler.btnPaylas3, nickler.btnPaylas4,
                nickler.btnPaylas5, nickler.btnPaylas6, nickler.btnPaylas7, nickler.btnPaylas8};
        EditText[] fields = fields(nickler);
        for (int n = 0; n < 8; n++) {
            // New text is set before each click, so the button must read its field at click time,
            // and index n pairs button n with field n.
            fields[n].setText("nick" + (n + 1));
            buttons[n].performClick();

            // getNextStartedActivity removes what it returns, so each pass sees only the chooser
            // its own click started.
            Intent chooser = shadowOf(nickler).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            assertEquals(nickler.getString(R.string.txtUygulamaSecin), chooser.getStringExtra(Intent.EXTRA_TITLE));
            Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertEquals("text/plain", share.getType());
            // The shared text is the field text, then " - ", then txtVia, for example nick3
            // followed by " - " and that string.
            assertEquals("nick" + (n + 1) + " - " + nickler.getString(R.string.txtVia),
                    share.getStringExtra(Intent.EXTRA_TEXT));
        }
    }

    @Test
    public void upArrowLeadsBackToMainActivity() {
        Nickler nickler = open("Ab 1").get();
        // Robolectric does not carry out the navigation: the arrow is handled and resolves the parent.
        assertTrue(shadowOf(nickler).clickMenuItem(android.R.id.home));
        assertEquals(MainActivity.class.getName(), nickler.getSupportParentActivityIntent().getComponent().getClassName());
    }

    @Test
    public void bannerIsLoadedAndFollowsTheActivity() {
        ActivityController<Nickler> controller = open("Ab 1");
        // Four calls in this exact order are required: loadAd and resume during setup, then pause
        // and destroy, with stop adding none.
        controller.pause().stop().destroy();

        List<String> calls = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdView")) {
            calls.add(item.msg);
        }
        assertEquals(Arrays.asList("loadAd", "resume", "pause", "destroy"), calls);
    }
}
