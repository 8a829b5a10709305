/*
 * Takes a nickname typed into a text field and, when it is non-empty, opens Nickler with it as the
 * "girilenNick" extra; an empty field gets an error dialog instead. counter counts those launches,
 * and onResume reads it to show a two-second progress dialog followed by an interstitial ad on the
 * resumes where counter % 5 is 1. Clicks on the nickname field, its focus changes and layout
 * passes while the keyboard takes text all call sendScroll, which scrolls scrMain to the bottom
 * from the main thread after a short wait.
 */
package com.dorreno.msnnickolusturucu;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    /** Tanimlamalar **/
    EditText etNickGirin;
    Button btnOlustur, btnTemizle;
    TextView tvSK;
    Toolbar tbMain;
    ScrollView scrMain;
    /**
     * Raised once per Nickler launch in onClick and once more when onResume schedules an ad.
     * Trace: launch 1 gives 1 (ad, then 2), launches 2 to 4 give 3 to 5, and launch 5 gives 6 (6 %
     * 5 == 1, ad, then 7), so ads follow launches 1, 5, 9 and so on. As an instance field it
     * starts again at 0 whenever the activity is recreated.
     */
    int counter = 0;

    /** Interstitial tanimlamasi **/
    private InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        tbMain = findViewById(R.id.mainToolbar);
        setSupportActionBar(tbMain);
        setTitle("");

        interstitial = new InterstitialAd(MainActivity.this);
        interstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");

        AdRequest adRequestInerst = new AdRequest.Builder().build();
        // displayInterstitial requests the next ad after each show. If none has loaded by the
        // time of display, it shows nothing, but the counter still moves on.
        interstitial.loadAd(adRequestInerst);

        etNickGirin = findViewById(R.id.etNickGirin);
        btnOlustur = findViewById(R.id.btnOlustur);
        btnTemizle = findViewById(R.id.btnTemizle);
        tvSK = findViewById(R.id.tvSK);
        scrMain = findViewById(R.id.scrMain);

        btnOlustur.setOnClickListener(this);
        btnTemizle.setOnClickListener(this);
        tvSK.setOnClickListener(this);
        etNickGirin.setOnClickListener(this);

        // Scrolls both when the field gains focus and when it loses it; only losing focus hides
        // the keyboard.
        etNickGirin.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View view, boolean focus) {
                sendScroll();
                if(!focus){
                    hideKeyboard(etNickGirin);
                }
            }
        });


        // Runs on every layout pass of the scroll view, including the resize when the keyboard
        // opens. isAcceptingText limits the scroll to the times an editor is taking input, and
        // each such pass starts its own sendScroll thread.
        scrMain.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                InputMethodManager mgr = (InputMethodManager)
                        getSystemService(INPUT_METHOD_SERVICE);

                if (mgr.isAcceptingText()) {
                    sendScroll();
                }

            }
        });


    }

    public void onResume() {
        super.onResume();

        // Only the counter values 1, 6, 11 and so on pass this test, and counter is 0 on a fresh
        // start, so the first resume never shows an ad.
        if ((counter%5)==1)
        {
            final ProgressDialog ringProgressDialog = ProgressDialog.show(MainActivity.this, "", getString(R.string.txtLutfenBekleyin),true);

            // Raised now, not after the wait: a later resume that still saw 1, such as one within
            // the two seconds or the one after the interstitial closes, would start the dialog
            // and the ad again.
            counter++;
            // The Handler is created on the main thread, so the delayed Runnable also runs there
            // and can touch the dialog and the ad; the dialog is dismissed only if it is still
            // showing.
            Handler handler = new Handler();
            Runnable r = new Runnable() {
                public void run() {
                    displayInterstitial();
                    if (ringProgressDialog.isShowing()) {
                        ringProgressDialog.dismiss();
                    }
                }
            };

            handler.postDelayed(r, 2000);
        }

    }

    @Override
    public void onClick(View v) {
        // All four views share this listener and are told apart by reference.
        if(v==btnOlustur)
        {
            hideKeyboard(v);
            String girilenNick = etNickGirin.getText().toString();

            // Only an empty string is refused; a nickname made only of spaces still goes to
            // Nickler.
            if (girilenNick.length()<1)
            {
                final AlertDialog alertDialog = new AlertDialog.Builder(MainActivity.this).create();
                alertDialog.setTitle(getString(R.string.txtHata));
                alertDialog.setMessage(getString(R.string.txtNickGirin));
                alertDialog.setIcon(R.mipmap.ic_launcher);
                alertDialog.setButton(getString(R.string.txtTamam), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });

                alertDialog.show();
            }
            else
            {
                Intent nicklerIntent = new Intent(getApplicationContext(), Nickler.class);
                nicklerIntent.putExtra("girilenNick",girilenNick);
                // Raised before startActivity, so the onResume that runs on return from Nickler
                // sees the new value.
                counter++;
                startActivity(nicklerIntent);
            }

        } else if (v==btnTemizle)
        {
            etNickGirin.setText("");
        } else if (v==tvSK)
        {
            Toast.makeText(MainActivity.this, getString(R.string.txtSKBilgi), Toast.LENGTH_SHORT).show();
        } else if(v==etNickGirin)
        {
            sendScroll();
        }
    }

    public void hideKeyboard(View view) {
        InputMethodManager inputMethodManager =(InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Interstitial goruntulenme metodu **/
    public void displayInterstitial() {

        // A call made while nothing is loaded does nothing and sends no new request, so the
        // request already pending stays the only one.
        if (interstitial.isLoaded()) {
            interstitial.show();
            interstitial.loadAd(new AdRequest.Builder().build());
        }

    }

    /**
     * A new background thread waits 100 ms and then posts fullScroll to a Handler created on the
     * calling thread. Because the callers are main-thread listeners, the scroll runs on the UI
     * thread after pending layout, such as the keyboard resize, has had time to apply. An
     * interrupt only cuts the wait short.
     */
    private void sendScroll() {

        final Handler handler = new Handler();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        scrMain.fullScroll(View.FOCUS_DOWN);
                    }
                });
            }
        }).start();
    }

}
