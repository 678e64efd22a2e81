/*
 * Main screen that lists the entries from MountainData in a RecyclerView, shows a banner ad and
 * schedules an interstitial ad after a countdown. onCreate reads a flag from the "ADS" preferences
 * to pick the delay, loads both ads and builds the list. Each onResume then passes that delay to
 * createTimer. createTimer switches the shared sharedPreferences field to the "TIME" file, so
 * later saveString calls write there instead of "ADS".
 */
package app.cpn;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cpn.adapter.itemListAdapter;
import app.cpn.models.Mountain;
import app.cpn.models.MountainData;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;
import java.util.Objects;

public class IndexAct extends AppCompatActivity{
  /**
   * Points to the "ADS" file until the first createTimer call and to "TIME" after it; saveString
   * writes to whichever file it points to at that moment.
   */
  private SharedPreferences sharedPreferences;
  /**
   * Null until the load callback delivers an ad, and reset to null once the ad is shown, dismissed
   * or fails to show, so showInterstitial then does nothing.
   */
  private InterstitialAd mInterstitialAd;
  final String LOG_TAG = "myLogs";
  public static AdRequest adRequest;
  private ArrayList<Mountain> list;
  private RecyclerView recyclerList;
  private String toTimer = "";
  private String TimerOnOff;
  public int timerBeforeShowAd;
  public CountDownTimer countDownTimer;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);

    sharedPreferences = getSharedPreferences("ADS", MODE_PRIVATE);
    String inAdCount = sharedPreferences.getString(toTimer, "0");
    if (inAdCount != null) {
      // Only the first character is checked: "0", which is also the default, picks the short
      // delay, and any other value, such as the "2" MoreAct stores, picks the long one.
      if (inAdCount.charAt(0) == '0') {
        // 70 * 100 = 7000 ms, so the interstitial is due about 7 seconds after a countdown starts.
        timerBeforeShowAd = 70 * 100;
        saveString("0");
      } else {
        // 400 * 100 = 40000 ms, or 40 seconds; storing "1" keeps this branch on later launches.
        timerBeforeShowAd = 400 * 100;
        saveString("1");
      }
    }

    InterstitialAdMob();

    recyclerList = findViewById(R.id.recycler_view);

    // Fill array with data
    list = new ArrayList<>();
    list.addAll(MountainData.getListData());

    Objects.requireNonNull(getSupportActionBar()).setTitle(R.string.app_name);

    showRecyclerViewList();
  }

  public void InterstitialAdMob() {

    MobileAds.initialize(this, initializationStatus -> {});
    AdView banner = findViewById(R.id.adBanner);
    AdRequest adRequestBanner = new AdRequest.Builder().build();
    banner.loadAd(adRequestBanner);

    // The same request is used for the banner and the interstitial
    InterstitialAd.load(this,getString(R.string.Interstitial), adRequestBanner,
      new InterstitialAdLoadCallback() {
        @Override
        public void onAdLoaded(InterstitialAd interstitialAd) {
          mInterstitialAd = interstitialAd;
          // Each of the three callbacks below clears the reference, so a loaded ad is shown at
          // most once and a new one is requested only by the next onCreate.
          mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
            @Override
            public void onAdDismissedFullScreenContent() {
              super.onAdDismissedFullScreenContent();
              mInterstitialAd = null;
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
              super.onAdFailedToShowFullScreenContent(adError);
              mInterstitialAd = null;
            }

            @Override
            public void onAdShowedFullScreenContent() {
              super.onAdShowedFullScreenContent();
              mInterstitialAd = null;
            }

          });
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
          Log.i(LOG_TAG, loadAdError.getMessage());
          mInterstitialAd = null;
        }
      });
  }

  private void showInterstitial() {
    if (mInterstitialAd != null){
      mInterstitialAd.show(IndexAct.this);
    }
  }

  @Override
  public void onBackPressed() {
    // On API 29 (Q) and above, leaving first asks for confirmation: the positive button runs the
    // default back handling, and the negative one only closes the dialog.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      new AlertDialog.Builder(this)
              .setMessage(R.string.back_press)
              .setPositiveButton("Tak", (dialog, which) -> super.onBackPressed())
              .setNegativeButton("Nie", (dialog, which) -> dialog.cancel())
              .show();
    }else{
      super.onBackPressed();
    }
  }

  private void showRecyclerViewList() {
    recyclerList.setLayoutManager(new LinearLayoutManager(this));
    itemListAdapter listMountainAdapter = new itemListAdapter(this);
    listMountainAdapter.setListMountain(list);
    recyclerList.setAdapter(listMountainAdapter);
  }

  private void createTimer(final long milliseconds){
    // Reassigns the shared field, so from here on saveString writes to "TIME" rather than "ADS".
    sharedPreferences = getSharedPreferences("TIME", MODE_PRIVATE);
    TimerOnOff = sharedPreferences.getString(toTimer, "0");
    // The "TIME" flag alternates between resumes: with "0" a countdown starts and its ticks store
    // "1"; with any other value no countdown starts and "0" is stored, so the next resume starts
    // one again.
    if (TimerOnOff.charAt(0) == '0') {
      countDownTimer = new CountDownTimer(milliseconds, 1000) {
        public void onTick(long millisUntilFinished) {
          saveString("1");
        }
        public void onFinish() {
          // Fires after the full delay, for example 7000 ms with the short setting, unless
          // onDestroy cancelled the timer first.
          showInterstitial();
        }
      }.start();
    } else {
      saveString("0");
    }
  }

  @Override
  protected void onStart() {
    super.onStart();
  }
  @Override
  protected void onRestart() {
    super.onRestart();
  }
  @Override
  protected void onResume() {
    super.onResume();
    createTimer(timerBeforeShowAd);
  }
  @Override
  protected void onPause() {
    super.onPause();
  }
  @Override
  protected void onStop() {
    super.onStop();
  }
  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (countDownTimer != null){
      countDownTimer.cancel();
    }
  }

  private void saveString(String timer){
    SharedPreferences.Editor editor = sharedPreferences.edit();
    editor.putString(toTimer, timer);
    editor.apply();
  }
}
