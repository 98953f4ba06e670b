/*
 * Launches MainActivity through startMain, waits two seconds of wall-clock time, then prints the
 * toolbar title, each tab's title with the rows of its list, and whether a dialog is still
 * showing, with its texts. It then draws the window, plus any showing dialog centred over it, into
 * a bitmap and writes that as a PNG. The loop pairs tab i with TAB_LISTS[i], so that array must
 * name one list view per tab, in tab order.
 */
package com.garnozo.trapmusic.trapmix.trapnation;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.garnozo.trapmusic.trapmix.trapnation.screens.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command: Robolectric hosts the app. It launches MainActivity, lets its
 * loopers run, prints what the screen shows and saves a picture of it to target/start-screen.png.
 * Not part of the test run.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h760dp-mdpi")
public class StartExample extends AppHost {
    @Test
    public void start() throws Exception {
        MainActivity activity = startMain();
        // The deadline is fixed before the wait, so the condition turns true 2000 ms of real time
        // after this line, however fast the loopers run.
        long settle = System.currentTimeMillis() + 2000;
        waitFor(() -> System.currentTimeMillis() > settle);

        System.out.println("Toolbar: " + ((Toolbar) activity.findViewById(R.id.main_toolbar)).getTitle());
        TabLayout tabs = activity.findViewById(R.id.tab_frg_main__tab_view_pager);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            System.out.println("Tab " + tabs.getTabAt(i).getText() + ":");
            for (String row : rows(activity.findViewById(TAB_LISTS[i]))) {
                System.out.println("  " + row);
            }
        }
        // getLatestDialog gives null when no dialog was made, hence the null check; a dismissed
        // dialog stays the latest one, so isShowing decides.
        Dialog dialog = ShadowDialog.getLatestDialog();
        boolean prompt = dialog != null && dialog.isShowing();
        System.out.println("Loading dialog gone, update prompt: " + (prompt ? String.join(" | ", texts(dialog.getWindow().getDecorView())) : "none"));

        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        if (prompt) {
            View box = dialog.getWindow().getDecorView();
            // The dialog has its own window, which the activity's decor view does not draw.
            // Shifting by half the size difference centres it: a 300x200 box on a 400x760 screen
            // starts at (50, 280).
            canvas.translate((screen.getWidth() - box.getWidth()) / 2f, (screen.getHeight() - box.getHeight()) / 2f);
            box.draw(canvas);
        }
        // The path is relative to the working directory, and FileOutputStream throws
        // FileNotFoundException if target does not exist.
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to " + png.getAbsolutePath());
    }
}
