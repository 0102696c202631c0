/*
 * Builds the car selection screen on a ScalableLayout. The constructor creates the shine backdrop,
 * then init runs initViews, applyLayout and setupProgressBars in that order. initViews inflates
 * the layout, stores every widget in a public field, adds a translucent GL surface for the car
 * renderer and styles the four stat bars. applyLayout scales each widget from CarSelectBounds, and
 * setupProgressBars wires a CarDotAdapter into the car list. Callers fill in per-car data through
 * the public fields, and refreshCarItems rebinds the list rows already on screen.
 */
package com.garriro.race2.game.layout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garriro.race2.RhombusProgressBar;
import com.garriro.race2.Widgets.HorizontalListView;
import com.garriro.race2.data.GameState;
import com.garriro.race2.game.select.CarDotAdapter;
import com.garriro.race2.game.select.CarDotHolder;
import com.garriro.race2.game.select.CarRenderer;
import com.garriro.race2.ui.GlView;
import com.xdsw.threeDs7sc.R;

public class CarSelectView extends ScalableLayout {
    private Context context;

    public RelativeLayout selectCarLayout;
    public ImageView rightArrow;
    public ImageView leftArrow;
    public HorizontalListView carList;
    public CarDotAdapter carAdapter;
    /**
     * Passed by value to the CarDotAdapter constructor when setupProgressBars runs, so changing it
     * afterwards does not reach the adapter.
     */
    public int selectedCarIndex = 0;

    public float savedAcceleration;
    public float savedHandling;
    public float savedMaxSpeed;
    public float savedWear;
    public int visibleCount = 4;

    public ImageView carLevelBadge;
    public ImageView attrBackground;
    public ImageView attrTitle;
    public ImageView haveGotIcon;
    public ImageView carNameIcon;
    public ImageView carLevelIcon;
    public ImageView carDriverIcon;
    public ImageView carDriverBadge;
    public ImageView carDriverBadgeIcon;
    public ImageView repairIcon;
    public ImageView repairBadge;
    public ImageView discountIcon;
    public ImageView coinIcon;

    public ImageView star1, star2, star3, star4, star5;

    public TextView priceText;
    public TextView discountText;
    public TextView addSpeedText;
    public TextView manipulatText;
    public TextView maxSpeedText;
    public TextView degreeWearText;

    public LinearLayout levelStarLayout;
    public AbsoluteLayout carInfoLayout;

    public ImageView actionButton;
    public RhombusProgressBar addSpeedBar;
    public RhombusProgressBar maxSpeedBar;
    public RhombusProgressBar degreeWearBar;
    public RhombusProgressBar manipulatBar;
    public ShineLightView shineLightView;
    public GlView glView;
    public CarRenderer glRenderer;

    /**
     * shineLightView has to exist before init, because initViews adds it as the first child so it
     * draws under the inflated content.
     */
    public CarSelectView(Context context) {
        super(context);
        this.context = context;
        shineLightView = new ShineLightView(context);
        init();
    }

    /**
     * Runs last in init, once initViews has found carList and the bars; the max values repeat
     * those set in initViews. The adapter gets selectedCarIndex, while the list's selection comes
     * from GameState.getCarIndex(), and these are separate values.
     */
    private void setupProgressBars() {
        this.maxSpeedBar.setMax(500);
        this.addSpeedBar.setMax(100);
        this.degreeWearBar.setMax(500);
        this.manipulatBar.setMax(25);

        carAdapter = new CarDotAdapter(getContext(), this.selectedCarIndex);
        carList.setScroll(false);
        carList.setAdapter(carAdapter);
        carList.setSelection(GameState.getCarIndex());
    }

    /**
     * The order is required: applyLayout dereferences the fields initViews fills, and
     * setupProgressBars needs carList and the bars.
     */
    public void init() {
        initViews();
        applyLayout();
        setupProgressBars();
    }

    /**
     * Redraws only the rows currently attached as children, reusing each row. The CarDotHolder tag
     * stores the row's adapter position, and getView is given the existing view as convertView.
     * The returned view is discarded, so only changes made to the passed view show. A list whose
     * adapter isn't a CarDotAdapter is skipped, as are null children and rows without a
     * CarDotHolder tag.
     */
    public void refreshCarItems(HorizontalListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter instanceof CarDotAdapter) {
            CarDotAdapter dotAdapter = (CarDotAdapter) adapter;
            for (int position = 0; position < listView.getChildCount(); position++) {
                View view = listView.getChildAt(position);
                if (view != null) {
                    Object tag = view.getTag();
                    if (tag instanceof CarDotHolder) {
                        dotAdapter.getView(((CarDotHolder) tag).position, view, listView);
                    }
                }
            }
        }
    }

    @Override
    public void initViews() {
        // The background belongs to this layout itself. The shine view is added before the
        // content, so it is drawn beneath it.
        setBackgroundResource(R.drawable.img_check_car_background);
        addView(shineLightView);
        // Inflated without a parent, so the root's XML layout params are not applied; addView
        // attaches it further down.
        View contentView = LayoutInflater.from(getContext()).inflate(
                R.layout.select_car_age_sales_view, null);

        selectCarLayout = (RelativeLayout) contentView
                .findViewById(R.id.selectCar);
        rightArrow = (ImageView) contentView.findViewById(R.id.selCarRight);
        leftArrow = (ImageView) contentView.findViewById(R.id.selCarLeft);
        carList = (HorizontalListView) contentView.findViewById(R.id.carsBarn);

        attrBackground = (ImageView) contentView
                .findViewById(R.id.imgCarAttrBg);
        attrTitle = (ImageView) contentView.findViewById(R.id.imgCarAttrTitle);
        haveGotIcon = (ImageView) contentView.findViewById(R.id.imgHaveGot);
        carNameIcon = (ImageView) contentView.findViewById(R.id.imgCarName);
        carLevelIcon = (ImageView) contentView.findViewById(R.id.imgCarLevel);
        carLevelBadge = (ImageView) contentView
                .findViewById(R.id.imgCarLevelWd);

        star1 = (ImageView) contentView.findViewById(R.id.imgStar1);
        star2 = (ImageView) contentView.findViewById(R.id.imgStar2);
        star3 = (ImageView) contentView.findViewById(R.id.imgStar3);
        star4 = (ImageView) contentView.findViewById(R.id.imgStar4);
        star5 = (ImageView) contentView.findViewById(R.id.imgStar5);

        levelStarLayout = (LinearLayout) contentView
                .findViewById(R.id.linLevelStar);

        addSpeedBar = (RhombusProgressBar) contentView.findViewById(R.id.pb_addSpeed);
        manipulatBar = (RhombusProgressBar) contentView.findViewById(R.id.pb_manipulat);
        maxSpeedBar = (RhombusProgressBar) contentView.findViewById(R.id.pb_maxSpeed);
        degreeWearBar = (RhombusProgressBar) contentView.findViewById(R.id.pb_degreeWear);

        carInfoLayout = (AbsoluteLayout) contentView
                .findViewById(R.id.carInfosLay);

        actionButton = (ImageView) contentView.findViewById(R.id.imgBtn);
        priceText = (TextView) contentView.findViewById(R.id.tvPrice);
        carDriverIcon = (ImageView) contentView.findViewById(R.id.imgCarDriver);
        carDriverBadgeIcon = (ImageView) contentView.findViewById(R.id.imgCarDriverBadge);
        carDriverBadge = (ImageView) contentView
                .findViewById(R.id.imgCarDriverWd);
        repairIcon = (ImageView) contentView.findViewById(R.id.imgCarRepair);
        repairBadge = (ImageView) contentView
                .findViewById(R.id.imgCarRepairWd);
        discountIcon = (ImageView) contentView.findViewById(R.id.imgDiscount);

        discountText = (TextView) contentView.findViewById(R.id.tvDiscount);
        addSpeedText = (TextView) contentView.findViewById(R.id.tvAddSpeed);
        manipulatText = (TextView) contentView.findViewById(R.id.tvManipulat);
        maxSpeedText = (TextView) contentView.findViewById(R.id.tvMaxSpeed);
        degreeWearText = (TextView) contentView.findViewById(R.id.tvDegreeWear);

        coinIcon = (ImageView) contentView.findViewById(R.id.imgCoin);

        // The GL view is set up fully before it joins selectCarLayout. It gets a translucent
        // surface, an 8-bit RGBA config with a 16-bit depth buffer and no stencil, and a
        // transparent background, so the car is drawn over the screen behind it. It starts GONE
        // and draws only when asked, so callers must show it and request renders.
        this.glView = new GlView(getContext());
        this.glView.setZOrderMediaOverlay(true);
        this.glView.getHolder().setFormat(PixelFormat.TRANSLUCENT);
        // GLSurfaceView requires the config chooser to be set before setRenderer.
        this.glView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        this.glRenderer = new CarRenderer(getContext());
        this.glView.setRenderer(this.glRenderer);
        // Must come after setRenderer, which starts the render thread this mode is passed to.
        this.glView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        this.glView.setBackgroundColor(Color.TRANSPARENT);
        this.glView.setVisibility(View.GONE);
        this.glView.setZOrderOnTop(true);
        this.selectCarLayout.addView(this.glView);

        addView(contentView);

        // The maxima match setupProgressBars: 500 for max speed, 100 for acceleration, 25 for
        // handling and 500 for wear. Each bar starts at 0 with the same gradient and background
        // colour. Only the first three bars also get the secondary colour and the third-progress
        // flag.
        this.maxSpeedBar.setMax(500);
        this.maxSpeedBar.setProgress(0);
        this.maxSpeedBar.setSupportgradient(true);
        this.maxSpeedBar.setRhombusBgColor(0xFF083B5A);
        this.maxSpeedBar.setRhombusSecProgressColor(0xFF12718C);

        this.maxSpeedBar.setShowThdProgerss(true);

        this.addSpeedBar.setMax(100);
        this.addSpeedBar.setProgress(0);
        this.addSpeedBar.setSupportgradient(true);
        this.addSpeedBar.setRhombusBgColor(0xFF083B5A);
        this.addSpeedBar.setRhombusSecProgressColor(0xFF12718C);
        this.addSpeedBar.setShowThdProgerss(true);

        this.manipulatBar.setMax(25);
        this.manipulatBar.setProgress(0);
        this.manipulatBar.setSupportgradient(true);
        this.manipulatBar.setRhombusBgColor(0xFF083B5A);
        this.manipulatBar.setRhombusSecProgressColor(0xFF12718C);
        this.manipulatBar.setShowThdProgerss(true);

        this.degreeWearBar.setMax(500);
        this.degreeWearBar.setProgress(0);
        this.degreeWearBar.setSupportgradient(true);
        this.degreeWearBar.setRhombusBgColor(0xFF083B5A);
    }

    @Override
    public void applyLayout() {
        super.applyLayout();
        ScreenUtil.layoutView(selectCarLayout, CarSelectBounds.carPanelBounds);
        ScreenUtil.layoutView(rightArrow, CarSelectBounds.rightArrowBounds);
        ScreenUtil.layoutView(leftArrow, CarSelectBounds.leftArrowBounds);
        ScreenUtil.layoutView(carList, CarSelectBounds.carListBounds);

        ScreenUtil.layoutView(attrBackground, CarSelectBounds.attrBackgroundBounds);
        ScreenUtil.layoutView(attrTitle, CarSelectBounds.attrTitleBounds);
        ScreenUtil.layoutView(haveGotIcon, CarSelectBounds.haveGotBounds);
        ScreenUtil.layoutView(carNameIcon, CarSelectBounds.carNameBounds);
        ScreenUtil.layoutView(carLevelIcon, CarSelectBounds.carLevelBounds);
        ScreenUtil.layoutView(carLevelBadge, CarSelectBounds.carLevelBadgeBounds);

        ScreenUtil.layoutView(levelStarLayout, CarSelectBounds.levelStarBounds);

        ScreenUtil.layoutView(addSpeedBar, CarSelectBounds.addSpeedBarBounds);
        ScreenUtil.layoutView(manipulatBar, CarSelectBounds.manipulatBarBounds);
        ScreenUtil.layoutView(maxSpeedBar, CarSelectBounds.maxSpeedBarBounds);
        ScreenUtil.layoutView(degreeWearBar, CarSelectBounds.degreeWearBarBounds);

        ScreenUtil.layoutView(carInfoLayout, CarSelectBounds.carInfoBounds);

        ScreenUtil.layoutView(actionButton, CarSelectBounds.actionButtonBounds);
        ScreenUtil.layoutView(priceText, CarSelectBounds.priceTextBounds);
        ScreenUtil.layoutView(coinIcon, CarSelectBounds.coinBounds);

        ScreenUtil.layoutView(carDriverBadgeIcon, CarSelectBounds.sideBounds);
        ScreenUtil.layoutView(carDriverIcon, CarSelectBounds.carDriverBounds);
        ScreenUtil.layoutView(carDriverBadge, CarSelectBounds.carDriverBadgeBounds);

        ScreenUtil.layoutView(repairIcon, CarSelectBounds.repairBounds);
        ScreenUtil.layoutView(repairBadge, CarSelectBounds.repairBadgeBounds);

        ScreenUtil.layoutView(discountIcon, CarSelectBounds.discountIconBounds);

        ScreenUtil.layoutView(discountText, CarSelectBounds.discountTextBounds);
        ScreenUtil.layoutView(addSpeedText, CarSelectBounds.addSpeedTextBounds);
        ScreenUtil.layoutView(manipulatText, CarSelectBounds.manipulatTextBounds);
        ScreenUtil.layoutView(maxSpeedText, CarSelectBounds.maxSpeedTextBounds);
        ScreenUtil.layoutView(degreeWearText, CarSelectBounds.degreeWearTextBounds);

        // One LayoutParams object is shared by all five stars: 22 by 22 design units with a 5-unit
        // left margin, with width and height each scaled separately.
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ScreenUtil.scaleWidth(22), ScreenUtil.scaleHeight(22));
        param.leftMargin = ScreenUtil.scaleWidth(5);
        star1.setLayoutParams(param);
        star2.setLayoutParams(param);
        star3.setLayoutParams(param);
        star4.setLayoutParams(param);
        star5.setLayoutParams(param);

        // scaleTextSize yields pixels, so the unit is COMPLEX_UNIT_PX, which keeps Android from
        // scaling the size again by screen density.
        priceText.setTextSize(TypedValue.COMPLEX_UNIT_PX , ScreenUtil.scaleTextSize(13,true));
        discountText.setTextSize(TypedValue.COMPLEX_UNIT_PX , ScreenUtil.scaleTextSize(8,true));

        addSpeedText.setTextSize(TypedValue.COMPLEX_UNIT_PX , ScreenUtil.scaleTextSize(8,true));
        manipulatText.setTextSize(TypedValue.COMPLEX_UNIT_PX , ScreenUtil.scaleTextSize(8,true));
        maxSpeedText.setTextSize(TypedValue.COMPLEX_UNIT_PX , ScreenUtil.scaleTextSize(8,true));
        degreeWearText.setTextSize(TypedValue.COMPLEX_UNIT_PX , ScreenUtil.scaleTextSize(8,true));
    }

    public GlView getGlView() {
        return glView;
    }

    /**
     * Replaces only the field; the GL view already added to selectCarLayout stays there and keeps
     * its renderer.
     */
    public void setGlView(GlView glView) {
        this.glView = glView;
    }
}
