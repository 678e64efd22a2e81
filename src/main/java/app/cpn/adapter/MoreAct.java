/*
 * Detail screen for one Mountain passed in the launching Intent: it shows the entry's name, code
 * and description, loads a banner ad, copies the code to the clipboard on request and opens a
 * fixed web address. On creation it also stores "2" under the shared key in the "ADS" preferences,
 * which IndexAct reads on its next onCreate.
 */
package app.cpn.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.cpn.R;
import app.cpn.models.Mountain;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.Objects;

public class MoreAct extends AppCompatActivity {
  public static final String EXTRA_MOUNTAIN = "extra_mountain";
  TextView name, code, description;
  Button copy_code, link_shop;
  ClipboardManager clipboard;
  private SharedPreferences sharedPreferences;
  final String LOG_TAG = "myLogs";
  private String toTimer = "";
  private String inAdCount;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.act_more);

    sharedPreferences = getSharedPreferences("ADS", MODE_PRIVATE);
    sharedPreferences.getString(toTimer, "0");
    // Written on every opening, so after any detail screen has been viewed, IndexAct's next
    // onCreate takes its 40000 ms branch and rewrites the value as "1".
    saveString("2");
    Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

    copy_code = findViewById(R.id.copy_code_button);
    name = findViewById(R.id.title);
    code = findViewById(R.id.code_copy);
    description = findViewById(R.id.des);

    MobileAds.initialize(this, initializationStatus -> {});
    AdView banner = findViewById(R.id.adBanner);
    AdRequest adRequestBanner = new AdRequest.Builder().build();
    banner.loadAd(adRequestBanner);

    link_shop = findViewById(R.id.link_shop);
    link_shop.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        // An ACTION_VIEW Intent with a web Uri lets the system choose an app to open the shop
        // page.
        Intent sendIntent = new Intent(Intent.ACTION_VIEW);
        sendIntent.setData(Uri.parse("https://s.click.aliexpress.com/e/_AAMRwN"));
        startActivity(sendIntent);
      }
    });

    clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
    copy_code.setOnClickListener(view -> {
      // Copies the text currently shown in the code view, which is set from the Mountain below;
      // "ALI676" is only the clip's label, not its content.
      ClipData clip = ClipData.newPlainText("ALI676", code.getText().toString());
      clipboard.setPrimaryClip(clip);
      Toast.makeText(this, "Skopiowano", Toast.LENGTH_SHORT ).show();
    });

    // Precondition: the launching Intent must carry a Mountain under EXTRA_MOUNTAIN, as
    // itemListAdapter sets it; without it this is null and the setText calls below throw a
    // NullPointerException.
    Mountain mountain = getIntent().getParcelableExtra(EXTRA_MOUNTAIN);

    name.setText(mountain.getName());
    code.setText(mountain.getCode());
    description.setText(mountain.getDescription());
  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  @Override
  protected void onPause() {
    super.onPause();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }

  private void saveString(String timer){
    SharedPreferences.Editor editor = sharedPreferences.edit();
    editor.putString(toTimer, timer);
    editor.apply();
  }
}
