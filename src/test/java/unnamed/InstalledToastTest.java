/*
 * Robolectric tests for the install toast. Each test registers a package with the shadow package
 * manager, sends the package-added broadcast to the application, and then inspects the latest
 * toast for its placement, text and icon size. A broadcast for a package the manager does not know
 * must show nothing.
 */
package unnamed;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InstalledToastTest {
    Application app = RuntimeEnvironment.getApplication();

    void install(String packageName, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        // The package must be known before the broadcast, since the toast's label comes from its
        // nonLocalizedLabel.
        shadowOf(app.getPackageManager()).installPackage(info);
        added(packageName);
    }

    void added(String packageName) {
        // A package: URI is the form package-added intents carry; the package name is its
        // scheme-specific part.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + packageName)));
        // Broadcasts are delivered through the main looper, so it must be idled before the toast
        // is checked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static ToastHelper.ToastView shown(Toast toast) {
        LinearLayout container = (LinearLayout) toast.getView();
        // Exactly one child, because the container is cleared before each new view is added.
        assertEquals(1, container.getChildCount());
        return (ToastHelper.ToastView) container.getChildAt(0);
    }

    @Test
    public void installTellsAppName() {
        install("com.example.demo", "Demo");
        Toast toast = ShadowToast.getLatestToast();
        // Top-right corner, 12 dp in from both edges, converted with the system density.
        assertEquals(Gravity.TOP | Gravity.RIGHT, toast.getGravity());
        assertEquals(DpScaler.scale(12), toast.getXOffset());
        assertEquals(DpScaler.scale(12), toast.getYOffset());
        ToastHelper.ToastView view = shown(toast);
        assertEquals("Demo installed successfully", view.messageView.getText().toString());
        // Compound drawable 0 is the icon at the left of the text, bounded to 50 dp square.
        assertEquals(new Rect(0, 0, DpScaler.scale(50), DpScaler.scale(50)),
                view.messageView.getCompoundDrawables()[0].getBounds());

        // A second install must replace the text, and the container again holds only the new view.
        install("com.example.other", "Other");
        assertEquals("Other installed successfully", shown(ShadowToast.getLatestToast()).messageView.getText().toString());
    }

    @Test
    public void unknownPackageShowsNoToast() {
        // No PackageInfo exists for this name, so no toast is shown at all.
        added("com.example.missing");
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
