/*
 * Shows a titleless dialog with a transparent background whose layout holds a FocusView and a
 * confirm button. The constructor inflates the layout and scales it from a 1280x720 design. It
 * then sizes the window to a scaled 480x200 and wires the focus, click and show listeners. When
 * the dialog is shown, the focus frame is placed on the button and the button takes focus. After
 * that, each focus gain by a FocusRectHost view using focusListener moves the frame to that view's
 * rectangle.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.mitest.ghost.R;
import com.tv.ghost.ui.common.SFButton;
import com.tv.ghost.ui.view.FocusView;

public class FocusDialog extends Dialog implements DialogInterface.OnShowListener {
    public FocusView mFocusView;
    public View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Ignores focus loss and views that cannot supply a focus rectangle.
            if (!hasFocus || !(v instanceof FocusRectHost)) {
                return;
            }
            FocusRectHost host = (FocusRectHost) v;
            mFocusView.animateToRect(host.getFocusRect());
        }
    };
    public SFButton mTipsSure;

    public FocusDialog(Context context) {
        super(context, R.style.dialog);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 背景设置为透明
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        RelativeLayout view = (RelativeLayout) inflater.inflate(R.layout.layout_dialog_toast, null);
        mFocusView = view.findViewById(R.id.focus_view);
        mFocusView.setFocusDrawable(R.drawable.ghost_install_item_focus);
        mTipsSure = view.findViewById(R.id.btn_sure);
        mTipsSure.setOnFocusChangeListener(focusListener);
        ScreenAdapter adapter = ScreenAdapter.from(getContext());
        // The design size is set on the adapter before the view is adapted and the window size is
        // scaled.
        adapter.designMetrics = DesignMetrics.create(1280, 720);
        ScreenAdapter.adapt(view);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // 480 by 200 are design units, converted to screen pixels.
        params.width = ScreenAdapter.from(getContext()).scaleWidth(480);
        params.height = ScreenAdapter.from(getContext()).scaleHeight(200);
        getWindow().setAttributes(params);
        getWindow().setContentView(view);
        getWindow().setGravity(Gravity.CENTER);
        mTipsSure.setOnClickListener(new SureClickListener(this));
        setOnShowListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 背景设置为透明
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * Setting currentRect first makes animateToRect take its animated branch with all deltas zero,
     * so the frame starts on the button.
     */
    @Override
    public void onShow(DialogInterface dialog) {
//			初始化聚焦框的位置
        mFocusView.setCurrentRect(ViewRects.rectOf(mTipsSure));
//			 聚焦框移动到确定按钮的位置
        mFocusView.animateToRect(ViewRects.rectOf(mTipsSure));
        // Focus is requested last. The focus listener then moves the frame again, to the button's
        // focus rectangle.
        mTipsSure.requestFocus();
    }

}
