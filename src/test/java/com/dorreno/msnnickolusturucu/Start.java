package com.dorreno.msnnickolusturucu;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The app's start under Robolectric, its Android host here: run with
 * mvn -q test -Dtest=Start -Dnick="Ab 1". MainActivity takes the nick and btnOlustur is clicked;
 * the intent it starts opens Nickler, whose toolbar title and eight styled nicks are printed.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.etNickGirin.setText(System.getProperty("nick", ""));
        main.btnOlustur.performClick();

        Intent started = shadowOf(main).getNextStartedActivity();
        if (started == null) {
            System.out.println(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
            return;
        }
        Nickler nickler = Robolectric.buildActivity(Nickler.class, started).setup().get();
        System.out.println(((TextView) nickler.findViewById(R.id.toolbar_title)).getText());
        for (EditText etNick : new EditText[] {nickler.etNick1, nickler.etNick2, nickler.etNick3,
                nickler.etNick4, nickler.etNick5, nickler.etNick6, nickler.etNick7, nickler.etNick8}) {
            System.out.println(etNick.getText());
        }
    }
}
