/*
 * Shows custom toasts with an optional icon beside a message, anchored 12 scaled units from the
 * top-right corner. A lazily created singleton, built on the context held in APPGlobal, owns one
 * Toast whose view is a vertical LinearLayout container, plus a Handler. showInstalledToast looks
 * up an installed package's icon and label and builds an "installed" message from them. showToast
 * builds a ToastView and posts a ToastShowTask to the handler, which carries out the display.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mitest.ghost.R;
import com.tv.ghost.application.APPGlobal;

public class ToastHelper {

    /**
     * Declared volatile for the double-checked locking in getInstance, so other threads see a
     * fully built instance.
     */
    public static volatile ToastHelper instance;
    public Handler handler;
    public LinearLayout container;
    public Context context;
    public Toast toast;

    public ToastHelper(Context context) {
        this.context = context;
        // The no-argument Handler binds to the calling thread's Looper. The first getInstance call
        // must therefore run on a thread that has one, or construction throws.
        handler = new Handler();
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        // One Toast is made here and shared by every later showToast call.
        toast = new Toast(context);
        toast.setView(container);
        toast.setGravity(Gravity.TOP | Gravity.RIGHT, DpScaler.scale(12), DpScaler.scale(12));
    }

    public static ToastHelper getInstance() {
        if (instance == null) {
            synchronized (ToastHelper.class) {
                if (instance == null) {
                    instance = new ToastHelper(APPGlobal.context);
                }
            }
        }
        return instance;
    }

    /**
     * An unknown package, or missing package or application info, ends quietly with no toast.
     */
    public static void showInstalledToast(String appPackage) {
        ToastHelper helper = ToastHelper.getInstance();
        PackageInfo pi = null;
        try {
            // Only applicationInfo is read from the result. The flag does not affect that.
            pi = helper.context.getPackageManager().getPackageInfo(appPackage, PackageManager.GET_CONFIGURATIONS);
            if (pi != null) {
                ApplicationInfo appInfo = pi.applicationInfo;
                if (appInfo != null) {
                    Drawable icon = appInfo.loadIcon(helper.context.getPackageManager());// icon是获取到应用图标
                    CharSequence title = pi.applicationInfo.loadLabel(helper.context.getPackageManager());//通过包管理器获得该应用名称
                    // The message is the label, a space, then the installed_success string.
                    helper.showToast(icon, title
                            + " " + helper.context.getString(R.string.installed_success));
                }
            }


        } catch (PackageManager.NameNotFoundException e) {
        }
    }

    /**
     * The view is built on the calling thread, and the display is deferred to the handler's thread
     * through the posted task.
     */
    public final void showToast(Drawable icon, CharSequence message) {
        ToastView view = new ToastView(context);
        view.messageView.setText(message);
        if (icon != null) {
            // setCompoundDrawables draws using the drawable's own bounds, so they are set here to
            // a square 50 scaled units wide.
            icon.setBounds(0, 0, DpScaler.scale(50), DpScaler.scale(50));
            view.messageView.setCompoundDrawablePadding(DpScaler.scale(12));
        }
        // A null icon clears the left drawable. The padding is set only when an icon is present.
        view.messageView.setCompoundDrawables(icon, null, null, null);
        handler.post(new ToastShowTask(this, view));
    }

    public static class ToastView extends FrameLayout {

        public TextView messageView;

        public ToastView(Context context) {
            super(context);
            setBackgroundResource(R.drawable.sftoast_bg);
            LayoutParams lp;
            // The view is added before getLayoutParams, so FrameLayout supplies default params
            // that the cast below depends on. Editing them in place takes effect at the first
            // layout.
            addView(messageView = new TextView(context));
            messageView.setGravity(Gravity.CENTER);
            messageView.setTextColor(Color.WHITE);
            messageView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DpScaler.scale(26));

            lp = (LayoutParams) messageView.getLayoutParams();
            lp.width = LayoutParams.WRAP_CONTENT;
            lp.height = LayoutParams.WRAP_CONTENT;
            lp.leftMargin = DpScaler.scale(10);
            lp.rightMargin = DpScaler.scale(10);
            lp.gravity = Gravity.CENTER;
        }

        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // Forces a minimum height of 82 scaled units. For example, a measured height of 60
            // becomes 82, with the width unchanged.
            int minHeight = DpScaler.scale(82);
            if (getMeasuredHeight() < minHeight) {
                setMeasuredDimension(getMeasuredWidth(), minHeight);
            }
        }
    }
}
