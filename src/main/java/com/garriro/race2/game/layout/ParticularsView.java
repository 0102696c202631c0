/*
 * Builds the particulars panel. The Context constructor inflates tab_task, keeps the buttons,
 * images and explanation text in public fields, then positions each one from its ResIds rectangle.
 * The no-argument constructor passes a null context up and builds no views, leaving every view
 * field null.
 */
package com.garriro.race2.game.layout;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garriro.race2.Widgets.BlinkAnimation;
import com.garriro.race2.config.ResIds;
import com.xdsw.threeDs7sc.R;

public class ParticularsView extends ScalableLayout {
    private Context context;

    public BlinkAnimation startBlink;
    public ImageView bgParticulars;
    public ImageView particularsBtn;// particulars
    public ImageView tvParticulars;// particulars
    public TextView simpleExplain;

    public ImageView startBtn;
    public ImageView rankListBtn;
    public ImageView moreActivityBtn;

    /**
     * -1 stands for no selection; nothing in this class assigns it.
     */
    public int selectedIndex = -1;

    public ParticularsView() {
        super(null);
    }

    /**
     * initViews has to run first, since applyLayout positions the views it looks up.
     */
    public ParticularsView(Context context) {
        super(context);
        this.context = context;
        initViews();
        applyLayout();
    }

    @Override
    public void initViews() {
        setBackgroundResource(R.drawable.img_game_particulars_baground);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.tab_task, null);

        bgParticulars = (ImageView) contentView.findViewById(R.id.bg_particulars);
        particularsBtn = (ImageView) contentView.findViewById(R.id.particulars_btn);
        tvParticulars = (ImageView) contentView.findViewById(R.id.tv_particulars);
        startBtn = (ImageView) contentView.findViewById(R.id.start_btn);
        rankListBtn = (ImageView) contentView.findViewById(R.id.rank_list_btn);
        moreActivityBtn = (ImageView) contentView.findViewById(R.id.more_activity_btn);
        simpleExplain = (TextView) contentView.findViewById(R.id.simple_explain);
        // The size is in pixels, hence COMPLEX_UNIT_PX. The scrolling movement method lets text
        // longer than its bounds scroll instead of being cut off.
        this.simpleExplain.setTextSize(TypedValue.COMPLEX_UNIT_PX , ScreenUtil.scaleTextSize(16,true));
        this.simpleExplain.setMovementMethod(ScrollingMovementMethod.getInstance());

        addView(contentView);
    }

    @Override
    public void applyLayout() {
        ScreenUtil.layoutView(bgParticulars, ResIds.particularsBgBounds);
        ScreenUtil.layoutView(rankListBtn, ResIds.rankListBtnBounds);
        ScreenUtil.layoutView(moreActivityBtn, ResIds.moreActivityBtnBounds);
        ScreenUtil.layoutView(startBtn, ResIds.startBtnBounds);
        ScreenUtil.layoutView(particularsBtn, ResIds.particularsBtnBounds);
        ScreenUtil.layoutView(tvParticulars, ResIds.particularsTitleBounds);
        ScreenUtil.layoutView(simpleExplain,ResIds.simpleExplainBounds);

    }
}
