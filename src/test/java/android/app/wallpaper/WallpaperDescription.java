// Host shim, not app code: Robolectric 4.18.1's WallpaperManager shadow names this Android 16 class,
// which android-all 15 (SDK 35) lacks; without it no WallpaperManager call runs in the host.
package android.app.wallpaper;

/**
 * Has no members; only its presence on the test classpath is needed.
 */
public final class WallpaperDescription {
}
