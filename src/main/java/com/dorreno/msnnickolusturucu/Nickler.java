/*
 * Shows eight restyled versions of the nickname passed in the "girilenNick" extra, each in its own
 * EditText with its own share button, under a toolbar titled with the nickname as typed and above
 * a banner ad. onCreate lowercases the nickname and runs it through StringUtils.replaceEach, using
 * the shared normal array as the search list and one of eight replacement arrays, so each field
 * gets a different character set. The banner follows the activity lifecycle through resume, pause
 * and destroy. Each share button sends the current text of its paired field through a system
 * chooser.
 */
package com.dorreno.msnnickolusturucu;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

public class Nickler extends AppCompatActivity implements View.OnClickListener {

    /** Tanimlamalar **/
    private AdView adView;
    /**
     * Paired by number with the fields below: btnPaylasN shares the text of etNickN.
     */
    ImageButton btnPaylas1, btnPaylas2, btnPaylas3, btnPaylas4, btnPaylas5, btnPaylas6, btnPaylas7, btnPaylas8;
    EditText etNick1, etNick2, etNick3, etNick4, etNick5, etNick6, etNick7, etNick8;
    Toolbar tbNickler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nickler);

        /** Toolbar islemleri **/
        tbNickler = findViewById(R.id.nicklerToolbar);
        // The nickname is shown in this custom TextView inside the toolbar, while setTitle("")
        // below blanks the action bar's own title so that only the custom text appears.
        TextView tbText = tbNickler.findViewById(R.id.toolbar_title);
        setSupportActionBar(tbNickler);
        // Needs setSupportActionBar to have run first; otherwise getSupportActionBar would return
        // null here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        /** MainActivity'ler Intent islemleri **/
        String girilenNick = getIntent().getStringExtra("girilenNick");

        /** Toolbar islemleri 2 **/
        setTitle("");
        // The toolbar shows the nickname as typed, before any lowercasing or replacement.
        tbText.setText(girilenNick);

        /** Banner islemleri **/
        adView = findViewById(R.id.adView);
        // Loads the banner once per creation; the lifecycle methods below only resume, pause and
        // release it.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        /** ImageButton ve EditText islemleri **/
        btnPaylas1 = findViewById(R.id.btnPaylas1);
        btnPaylas2 = findViewById(R.id.btnPaylas2);
        btnPaylas3 = findViewById(R.id.btnPaylas3);
        btnPaylas4 = findViewById(R.id.btnPaylas4);
        btnPaylas5 = findViewById(R.id.btnPaylas5);
        btnPaylas6 = findViewById(R.id.btnPaylas6);
        btnPaylas7 = findViewById(R.id.btnPaylas7);
        btnPaylas8 = findViewById(R.id.btnPaylas8);

        etNick1 = findViewById(R.id.etNick1);
        etNick2 = findViewById(R.id.etNick2);
        etNick3 = findViewById(R.id.etNick3);
        etNick4 = findViewById(R.id.etNick4);
        etNick5 = findViewById(R.id.etNick5);
        etNick6 = findViewById(R.id.etNick6);
        etNick7 = findViewById(R.id.etNick7);
        etNick8 = findViewById(R.id.etNick8);

        /** Click methodu tanimlama **/
        btnPaylas1.setOnClickListener(this);
        btnPaylas2.setOnClickListener(this);
        btnPaylas3.setOnClickListener(this);
        btnPaylas4.setOnClickListener(this);
        btnPaylas5.setOnClickListener(this);
        btnPaylas6.setOnClickListener(this);
        btnPaylas7.setOnClickListener(this);
        btnPaylas8.setOnClickListener(this);

        /** Fontlar **/
        String[] normal = {"a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k", "l", "m", "n", "o", "p", "q", "r", "s", "t", "u", "v", "w", "x", "y", "z", "?", "*", "<", ">", "0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
        // Each fontN array is a positional replacement list for normal, where entry i replaces
        // normal[i]. Every array must keep normal's 40 entries in the same order (26 letters, then
        // ?, *, <, >, then the digits 0 to 9), or replaceEach throws IllegalArgumentException
        // because the lengths differ. Entries equal to their normal counterpart, such as "l" at
        // index 11 here, leave that character unchanged.
        String[] font1 = {"\u0e04", "\u0e52", "\u03c2", "\u0e54", "\u0454", "\u0166", "\u0262", "\u0452", "\u0e40", "\u05df", "\u043a", "l", "\u0e53", "\u0e20", "\u0e4f", "p", "\u1ee3", "\u0433", "\u0e23", "t", "\u0e22", "\u05e9", "\u0e2c", "\u05e5", "\u05d0", "z", "\u061f", "\u25cf", "\u00ab", "\u00bb", "0", "\u0131", "2", "\u0293", "4", "5", "\u0431", "\u05da", "8", "9"};
        // font2 contains capital Latin letters such as "C" at index 2 and "G" at index 6, so the
        // output can hold capitals even though the input is lowercased first.
        String[] font2 = {"\u039b", "\u0411", "C", "\u00d0", "\u039e", "\u0166", "G", "\u04a2", "\u0142", "J", "\u041a", "\u0141", "M", "\u03a0", "\u00d8", "P", "\u01ea", "\u0393", "S", "T", "\u0426", "V", "\u0429", "\u0416", "\u0427", "Z", "?", "\u2606", "\u300a", "\u300b", "0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
        // replaceEach makes a single pass, so a replacement such as "$" for s (index 18) or "r"
        // for r is never matched again by another search string.
        String[] font3 = {"\u03b1", "\u03b2", "c", "\u03b4", "\u03b5", "\u0166", "\u011d", "h", "\u03b9", "j", "\u03ba", "l", "\u028d", "\u03c0", "\u00f8", "\u03c1", "\u03c6", "r", "$", "\u2020", "u", "\u03c5", "\u03c9", "\u03c7", "\u03c8", "z", "?", "\u2606", "<", ">", "0", "\u0131", "2", "\u0293", "4", "5", "\u0431", "\u05da", "8", "9"};
        String[] font4 = {"\u03b1", "\u0432", "\u00a2", "\u2202", "\u0454", "\u0192", "g", "\u043d", "\u03b9", "\u029d", "\u043a", "\u2113", "\u043c", "\u03b7", "\u03c3", "\u03c1", "q", "\u044f", "\u0455", "\u0442", "\u03c5", "\u03bd", "\u03c9", "\u03c7", "\u0443", "z", "?", "*", "\u25c1", "\u25b7", "0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
        String[] font5 = {"\u00e1", "b", "\u0107", "d", "\u00e9", "f", "g", "h", "\u00ed", "j", "k", "l", "m", "\u0144", "\u0151", "p", "q", "\u0155", "\u015b", "t", "\u00fa", "v", "w", "x", "\u00fd", "\u017a", "?", "*", "<", ">", "0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
        // Here < and > become "(" and ")" at indices 28 and 29; normal does not search for
        // parentheses, so they pass through as written.
        String[] font6 = {"\u24d0", "\u00df", "\u0297", "\u00f0", "\u24d4", "\u0192", "\u0260", "\u043d", "\u00ec", "\u0296", "\u049c", "\u2113", "\u043c", "\u0438", "\u047a", "\u03c1", "\u04a8", "\u044f", "s", "\u2020", "\u00b5", "v", "\u0174", "\u04fe", "\u00a5", "\u017e", "?", "\u2606", "(", ")", "0", "\u0131", "2", "\u0293", "4", "5", "\u0431", "\u05da", "8", "9"};
        String[] font7 = {"\u039b", "\u0253", "\u00a2", "D", "\u00a3", "\u0192", "\u0262", "\u0266", "\u0129", "\u029d", "\u049a", "\u0141", "\u0271", "\u0e20", "\u00f8", "p", "\u04a8", "\u0154", "\u015e", "\u0166", "\u016a", "\u03bd", "\u03c9", "\u03c7", "\u00a5", "z", "?", "*", "<", ">", "0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
        String[] font8 = {"\u00e4", "\u025e", "\u010d", "\u0111", "\u0115", "\u017f", "\u0258", "\u0127", "\u0128", "\u0135", "\u0138", "\u0141", "\u043c", "\u0418", "\u014d", "\u03c1", "q", "\u0453", "$", "\u0165", "\u028a", "\u0264", "\u0175", "\u0436", "\u0176", "\u0179", "\u00bf", "*", "<", ">", "0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};

        etNick1.setText(StringUtils.replaceEach(girilenNick.toLowerCase(Locale.ENGLISH), normal, font1));
        etNick2.setText(StringUtils.replaceEach(girilenNick.toLowerCase(Locale.ENGLISH), normal, font2));
        etNick3.setText(StringUtils.replaceEach(girilenNick.toLowerCase(Locale.ENGLISH), normal, font3));
        etNick4.setText(StringUtils.replaceEach(girilenNick.toLowerCase(Locale.ENGLISH), normal, font4));
        etNick5.setText(StringUtils.replaceEach(girilenNick.toLowerCase(Locale.ENGLISH), normal, font5));
        etNick6.setText(StringUtils.replaceEach(girilenNick.toLowerCase(Locale.ENGLISH), normal, font6));
        etNick7.setText(StringUtils.replaceEach(girilenNick.toLowerCase(Locale.ENGLISH), normal, font7));
        etNick8.setText(StringUtils.replaceEach(girilenNick.toLowerCase(Locale.ENGLISH), normal, font8));

    }

    /** Asagida ki 3 method banner icin **/
    @Override
    public void onResume() {
        super.onResume();

        // adView is assigned in onCreate, so these null checks matter only if the layout lacks
        // R.id.adView and findViewById returned null.
        if (adView != null) {
            adView.resume();
        }

    }

    @Override
    public void onPause() {

        // The banner is paused before super.onPause, the reverse of onResume, which resumes it
        // after super.onResume.
        if (adView != null) {
            adView.pause();
        }

        super.onPause();

    }

    @Override
    public void onDestroy() {

        if (adView != null) {
            // Releases the banner before the activity is torn down; adView must not be used after
            // this.
            adView.destroy();
        }

        super.onDestroy();

    }

    /** Click methodu (paylas butonlari icin) **/
    @Override
    public void onClick(View v) {

        // Every branch builds the same plain-text ACTION_SEND intent and differs only in which
        // field it reads. The text is the field's current content, which differs from what
        // onCreate set if the user edited it, followed by " - " and txtVia; for example "abc" is
        // sent as "abc - " plus that string. createChooser makes the system offer a choice of
        // share targets on each click.
        if (v==btnPaylas1){

            Intent intent = new Intent(android.content.Intent.ACTION_SEND);
            intent.setType("text/plain");
            // getString resolves txtVia at click time, in the current locale.
            intent.putExtra(Intent.EXTRA_TEXT, etNick1.getText().toString() + " - " + getString(R.string.txtVia));
            startActivity(Intent.createChooser(intent, getString(R.string.txtUygulamaSecin)));

        } else if(v==btnPaylas2) {

            Intent intent = new Intent(android.content.Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, etNick2.getText().toString() + " - " + getString(R.string.txtVia));
            startActivity(Intent.createChooser(intent, getString(R.string.txtUygulamaSecin)));

        } else if(v==btnPaylas3) {

            Intent intent = new Intent(android.content.Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, etNick3.getText().toString() + " - " + getString(R.string.txtVia));
            startActivity(Intent.createChooser(intent, getString(R.string.txtUygulamaSecin)));

        } else if(v==btnPaylas4) {

            Intent intent = new Intent(android.content.Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, etNick4.getText().toString() + " - " + getString(R.string.txtVia));
            startActivity(Intent.createChooser(intent, getString(R.string.txtUygulamaSecin)));

        } else if(v==btnPaylas5) {

            Intent intent = new Intent(android.content.Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, etNick5.getText().toString() + " - " + getString(R.string.txtVia));
            startActivity(Intent.createChooser(intent, getString(R.string.txtUygulamaSecin)));

        } else if(v==btnPaylas6) {

            Intent intent = new Intent(android.content.Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, etNick6.getText().toString() + " - " + getString(R.string.txtVia));
            startActivity(Intent.createChooser(intent, getString(R.string.txtUygulamaSecin)));

        } else if(v==btnPaylas7) {

            Intent intent = new Intent(android.content.Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, etNick7.getText().toString() + " - " + getString(R.string.txtVia));
            startActivity(Intent.createChooser(intent, getString(R.string.txtUygulamaSecin)));

        } else if(v==btnPaylas8) {

            // Last pair; a view that matches none of the eight buttons falls through with no
            // action, so any new button needs both a branch here and its own setOnClickListener
            // call.
            Intent intent = new Intent(android.content.Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, etNick8.getText().toString() + " - " + getString(R.string.txtVia));
            startActivity(Intent.createChooser(intent, getString(R.string.txtUygulamaSecin)));
        }

    }
}
