/*
 * Checks WallpaperActivity's ten asset images, b1.jpg to b10.jpg: stepping through them with
 * wrap-around, setting the shown image as the system wallpaper at screen size, and saving it into
 * a doaanak folder on external storage once write permission is granted. Each case starts on
 * b1.jpg and compares a pixel with loadAsset, so a wrong image cannot pass on its name alone.
 * Snackbar texts are read after the main looper has run, and banner loads are counted on the ad
 * layout's first child.
 */
package com.torrono.kidssongenglishoffline;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

/** The wallpaper screen, started by an explicit intent. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperActivityTest {

    private WallpaperActivity activity;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(WallpaperActivity.class).setup().get();
    }

    private void assertShows(String name) {
        // The name, the view's drawable and currentBitmap must agree. Bitmap identity ties the
        // view to the field, and the corner pixel of a fresh loadAsset ties both to the named
        // file.
        assertEquals(name, activity.currentImageName);
        assertSame(((BitmapDrawable) activity.wallpaperView.getDrawable()).getBitmap(), activity.currentBitmap);
        assertEquals(activity.loadAsset(name).getPixel(0, 0), activity.currentBitmap.getPixel(0, 0));
    }

    private String snackbar() {
        // The snackbar appears after queued UI work runs, so the looper is drained first.
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) activity.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString();
    }

    private int bannerLoads() {
        return ((AdView) activity.adLayoutWallpaper.getChildAt(0)).loadCount;
    }

    @Test
    public void nextAndBackStepThroughAllTenImagesAndWrap() {
        assertShows("b1.jpg");
        // Nine taps reach b10.jpg; the tenth wraps to b1.jpg, and back from b1.jpg wraps to
        // b10.jpg.
        for (int i = 2; i <= 10; i++) {
            activity.nextView.performClick();
            assertShows("b" + i + ".jpg");
        }
        activity.nextView.performClick();
        assertShows("b1.jpg");
        activity.backView.performClick();
        assertShows("b10.jpg");
        activity.backView.performClick();
        assertShows("b9.jpg");
    }

    @Test
    public void setWallpaperUsesShownImageScaledToScreen() {
        activity.nextView.performClick();
        activity.setWallpaperButton.performClick();
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        // The wallpaper is scaled to the display's width and height in pixels, not kept at the
        // asset's size.
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, wallpaper.getWidth());
        assertEquals(activity.getResources().getDisplayMetrics().heightPixels, wallpaper.getHeight());
        assertEquals(activity.loadAsset("b2.jpg").getPixel(0, 0), wallpaper.getPixel(0, 0));
        assertEquals("SET WALLPAPER SUCCESS", snackbar());
        // Setting a wallpaper reloads the banner, taking the count from 1 to 2.
        assertEquals(2, bannerLoads());
    }

    @Test
    public void downloadAsksForPermissionFirstThenSavesShownImage() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "doaanak");
        activity.downloadButton.performClick();
        // Without the permission the tap opens Dexter's permission activity and writes no file.
        assertEquals("com.karumi.dexter.DexterActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Allow READ STORAGE ACCESS", snackbar());
        assertFalse(new File(folder, "b1.jpg").exists());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.nextView.performClick();
        folder.mkdirs();
        File saved = new File(folder, "b2.jpg");
        // A 3-byte file already sits at the target name, so the checks below show the save
        // overwrites it.
        Files.write(saved.toPath(), new byte[] {1, 2, 3});
        activity.downloadButton.performClick();
        byte[] bytes = Files.readAllBytes(saved.toPath());
        // 0xFF 0xD8 is the JPEG start-of-image marker, so the saved file is JPEG-encoded.
        assertArrayEquals(new byte[] {(byte) 0xFF, (byte) 0xD8}, new byte[] {bytes[0], bytes[1]});
        assertEquals(activity.currentBitmap.getPixel(0, 0),
                BitmapFactory.decodeFile(saved.getPath()).getPixel(0, 0));
        assertEquals("Save To " + Environment.getExternalStorageDirectory() + "/doaanak/", snackbar());
        // A successful save also reloads the banner, taking the count from 1 to 2.
        assertEquals(2, bannerLoads());
    }
}
