/*
 * Builds a centered dialog where the player enters a redeem code. The constructor inflates
 * dialog_exchange and sizes it to a width of 500 design units. It fills the title and a two-line
 * message, then scales the input, texts and buttons. The left button is wired to
 * ExchangeClickListener and the right one to DismissClickListener. The setters return the dialog
 * so calls can be chained, and they replace those default listeners.
 */
package com.garriro.race2.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garriro.race2.data.GameState;
import com.garriro.race2.util.GameLogger;
import com.garriro.race2.util.ScreenScaler;
import com.xdsw.threeDs7sc.R;

/**
 * 兑换码dialog
 *
 */
public class RedeemCodeDialog extends Dialog {
	static GameLogger logger = GameLogger.getLogger(RedeemCodeDialog.class);
	Context context;

	ProgressDialog progressDialog;
	TextView messageText;
	EditText codeInput;
	
	ScreenScaler screenScaler;
	ExchangeThread exchangeProgress;
	ExchangeHandler exchangeCallback = new ExchangeHandler(this);
	
	public RedeemCodeDialog(Context context) {
		super(context, R.style.l_alert_dialog_DialogAlert);
		this.context = context;
		
		if (screenScaler == null) {
			screenScaler = ScreenScaler.getInstance(context);
		}
		
		// Inflated with no parent, so the size comes from the params given to setContentView: a
		// scaled width of 500 and a height that wraps the content.
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_exchange, null);
	
		int width = screenScaler.scaleX(500);
		setContentView(view, new RelativeLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT));
		Window dialogWindow = getWindow();
		// The window animation and centered gravity are set through the window after the content
		// is attached.
		dialogWindow.setWindowAnimations(R.style.multi_dialog_style);
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.gravity = Gravity.CENTER;
		dialogWindow.setAttributes(lp);
		
		TextView title = (TextView) view.findViewById(R.id.l_alert_dialog_title);
	
		messageText = (TextView) view.findViewById(R.id.l_alert_dialog_msg);
		title.setLayoutParams(new LinearLayout.LayoutParams(screenScaler.scaleX(500), LinearLayout.LayoutParams.WRAP_CONTENT));
		title.setText(R.string.str_redeem_code);
		// The message has two lines: the first string with the user id filled in, then
		// the second hint.
		setMessage(context.getString(R.string.str_redeem_code_3, GameState.getUserIdText())
				+ "\n"
				+ context.getString(R.string.str_redeem_code_2));
	
		// Looked up on the dialog itself, which works because setContentView has already run.
		codeInput = (EditText) findViewById(R.id.excode);
		// The input and the message share a scaled width of 460, 40 less than the 500 dialog; the
		// input takes the 20, 10, 20, 5 insets as margins, and the message takes the same values
		// as padding.
		LinearLayout.LayoutParams paramsEditText = new LinearLayout.LayoutParams(screenScaler.scaleX(460), LinearLayout.LayoutParams.WRAP_CONTENT);
		LinearLayout.LayoutParams paramsMessageText = new LinearLayout.LayoutParams(screenScaler.scaleX(460), LinearLayout.LayoutParams.WRAP_CONTENT);
		paramsEditText.setMargins(screenScaler.scaleX(20), screenScaler.scaleY(10), screenScaler.scaleX(20), screenScaler.scaleY(5));
		codeInput.setLayoutParams(paramsEditText);
		
		// All three sizes are scaled and then applied as raw pixels.
		int contentTextSize = screenScaler.scaleTextSize(15, false);//大小为15
		int titleTextSize = screenScaler.scaleTextSize(22, false);//大小为22
		int buttonTextSize = screenScaler.scaleTextSize(20, false);//按钮大小为20
		title.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
		messageText.setPadding(screenScaler.scaleX(20), screenScaler.scaleY(10),
				screenScaler.scaleX(20), screenScaler.scaleY(5));
		messageText.setLayoutParams(paramsMessageText);
		messageText.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentTextSize);
		
		// The button fields are declared further down, but they have to be assigned here before
		// the two setters below use them.
		rightButton = (Button) view.findViewById(R.id.l_alert_dialog_button_right);
		leftButton = (Button) view.findViewById(R.id.l_alert_dialog_button_left);
		
		leftButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize);
		rightButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize);
		// The padding uses scaleX for the vertical values too.
		rightButton.setPadding(screenScaler.scaleX(10), screenScaler.scaleX(0),
				screenScaler.scaleX(10), screenScaler.scaleX(5));
		leftButton.setPadding(screenScaler.scaleX(10), screenScaler.scaleX(0),
				screenScaler.scaleX(10), screenScaler.scaleX(5));
		setLeftClickListener(new ExchangeClickListener(this));
		setRightClickListener(new DismissClickListener(this));
	}

	private Button rightButton;

	public RedeemCodeDialog setRightClickListener(View.OnClickListener listener) {
		// Replaces the dismiss listener set in the constructor.
		rightButton.setOnClickListener(listener);
		return this;
	}

	private Button leftButton;

	public RedeemCodeDialog setMessage(String msg) {
		// Needs messageText bound first, so inside the constructor it can only be called after
		// that view is found.
		messageText.setText(msg);
		return this;
	}

	public RedeemCodeDialog setLeftClickListener(android.view.View.OnClickListener listener) {
		// Replaces the exchange listener set in the constructor.
		leftButton.setOnClickListener(listener);
		return this;
	}
}
