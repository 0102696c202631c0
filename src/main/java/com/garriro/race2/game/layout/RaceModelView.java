/*
 * Builds the race mode picker: a shine backdrop beneath an inflated layout that holds a horizontal
 * scroll view and three mode images. The constructor keeps the mode listener and game callback,
 * then init runs initViews and applyLayout in that order.
 */
package com.garriro.race2.game.layout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garriro.race2.game.GameCallback;
import com.garriro.race2.util.ResultListener;
import com.xdsw.threeDs7sc.R;

public class RaceModelView extends ScalableLayout {

    private Context context;
    private ResultListener modeListener;
    private GameCallback callback;

    public ShineLightView backdrop;
    private AbsoluteLayout modelLayout;
    private HorizontalScrollView modelScroll;

    public ImageView model1Icon, model2Icon, model3Icon;

    /**
     * backdrop must exist before init, because initViews adds it first, under the content.
     */
    public RaceModelView(Context context, ResultListener modeListener, GameCallback callback) {
        super(context);
        this.context = context;
        this.modeListener = modeListener;
        this.callback = callback;
        backdrop = new ShineLightView(context);
        init();
    }

    private void init() {
        initViews();
        applyLayout();
    }

    @Override
    public void initViews() {
        setBackgroundResource(R.drawable.img_check_car_background);
        addView(backdrop);
        View contentView = LayoutInflater.from(getContext()).inflate(
                R.layout.lay_race_model, null);
        modelLayout = (AbsoluteLayout) contentView.findViewById(R.id.absLayModel);
        modelScroll = (HorizontalScrollView) contentView.findViewById(R.id.horScroll);
        model1Icon = (ImageView) contentView.findViewById(R.id.imgModel1);
        model2Icon = (ImageView) contentView.findViewById(R.id.imgModel2);
        model3Icon = (ImageView) contentView.findViewById(R.id.imgModel3);
        addView(contentView);
    }

    @Override
    public void applyLayout() {
        // Both rectangles share their first two values, 800 and 312, but the card layout sits at
        // 70 and 100 in the last two instead of 0 and 0.
        ScreenUtil.layoutView(modelLayout, RaceModelBounds.modelCardBounds);
        ScreenUtil.layoutView(modelScroll, RaceModelBounds.modelOriginBounds);

        // All three images share one LayoutParams: 200 by 312 design units with 10 units on each
        // side, so each takes 220 of width and the three together take 660.
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ScreenUtil.scaleWidth(200), ScreenUtil.scaleHeight(312));
        param.setMargins(ScreenUtil.scaleWidth(10), 0, ScreenUtil.scaleWidth(10), 0);
        model1Icon.setLayoutParams(param);
        model2Icon.setLayoutParams(param);
        model3Icon.setLayoutParams(param);
    }
}
