/*
 * Holds the dialog it was built with and dismisses that dialog on any click of the view it is set
 * on.
 */
package unnamed;

import android.view.View;

/**
 * The tips dialog's OK button: closes the dialog.
 */
public class SureClickListener implements View.OnClickListener {
    public FocusDialog dialog;

    public SureClickListener(FocusDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
