/*
 * Replaces the content of the helper's shared toast with one view and shows the toast.
 */
package unnamed;

/**
 * Puts the view into the helper's toast and shows it.
 */
public class ToastShowTask implements Runnable {
    public ToastHelper helper;
    public ToastHelper.ToastView view;

    public ToastShowTask(ToastHelper helper, ToastHelper.ToastView view) {
        this.helper = helper;
        this.view = view;
    }

    @Override
    public void run() {
        // Clearing first keeps exactly one view in the container, which InstalledToastTest checks
        // after two installs; the view must be added before show().
        helper.container.removeAllViews();
        helper.container.addView(view);
        helper.toast.show();
    }
}
