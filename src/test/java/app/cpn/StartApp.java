/*
 * Launches whichever activity the manifest marks as the launcher for app.cpn, rather than naming a
 * class. It then lets the main looper settle, logs the action bar title and each visible row, and
 * renders the decor view into a PNG.
 */
package app.cpn;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/** Starts the app's launcher activity on a phone-sized window, prints it and saves target/start.png. Not a test. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
  @Test
  public void start() throws Exception {
    Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("app.cpn");
    // The cast assumes the launcher is an AppCompatActivity, which getSupportActionBar needs.
    AppCompatActivity act = (AppCompatActivity) Robolectric.buildActivity(
        Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
    Thread.sleep(500);
    shadowOf(act.getMainLooper()).idle();
    System.out.println(act.getSupportActionBar().getTitle());
    RecyclerView rows = act.findViewById(R.id.recycler_view);
    // getChildCount counts only the rows currently laid out in the 640dp window, so rows off
    // screen are not printed.
    for (int i = 0; i < rows.getChildCount(); i++) {
      View row = rows.getChildAt(i);
      System.out.println("- " + ((TextView) row.findViewById(R.id.tv_name_list)).getText()
          + " | " + ((TextView) row.findViewById(R.id.more_info)).getText());
    }
    View root = act.getWindow().getDecorView();
    // Native graphics mode makes draw produce real pixels, and the bitmap takes the decor view's
    // laid-out size.
    Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(shot));
    // The path is relative to the working directory, and the target folder must already exist or
    // the stream throws.
    try (FileOutputStream out = new FileOutputStream("target/start.png")) {
      shot.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
  }
}
