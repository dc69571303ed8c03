/*
 * Shows ten bundled images named b1.jpg to b10.jpg one at a time and lets the user set one as the
 * wallpaper or save it to external storage. currentImageName and currentBitmap are state shared by
 * the click handlers. Each navigation step reloads the asset and then reads currentBitmap back
 * from the ImageView's drawable, so the two stay in step. The wallpaper button scales
 * currentBitmap to the screen size. The download button writes currentBitmap as a JPEG once write
 * permission is granted.
 */
package com.torrono.kidssongenglishoffline;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class WallpaperActivity extends AppCompatActivity {
   public ImageView wallpaperView;
   public Button setWallpaperButton,downloadButton;
   public WallpaperManager wallpaperManager;
   public Bitmap currentBitmap,scaledBitmap;
   public DisplayMetrics metrics;
   public int screenWidth;
   public int screenHeight;
    public BitmapDrawable drawable;
    /**
     * Navigation works by parsing the number out of this name, so it must stay in the form
     * b<number>.jpg.
     */
    public String currentImageName = "b1.jpg";
    public ImageView backView,nextView;
    public RelativeLayout convertLayout;
    public LinearLayout adLayoutWallpaper;

    /**
     * Decodes an image from the app's assets. An open or close failure is only printed.
     */
    public final Bitmap loadAsset(String name) {
        Bitmap bitmap = null;
        InputStream stream = null;
        AssetManager assetManager = getAssets();
        try {
            stream = assetManager.open(name);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // When the open failed the stream is still null, and that is what gets decoded.
        bitmap = BitmapFactory.decodeStream(stream);
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper);
        adLayoutWallpaper=findViewById(R.id.ladView);
        //load Ad
        AdHelper.attach(this, adLayoutWallpaper);
        AdHelper.load(this);
        //end loadAd

        convertLayout=findViewById(R.id.layoutConvert);
        wallpaperView= findViewById(R.id.img);
        backView=findViewById(R.id.imgback);
        nextView=findViewById(R.id.imgnext);
        wallpaperView.setImageBitmap(loadAsset(currentImageName));
        setWallpaperButton= findViewById(R.id.button2);
        downloadButton = findViewById(R.id.btndownload);
        wallpaperManager = WallpaperManager.getInstance(getApplicationContext());
        // The bitmap is read back from the view, so the button handlers save exactly what is on
        // screen.
        drawable=(BitmapDrawable) wallpaperView.getDrawable();
        currentBitmap= drawable.getBitmap();
        setWallpaperButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Display metrics and store the metrics attributes by using object of DisplayMetric class
                metrics = new DisplayMetrics();
                // Fill the metrics with the current device screen attributes
                getWindowManager().getDefaultDisplay().getMetrics(metrics);
                // Return screen width in pixel
                screenWidth = metrics.widthPixels;
                // Return screen height in pixel
                screenHeight = metrics.heightPixels;
                // Resize the image to the screen height and width
                scaledBitmap = Bitmap.createScaledBitmap(currentBitmap,screenWidth, screenHeight, false);
                wallpaperManager = WallpaperManager.getInstance(WallpaperActivity.this);
                try {
                    // Set the image as the device wallpaper
                    wallpaperManager.setBitmap(scaledBitmap);
                    // Set the desired wallpaper dimensions to the screen size
                    wallpaperManager.suggestDesiredDimensions(screenWidth, screenHeight);
                    Snackbar.make(convertLayout,"SET WALLPAPER SUCCESS", Snackbar.LENGTH_LONG).show();
                    // The success message and the ad reload happen only when no IOException was
                    // thrown.
                    AdHelper.load(WallpaperActivity.this);

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only write permission is checked, but both read and write are requested when it
                // is missing.
                int permissionCheck = ContextCompat.checkSelfPermission(WallpaperActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (permissionCheck!= PackageManager.PERMISSION_GRANTED) {
                    // The listener callbacks are empty, so granting permission does not start the
                    // save. The user has to tap again.
                    Dexter.withContext(WallpaperActivity.this).withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).withListener(new MultiplePermissionsListener() {
                        @Override
                        public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {

                        }
                        @Override
                        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {

                        }
                    }).check();
                    // This message appears as soon as the request is made, before the user answers
                    // it.
                    Snackbar.make(convertLayout,"Allow READ STORAGE ACCESS", Snackbar.LENGTH_LONG).show();
                }else {
                    // The file goes to <external storage root>/doaanak/<currentImageName>, and
                    // mkdirs creates the folder on first use.
                    String extStorageDirectory = Environment.getExternalStorageDirectory().toString();
                    File folder = new File(extStorageDirectory + "/doaanak");
                    folder.mkdirs();
                    File file= new File(folder, currentImageName);
                    // An existing file of the same name is deleted first, so a repeat download
                    // replaces it.
                    if (file.exists()) {
                        file.delete();
                    }
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        // The current bitmap is written as JPEG at quality 90. Try-with-resources
                        // closes the stream even if writing throws.
                        currentBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                        out.flush();
                        out.close();
                        Snackbar.make(convertLayout,"Save To "+extStorageDirectory+"/doaanak/", Snackbar.LENGTH_LONG).show();
                        AdHelper.load(WallpaperActivity.this);

                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }
            }
        });

        nextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forward navigation wraps from b10.jpg back to b1.jpg.
                if (currentImageName.equals("b10.jpg")) {
                    currentImageName = "b1.jpg";
                    wallpaperView.setImageBitmap(loadAsset("b1.jpg"));
                    drawable= (BitmapDrawable) wallpaperView.getDrawable();
                    currentBitmap=drawable.getBitmap();

                }else{
                        // Strips the non-digits from the name and adds one, e.g. "b7.jpg" → "7" →
                        // 8 → "b8.jpg".
                        currentImageName = "b" + (Integer.parseInt(currentImageName.replaceAll("\\D", "")) + 1) + ".jpg";
                        wallpaperView.setImageBitmap(loadAsset(currentImageName));
                        drawable= (BitmapDrawable) wallpaperView.getDrawable();
                        currentBitmap=drawable.getBitmap();

            }}
        });
         backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Backward navigation wraps from b1.jpg to b10.jpg.
                if (currentImageName.equals("b1.jpg")) {
                    currentImageName = "b10.jpg";
                    wallpaperView.setImageBitmap(loadAsset("b10.jpg"));
                    drawable=(BitmapDrawable) wallpaperView.getDrawable();
                    currentBitmap=drawable.getBitmap();

                }else{
                        // Subtracts one from the parsed number, e.g. "b5.jpg" → 5 → 4 → "b4.jpg".
                        // The view's bitmap is then re-read so currentBitmap matches.
                        currentImageName="b" + (Integer.parseInt(currentImageName.replaceAll("\\D", "")) - 1) + ".jpg";
                        wallpaperView.setImageBitmap(loadAsset(currentImageName));
                        drawable=(BitmapDrawable) wallpaperView.getDrawable();
                        currentBitmap=drawable.getBitmap();
            }}
        });


    }
}
