/*
 * Runs IndexAct and MoreAct under Robolectric and checks them against the rows of MountainData:
 * the list, navigation to the details screen and back, the copy and shop buttons, the exit dialog
 * and the interstitial timing. The helpers build the list or a details screen directly. The
 * navigation test instead follows a real click and parcels the Intent as the system would. Several
 * checks read IndexAct's timerBeforeShowAd, countDownTimer and private mInterstitialAd, and they
 * rely on the ad stubs loading at once.
 */
package app.cpn;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NavUtils;
import androidx.recyclerview.widget.RecyclerView;

import app.cpn.adapter.MoreAct;
import app.cpn.models.Mountain;
import app.cpn.models.MountainData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import static android.content.Context.MODE_PRIVATE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The very tall window lets the RecyclerView lay out every row, so row() finds a view holder at
 * each position; findViewHolderForAdapterPosition gives null for positions that are not laid out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class AppTest {
  private static IndexAct list() {
    return Robolectric.buildActivity(IndexAct.class).setup().get();
  }

  private static View row(IndexAct act, int position) {
    RecyclerView rows = act.findViewById(R.id.recycler_view);
    return rows.findViewHolderForAdapterPosition(position).itemView;
  }

  private static String text(View parent, int id) {
    return ((TextView) parent.findViewById(id)).getText().toString();
  }

  private static MoreAct more(int position) {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoreAct.class)
        .putExtra(MoreAct.EXTRA_MOUNTAIN, MountainData.getListData().get(position));
    // The Mountain goes straight into the Intent, which skips IndexAct and the parcel round trip
    // that the navigation test performs.
    return Robolectric.buildActivity(MoreAct.class, intent).setup().get();
  }

  @Test
  public void listShowsTitleAndOneRowPerCoupon() {
    IndexAct act = list();
    assertEquals(act.getString(R.string.app_name), act.getSupportActionBar().getTitle());
    RecyclerView rows = act.findViewById(R.id.recycler_view);
    // There must be one row per entry of MountainData.data, with column 0 shown in tv_name_list
    // and column 2 in more_info.
    assertEquals(MountainData.data.length, rows.getAdapter().getItemCount());
    for (int i = 0; i < MountainData.data.length; i++) {
      View row = row(act, i);
      assertEquals(MountainData.data[i][0], text(row, R.id.tv_name_list));
      assertEquals(MountainData.data[i][2], text(row, R.id.more_info));
    }
  }

  @Test
  public void rowOpensCouponDetailsAndUpLeadsBack() {
    IndexAct act = list();
    int last = MountainData.data.length - 1;
    // The click only records the started Intent, because Robolectric does not launch MoreAct by
    // itself, so the test builds MoreAct from that Intent.
    row(act, last).performClick();
    Intent started = shadowOf(act).getNextStartedActivity();
    assertEquals(MoreAct.class.getName(), started.getComponent().getClassName());

    // The system hands the extra on as a parcel.
    Parcel parcel = Parcel.obtain();
    started.writeToParcel(parcel, 0);
    parcel.setDataPosition(0);
    Intent handed = Intent.CREATOR.createFromParcel(parcel);
    // Without the app's class loader, unparcelling the extra could not resolve Mountain when
    // MoreAct reads it.
    handed.setExtrasClassLoader(Mountain.class.getClassLoader());
    MoreAct more = Robolectric.buildActivity(MoreAct.class, handed).setup().get();
    View screen = more.getWindow().getDecorView();
    assertEquals(MountainData.data[last][0], text(screen, R.id.title));
    assertEquals(MountainData.data[last][1], text(screen, R.id.code_copy));
    // Every coupon shows the same instruction as its description.
    assertEquals(MountainData.data[0][3], text(screen, R.id.des));

    // clickMenuItem returns true only if MoreAct handles the Up item, and the declared parent must
    // then resolve to IndexAct.
    assertTrue(shadowOf(more).clickMenuItem(android.R.id.home));
    assertEquals(IndexAct.class.getName(), NavUtils.getParentActivityIntent(more).getComponent().getClassName());
  }

  @Test
  public void copyButtonPutsShownCodeOnClipboard() {
    MoreAct more = more(2);
    // Column 1 of row 2 is the code that must land on the clipboard, and it must come with the
    // fixed toast text.
    more.findViewById(R.id.copy_code_button).performClick();
    ClipboardManager clipboard = (ClipboardManager) more.getSystemService(Context.CLIPBOARD_SERVICE);
    assertEquals(MountainData.data[2][1], clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    assertEquals("Skopiowano", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void linkButtonOpensShop() {
    MoreAct more = more(0);
    more.findViewById(R.id.link_shop).performClick();
    Intent view = shadowOf(more).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, view.getAction());
    // The address is a fixed literal and is not taken from MountainData.
    assertEquals("https://s.click.aliexpress.com/e/_AAMRwN", view.getDataString());
  }

  @Test
  public void backAsksBeforeLeaving() {
    IndexAct act = list();
    act.onBackPressed();
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    assertEquals(act.getString(R.string.back_press), text(dialog.getWindow().getDecorView(), android.R.id.message));
    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    // Idling the main looper runs the work that the dialog click posted, before isFinishing is
    // read.
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(act.isFinishing());

    act.onBackPressed();
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(act.isFinishing());
  }

  @Test
  public void interstitialDelayIsLongerAfterDetailsWereOpened() {
    // A fresh IndexAct waits 7000 ms. Once a MoreAct has been created, the next IndexAct waits
    // 40000 ms, so this state outlives both activities.
    assertEquals(7000, list().timerBeforeShowAd);
    more(0);
    assertEquals(40000, list().timerBeforeShowAd);
  }

  @Test
  public void countdownShowsInterstitialOnAlternatingResumes() throws Exception {
    ActivityController<IndexAct> controller = Robolectric.buildActivity(IndexAct.class).setup();
    IndexAct act = controller.get();
    Field ad = IndexAct.class.getDeclaredField("mInterstitialAd");
    ad.setAccessible(true);
    // The field is non-null right after setup because the stub InterstitialAd reports a load at
    // once.
    assertNotNull(ad.get(act));
    // Letting the whole delay pass fires the countdown, which shows the ad and clears the field.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(act.timerBeforeShowAd));
    assertNull(ad.get(act));

    // With the timer cleared, two resumes in a row show the alternation: the first leaves it null
    // and stores "0" in the TIME preferences, and the second creates a new timer.
    act.countDownTimer = null;
    controller.pause().resume();
    assertNull(act.countDownTimer);
    assertEquals("0", act.getSharedPreferences("TIME", MODE_PRIVATE).getString("", null));
    controller.pause().resume();
    assertNotNull(act.countDownTimer);
  }
}
