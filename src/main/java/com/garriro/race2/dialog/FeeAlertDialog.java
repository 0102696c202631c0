/*
 * Builds a fixed-design alert whose close, confirm and cancel images, message text, checkbox and
 * service image are placed through the scaler from DialogLayout rects. The constructors store the
 * message and run init once; by default close and cancel log "race3d_button" and dismiss, while
 * confirm has no handler. Callback setters swap in listener classes that read the package-private
 * callback fields, and setCloseCallback also replaces the default close and cancel handlers,
 * optionally routing platform cancels to the same callback.
 */
package com.garriro.race2.dialog;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.AbsoluteLayout;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garriro.race2.ui.BaseDialog;
import com.garriro.race2.config.FeatureToggle;
import com.garriro.race2.game.GameCallback;
import com.garriro.race2.util.StringUtils;
import com.xdsw.threeDs7sc.R;

public class FeeAlertDialog extends BaseDialog {

	AbsoluteLayout rootLayout;
	
	Context context;
	
	ImageView imgClose;
	
	ConfirmCallback closeCallback;
	
	ImageView imgConfirm;
	
	ConfirmCallback confirmCallback;
	
	private ImageView imgCancel;
	
	CancelCallback cancelCallback;
	
	TextView txtAlertMsg;
	private String alertStr;

	private int width, height;
	
	private Object tag;
	
	private CheckBox cb_alert_dialog_alipay;
	
	private boolean isAlipayVisible;

	private ImageView imgCusService;

	GameCallback serviceLogger;
	
	public FeeAlertDialog(Context context) {
		super(context, R.layout.dialog_fee_alert, R.style.l_alert_dialog_DialogAlert);
		this.context = context;
		alertStr = "";
		init();
	}

	public FeeAlertDialog(Context context, String title, String alert) {
		super(context, R.layout.dialog_fee_alert, R.style.l_alert_dialog_DialogAlert);
		this.context = context;
		alertStr = alert;
		init();
	}

	@SuppressWarnings("deprecation")
    private void init() {
		findViews();
		layoutViews();
		updateMessage();
		bindListeners();
		Window window = this.getWindow();
		window.setWindowAnimations(R.style.multi_dialog_style); // 添加动画
	}

	/**
	 * imgConfirm is left without a listener here; setConfirmClickListener or setConfirmCallback
	 * supplies one.
	 */
	private void bindListeners() {
		imgClose.setOnClickListener(new CloseClickListener(this));
		
		imgCancel.setOnClickListener(new CancelClickListener(this));
		
		imgCusService.setOnClickListener(new FeeServiceClickListener(this));
	}

	@SuppressWarnings("deprecation")
    private void updateMessage() {
        if (txtAlertMsg != null) {
            super.scaleTextSize(txtAlertMsg, 14);
            super.scaleTextSize(cb_alert_dialog_alipay, 14);
            // The message is parsed as HTML, with alertStr passed through defaultIfEmpty against
            // an empty default.
            txtAlertMsg.setText(Html.fromHtml((String) StringUtils.defaultIfEmpty(alertStr, "")));
        }
        if (isAlipayVisible) {
        	if (!FeatureToggle.alipayEnabled) {
        		cb_alert_dialog_alipay.setVisibility(View.GONE);
        	} else {
        		cb_alert_dialog_alipay.setVisibility(View.VISIBLE);
        	}
        } else {
            cb_alert_dialog_alipay.setVisibility(View.GONE);
        }
    }

	private void findViews() {
		rootLayout = (AbsoluteLayout)findViewById(R.id.absoFeeAlert);
		
		imgClose = (ImageView)findViewById(R.id.imgClose);
		
		imgConfirm= (ImageView)findViewById(R.id.imgConfirmBtn);
		
		txtAlertMsg = (TextView)findViewById(R.id.tv_alert_msg);
        cb_alert_dialog_alipay = (CheckBox) findViewById(R.id.cb_alert_dialog_alipay);
        imgCusService = (ImageView) findViewById(R.id.imgCusService);
        
        imgCancel = (ImageView) findViewById(R.id.imgCancelBtn);
	}

	@Override
	public void setHeight(int height) {
		this.height = height;
		updateSize();
	}

	/**
	 * The title setters and setBody are no-ops, so the dialog shows only the message.
	 */
	@Override
	public void setTitle(int title) {
	}

	@Override
	public void setTitle(CharSequence title) {
		
	}

	@Override
	public void setBody(int body) {
		
	}

	public FeeAlertDialog setConfirmClickListener(View.OnClickListener onClickListener) {
		imgConfirm.setOnClickListener(onClickListener);
		return this;
	}

	/**
	 * setOnCancelListener replaces any earlier cancel listener; the callback runs on the back key
	 * or cancel().
	 */
	public FeeAlertDialog setCancelCallback(CancelCallback callback) {
		cancelCallback = callback;
		setOnCancelListener(new CancelDialogListener(this));
		return this;
	}

	public FeeAlertDialog setCloseCallback(ConfirmCallback callback) {
		return setCloseCallback(callback, true);
	}

	/**
	 * Replaces the default close and cancel handlers, so those taps no longer log or dismiss by
	 * themselves. With sync true, cancelCallback is overwritten by ConfirmAdapter, so a back-key
	 * cancel also reaches callback.
	 */
	public FeeAlertDialog setCloseCallback(ConfirmCallback callback, boolean sync) {
		closeCallback = callback;
		
		imgClose.setOnClickListener(new CloseCallbackListener(this));
		
		imgCancel.setOnClickListener(new CancelCallbackListener(this));
		
		if (sync) {
			setCancelCallback(new ConfirmAdapter(this));
		}
		return this;
	}

	public FeeAlertDialog setMessage(String alert) {
		if (contentView != null) {
		    txtAlertMsg.setText(Html.fromHtml(alert));
		}
		return this;
	}

	/**
	 * The simple to identify the dialog
	 * 
	 * @param tag
	 */
	public void setTag(Object tag) {
		this.tag = tag;
	}
	
	/**
	 * Returns false when the feature toggle is off, when no checkbox can be found, or on any
	 * exception; a null checkbox field is looked up lazily from contentView.
	 */
	public boolean isAlipayChecked() {
		try {
			if (!FeatureToggle.alipayEnabled) {
				return false;
			}
			if (cb_alert_dialog_alipay == null && contentView != null) {
				cb_alert_dialog_alipay = (CheckBox) contentView.findViewById(R.id.cb_alert_dialog_alipay);
			} else if (cb_alert_dialog_alipay == null && contentView == null) {
				return false;
			}
			if (null != cb_alert_dialog_alipay) {
				return cb_alert_dialog_alipay.isChecked();			
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	
	/**
	 * Replaces any listener set by setConfirmClickListener, and the reverse; the last call wins.
	 */
	public FeeAlertDialog setConfirmCallback(ConfirmCallback callback) {
		confirmCallback = callback;
		if (imgConfirm != null) {
			imgConfirm.setOnClickListener(new ConfirmClickListener(this));
		}
		return this;
	}

	/**
	 * Passing true shows the checkbox, but the later toggle check hides it again when
	 * FeatureToggle.alipayEnabled is false; passing false only records the flag.
	 */
	public void setAlipayVisible(boolean isAlipayVisible) {
		try {
            this.isAlipayVisible = isAlipayVisible;
            if (cb_alert_dialog_alipay == null && contentView != null) {
                cb_alert_dialog_alipay = (CheckBox) contentView.findViewById(R.id.cb_alert_dialog_alipay);
            } else if (cb_alert_dialog_alipay == null && contentView == null) {
                return;
            }
            if (null != cb_alert_dialog_alipay && isAlipayVisible) {
                cb_alert_dialog_alipay.setVisibility(View.VISIBLE);
            }
            if (!FeatureToggle.alipayEnabled) {
            	cb_alert_dialog_alipay.setVisibility(View.GONE);
			}
        } catch (Exception e) {
            e.printStackTrace();
        }
	}
	
	public ImageView getConfirmButton() {
		return imgConfirm;
	}

    /**
     * Positive sizes are scaled, zero falls back to a scaled 401 by 221, and negatives pass
     * through unscaled. Example: height -2 stays -2, which RelativeLayout.LayoutParams reads as
     * WRAP_CONTENT; any value below -3, such as -5, drops the layout params entirely.
     */
    void updateSize() {
        int w = width;
        int h = height;
        if (w > 0) {
        	w = scaler.scaleX(w);
        } else if (w == 0) {
        	w = scaler.scaleX(401);
        }
        if (h > 0) {
        	h = scaler.scaleY(h);
        } else if (h == 0) {
        	h = scaler.scaleY(221);
        }

        if (w < -3 || h < -3) {
            setContentView(contentView);
        } else {
             setContentView(contentView, new RelativeLayout.LayoutParams(w, h));
        }
    }
    
    /**
     * Ignores resourceId and returns this so chained calls keep working.
     */
    public FeeAlertDialog setBodyRes(int resourceId) {
        return this;
    }
    
    public FeeAlertDialog setIconRes(int resourceId) {
        return this;
    }
    
	/**
	 * Sizes the root to the scaled 521 by 371 design and places each child from its DialogLayout
	 * rect.
	 */
	public void layoutViews() {
    	int w = this.scaler.scaleX(521);
    	int h = this.scaler.scaleY(371);
    	rootLayout.setLayoutParams(new FrameLayout.LayoutParams(w, h));
    	this.scaler.applyRect(imgClose, DialogLayout.closeRect);
    	this.scaler.applyRect(imgConfirm, DialogLayout.confirmRect);
    	this.scaler.applyRect(imgCancel, DialogLayout.cancelRect);
    	this.scaler.applyRect(txtAlertMsg, DialogLayout.messageRect);
        this.scaler.applyRect(cb_alert_dialog_alipay, DialogLayout.alipayRect);
        this.scaler.applyRect(imgCusService, DialogLayout.serviceRect);
    }

    public Object getTag() {
        return tag;
    }
}
