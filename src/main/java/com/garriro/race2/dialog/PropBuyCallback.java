/*
 * Adapts a purchase result for a car product. Result 2 hands the product to parent.buyWithGold and
 * stops there. Any other result is passed on to the parent's resultListener when one is set.
 */
package com.garriro.race2.dialog;

import com.garriro.race2.model.CarInfo;
import com.garriro.race2.util.ResultListener;

class PropBuyCallback implements ResultListener
{
	final PropBuyHelper parent;
	private final CarInfo product;
	private final FeeAlertDialog dialog;

	PropBuyCallback(PropBuyHelper parent, CarInfo product, FeeAlertDialog dialog)
	{
		this.parent = parent;
		this.product = product;
		this.dialog = dialog;
	}

	public void onResult(int result)
	{
		if (result == 2)
		{
			this.parent.buyWithGold(this.product);
			return;
		}
		if (this.parent.resultListener != null)
			this.parent.resultListener.onResult(result);
	}
}
