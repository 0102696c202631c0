/*
 * Builds a hint dialog whose content is sized to ScreenScaler's width and height, with exit and
 * buy buttons each served by a HintButtonListener. Inflating and wiring all happen in the
 * constructor, so the dialog is ready to show once built. Callers react to the buy button by
 * registering a HintDialogListener through setListener; a buy tap does not dismiss the dialog by
 * itself.
 */
package com.garriro.race2.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.garriro.race2.util.ScreenScaler;
import com.xdsw.threeDs7sc.R;

public class HintDialog extends Dialog {
    private Context context;
    private View rootView;
    private ImageView background;
    private ImageView buyButton;
    private ImageView exitButton;
    /**
     * Package-private so HintButtonListener can read it; while null, buy taps do nothing.
     */
    HintDialogListener listener;
    public HintDialog(Context context) {
        super(context, R.style.QuickMenuDialog);
        this.context = context;
        initView();
    }

    private void initView() {
        // Sets a fresh BitmapDrawable as the window background before the content view is set.
        getWindow().setBackgroundDrawable(new BitmapDrawable());
        rootView = LayoutInflater.from(context)
                .inflate(R.layout.hint_dialog_layout_2, null);
        background = rootView.findViewById(R.id.background);
        // Gives the inflated root the scaler's width and height as its layout size instead of the
        // layout's own size.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ScreenScaler.getInstance(context).getWidth(), ScreenScaler.getInstance(context).getHeight());
        setContentView(rootView, params);
        buyButton = rootView.findViewById(R.id.btn_buy);
        exitButton = rootView.findViewById(R.id.btn_exit);
        buyButton.setOnClickListener(new HintButtonListener(this));
        exitButton.setOnClickListener(new HintButtonListener(this));
    }

    public ImageView getBackground() {
        return background;
    }

    public void setListener(HintDialogListener listener) {
        this.listener = listener;
    }
}
