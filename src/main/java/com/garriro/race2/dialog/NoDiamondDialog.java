/*
 * Builds a centred alert telling the player their diamonds fall short. The constructor fills a map
 * of values from the cost, the current diamond amount and a CarInfo offer, then renders an HTML
 * template with DialogHtmlBuilder. It wires both buttons and cancel to listener classes that
 * receive this dialog. The setters return the dialog so calls can be chained.
 */
package com.garriro.race2.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.garriro.race2.config.FeatureToggle;
import com.garriro.race2.data.GameState;
import com.garriro.race2.model.CarInfo;
import com.garriro.race2.util.DialogHtmlBuilder;
import com.garriro.race2.util.ResultListener;
import com.garriro.race2.util.StringUtils;
import com.xdsw.threeDs7sc.R;

import java.util.HashMap;
import java.util.Map;

public class NoDiamondDialog extends Dialog {
	private Button rightButton;
	private Button leftButton;
	private Context context;
	private String htmlFile;
	ResultListener resultListener;
	private CheckBox alipayCheckBox;
	public NoDiamondDialog(Context context,long cost,int lessGold,CarInfo costInfo ) {
		super(context, R.style.l_alert_dialog_DialogAlert);
		this.context = context;
		// Content must be set before any findViewById call. The button setters dereference the
		// buttons, so they only work after the lookups at the end of the constructor.
		setContentView(R.layout.dialog_alert);
		Window window = this.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.gravity = Gravity.CENTER;
		window.setAttributes(lp);
		TextView title = (TextView) findViewById(R.id.l_alert_dialog_title);
		alipayCheckBox = (CheckBox) findViewById(R.id.cb_alert_dialog_alipay);
		if(!FeatureToggle.alipayEnabled){
			alipayCheckBox.setVisibility(View.GONE);
		}
		Map<String, String> map=new HashMap<String, String>();

		title.setText(R.string.no_enough_diamond);
		map.put("cost", String.valueOf(cost));
		map.put("gold", String.valueOf(GameState.getDiamondAmount()));
		// Shortfall shown to the player: a cost of 100 with 30 diamonds held gives "70".
		map.put("costMin", String.valueOf(cost-GameState.getDiamondAmount()));
		map.put("diamond", String.valueOf(costInfo.getDiamonds()));
		// The gift text is wrapped in parentheses when there are gift diamonds. Otherwise the key
		// maps to an empty string, so it is always present in the map.
		if(costInfo.getGiftDiamonds()>0){
			map.put("give", "("+this.context.getString(R.string.gift_diamond_num, costInfo.getGiftDiamonds())+")");
		}else{
			map.put("give", "");
		}
		map.put("gamePoint", String.valueOf(GameState.getDiamondPrice(costInfo.getPrice())));
		map.put("rmb", String.valueOf(costInfo.getPrice()));
		map.put("tel", GameState.getHelpTel());

		setMessage(DialogHtmlBuilder.build(context, getHtmlFile(), map));

		rightButton = (Button) findViewById(R.id.l_alert_dialog_button_right);
		leftButton = (Button) findViewById(R.id.l_alert_dialog_button_left);
		setLeftClickListener(new NoDiamondLeftClickListener(this));
		setRightClickListener(new NoDiamondRightClickListener(this));
		setOnCancelListener(new NoDiamondCancelListener(this));

	}
	CarInfo costInfo = null;

	public NoDiamondDialog setRightClickListener(View.OnClickListener listener) {
		rightButton.setOnClickListener(listener);
		return this;

	}

	public NoDiamondDialog setMessage(String msg) {
		((TextView) findViewById(R.id.l_alert_dialog_msg)).setText(Html.fromHtml(msg));
		return this;
	}


	public String getHtmlFile() {
		// Falls back to buyDiamond.html whenever StringUtils.isEmpty judges htmlFile empty.
		if (StringUtils.isEmpty(htmlFile)) {
			return "buyDiamond.html";
		} else {
			return htmlFile;
		}
	}


	public NoDiamondDialog setLeftClickListener(View.OnClickListener listener) {
		leftButton.setOnClickListener(listener);
		return this;

	}

}
