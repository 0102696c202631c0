/*
 * Builds a four-tab screen of diamond, gold-coin, prop and chest offers, scaled to the screen by
 * the inherited scaler. The constructor runs a fixed sequence. initViews inflates
 * lay_stage_magic_new, stores every child view in a field, then creates the TabHost tabs and their
 * indicator images. applyLayout then sizes each stored view and its text. Last, a tab-change
 * listener is attached. The fields filled by initViews are shared state that applyLayout,
 * onChestTabSelected and outside callers rely on, so initViews must run before any of them.
 */
package com.garriro.race2.game.layout;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.xdsw.threeDs7sc.R;

/**
 * Both initViews and applyLayout override hooks of ScalableLayout and call the super version
 * first, so the parent's setup and the scaler are in place before this class uses them for sizing.
 */
public class ChestScreen extends ScalableLayout {

	/**
	 * Created in the constructor and added as the first child in initViews, so it sits beneath the
	 * inflated content in drawing order.
	 */
	public ShineLightView shineLight;
	
	/**
	 * Kept so buildTabs can create indicator ImageViews without going back to getContext().
	 */
	private Context context;
	/**
	 * Root of the inflated lay_stage_magic_new tree; every other view field below is looked up
	 * inside it.
	 */
	private View contentView;
	/**
	 * Package-private and assigned only in initViews; the null checks in setupTabListener,
	 * highlightCurrentTab and showReward guard calls made before it is set.
	 */
	TabHost tabHost;
	private AbsoluteLayout magicLayout, leftLayout,
			         chestLayout01, chestLayout02, chestLayout03, chestLayout04;
	/**
	 * Public so other code can reach the item containers; applyLayout gives all of them fixed
	 * LinearLayout sizes.
	 */
	public  AbsoluteLayout speedLayout, safeLayout, rocketLayout,
			         diaItemLayout01, diaItemLayout02, diaItemLayout03, diaItemLayout04, diaItemLayout05, diaItemLayout06,
			         goldItemLayout01, goldItemLayout02, goldItemLayout03, goldItemLayout04, goldItemLayout05, goldItemLayout06;
	private HorizontalScrollView diamondScroll, goldScroll, propsScroll, chestScroll;
	private ImageView diaTipImg, goldTipImg, propsTipImg, chestTipImg, numBgImg01,
	                  numBgImg02, numBgImg03;
	public  ImageView openImg, awardImg01, awardImg02, awardImg03, awardImg04,
	                  chestImg01, chestImg02, chestImg03, chestImg04,						              					
	                  buySpeedImg, buySafeImg, buyRocketImg,
	                  diaItemImg01, diaItemImg02, diaItemImg03, diaItemImg04, diaItemImg05, diaItemImg06, 
	                  goldItemImg01, goldItemImg02, goldItemImg03, goldItemImg04, goldItemImg05, goldItemImg06,
					  buyDiaImg01, buyDiaImg02, buyDiaImg03, buyDiaImg04, buyDiaImg05, buyDiaImg06, 
					  buyImg01, buyImg02, buyImg03, buyImg04, buyImg05, buyImg06,
					  rcommDiaImg01, rcommDiaImg02, rcommDiaImg03, rcommDiaImg04, rcommDiaImg05, rcommDiaImg06,
					  rcommImg01, rcommImg02, rcommImg03, rcommImg04, rcommImg05, rcommImg06,
					  discountImg01, discountImg02, discountImg03, discountImg04;
	/**
	 * Count and price labels left public for outside code to fill in; applyLayout sets each one's
	 * text size in raw pixels.
	 */
	public  TextView chestNumText, chestGoldNumText, safeNumText, rocketNumText, speedNumText,
	                 safeGoldNumText, rocketGoldNumText, speedGoldNumText,
	                 diaNumText01, diaNumText02, diaNumText03, diaNumText04, diaNumText05, diaNumText06,
	                 goldNumText01, goldNumText02, goldNumText03, goldNumText04, goldNumText05, goldNumText06,
	                 goldMoreNumText01, goldMoreNumText02, goldMoreNumText03, goldMoreNumText04, goldMoreNumText05,
	                 goldMoreNumText06, discountText01, discountText02, discountText03, discountText04;
    /**
     * One indicator view per tab, indexed in the order buildTabs adds the tabs: 0 diamond, 1
     * goldCoin, 2 props, 3 chest.
     */
    ImageView[] tabImages;
    /**
     * Drawables for the selected indicator, in the same index order as tabImages; the two arrays
     * must stay aligned and both hold four entries.
     */
    int[] tabBackgroundIds;
    /**
     * The order below matters: the fields must exist before initViews, views must be found before
     * applyLayout sizes them, and the TabHost must exist before the listener is set.
     */
    public ChestScreen(Context context) {
        super(context);

        this.context = context;
        // Must be created before initViews, which adds it to this layout; otherwise addView would
        // receive null.
        shineLight = new ShineLightView(context);
        // Must be filled before initViews, because initViews calls highlightCurrentTab, which
        // indexes this array.
        tabBackgroundIds = new int[] {
        		R.drawable.img_diamond_tab,
        		R.drawable.img_gold_tab,
        		R.drawable.img_prop_tab,
        		R.drawable.img_chest_tab
        };
        // Inflates and finds every view and builds the tabs; applyLayout below reads those fields
        // without null checks.
        initViews();
        applyLayout();

        // Runs last because tabHost is only assigned inside initViews.
        setupTabListener();

    }
    /**
     * Hands this screen to ChestTabChangeListener so the listener can act on it when the tab
     * changes.
     */
    private void setupTabListener() {
    	if (tabHost != null) {
    		tabHost.setOnTabChangedListener(new ChestTabChangeListener(this));
    	}
    }
    
    // Gives the selected tab's indicator its background image
    private void highlightCurrentTab() {
    	// getCurrentTab returns the tab's position in add order, which indexes both arrays. For
    	// example, the "props" tab is 2, so tabImages[2] gets img_prop_tab. Only the current tab's
    	// background is set here. Other indicators keep the empty background buildTabs gave them.
    	if (tabHost != null) {
    		tabImages[tabHost.getCurrentTab()]
    	        .setBackgroundResource(tabBackgroundIds[tabHost.getCurrentTab()]);
        }
    }
	
    /**
     * Needs tabHost already set up, because addTab relies on the TabWidget and tab content found
     * by TabHost.setup().
     */
    private void buildTabs() {
		// Tab initialization
    	tabImages = new ImageView[4];
		// The four widths are 174, 175, 175 and 174, which add up to 698 design units across the
		// tab strip. All four tabs are 48 units high, and the scaler converts both values to
		// pixels.
		RelativeLayout.LayoutParams tab1Params = new RelativeLayout.LayoutParams(
				scaler.scaleX(174), scaler.scaleY(48));
		RelativeLayout.LayoutParams tab2Params = new RelativeLayout.LayoutParams(
				scaler.scaleX(175), scaler.scaleY(48));
		RelativeLayout.LayoutParams tab3Params = new RelativeLayout.LayoutParams(
				scaler.scaleX(175), scaler.scaleY(48));
		RelativeLayout.LayoutParams tab4Params = new RelativeLayout.LayoutParams(
				scaler.scaleX(174), scaler.scaleY(48));
		for (int i = 0; i < tabImages.length; i++) {
			tabImages[i] = new ImageView(context);
			// Starts every indicator with no background, so an unselected tab shows nothing until
			// highlightCurrentTab assigns its image.
			tabImages[i].setBackgroundResource(0);
			// Maps index to width: the outer tabs (0 and 3) get the 174-wide params and the inner
			// two get 175.
			switch (i) {
			case 0:
				tabImages[i].setLayoutParams(tab1Params);
				break;
			case 1:
				tabImages[i].setLayoutParams(tab2Params);
				break;
			case 2:
				tabImages[i].setLayoutParams(tab3Params);
				break;
			case 3:
				tabImages[i].setLayoutParams(tab4Params);
				break;
			}
		}
		// These tags are the values showReward accepts. Renaming one here breaks every caller that
		// passes the old tag.
		tabHost.addTab(tabHost.newTabSpec("diamond")
				         .setIndicator(tabImages[0])
				         .setContent(R.id.absLayDiamond));
		tabHost.addTab(tabHost.newTabSpec("goldCoin")
				         .setIndicator(tabImages[1])
				         .setContent(R.id.absLayGold));
		tabHost.addTab(tabHost.newTabSpec("props")
				         .setIndicator(tabImages[2])
				         .setContent(R.id.absLayProps));
		tabHost.addTab(tabHost.newTabSpec("chest")
				         .setIndicator(tabImages[3])
				         .setContent(R.id.absLayChest));
    }

    /**
     * Puts the chest tab back to its starting look. It stops the four award animations, restores
     * the closed-chest and award images, and resets the chest images to their applyLayout size.
     * This uses the award and chest fields, so initViews must have run first.
     */
    public void onChestTabSelected() {
        // clearAnimation is called before the backgrounds are swapped, so a running animation does
        // not keep moving an image that is being reset.
        awardImg01.clearAnimation();
        awardImg02.clearAnimation();
        awardImg03.clearAnimation();
        awardImg04.clearAnimation();
        chestImg01.setBackgroundResource(R.drawable.img_award_chest);
        chestImg02.setBackgroundResource(R.drawable.img_award_chest);
        chestImg03.setBackgroundResource(R.drawable.img_award_chest);
        chestImg04.setBackgroundResource(R.drawable.img_award_chest);
        // Each slot gets a fixed prize image: two car awards, a gold award and a random award, for
        // slots 1 to 4 in that order.
        awardImg01.setBackgroundResource(R.drawable.img_award_car_1);
        awardImg02.setBackgroundResource(R.drawable.img_award_car_2);
        awardImg03.setBackgroundResource(R.drawable.img_award_gold);
        awardImg04.setBackgroundResource(R.drawable.img_award_random);
        // Applies LEFT_CARD again, the same rect applyLayout gave these chest images, replacing
        // any size or position set on them since.
        scaler.applyRect(chestImg01, LayoutRects.LEFT_CARD);
        scaler.applyRect(chestImg02, LayoutRects.LEFT_CARD);
        scaler.applyRect(chestImg03, LayoutRects.LEFT_CARD);
        scaler.applyRect(chestImg04, LayoutRects.LEFT_CARD);
    }    
    
    /**
     * Switches to the tab whose spec tag matches; valid tags are the four given in buildTabs.
     */
    public void showReward(String tag) {
    	if (tabHost != null) 
    		tabHost.setCurrentTabByTag(tag);
    }
    
    /**
     * Finds every child view of the inflated layout and builds the tabs. The fields set here are
     * used without null checks in applyLayout and onChestTabSelected, so each id must exist in
     * lay_stage_magic_new.
     */
    @Override
    public void initViews() {
        // Runs before the inflation below, so anything the parent sets up is ready before this
        // layout adds its own children.
        super.initViews();
        // The background is set on this layout itself, so it shows behind both the shine view and
        // the inflated content.
        this.setBackgroundResource(R.drawable.img_check_car_background);
        
        this.addView(shineLight);
        // Inflated with a null root, so the XML root's own layout_ attributes are not applied; the
        // view is attached later by addView without explicit params.
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.lay_stage_magic_new, null);      
        magicLayout = (AbsoluteLayout) contentView.findViewById(R.id.absLayMagic); 
        diaTipImg = (ImageView) contentView.findViewById(R.id.imgDiaTip);
        diamondScroll = (HorizontalScrollView) contentView.findViewById(R.id.scrollDiamond);
        buyDiaImg01 = (ImageView) contentView.findViewById(R.id.imgBuyDia01);
        buyDiaImg02 = (ImageView) contentView.findViewById(R.id.imgBuyDia02);
        buyDiaImg03 = (ImageView) contentView.findViewById(R.id.imgBuyDia03);
        buyDiaImg04 = (ImageView) contentView.findViewById(R.id.imgBuyDia04);
        buyDiaImg05 = (ImageView) contentView.findViewById(R.id.imgBuyDia05);
        buyDiaImg06 = (ImageView) contentView.findViewById(R.id.imgBuyDia06);
        rcommDiaImg01 = (ImageView) contentView.findViewById(R.id.imgRcommDia01);
        rcommDiaImg02 = (ImageView) contentView.findViewById(R.id.imgRcommDia02);
        rcommDiaImg03 = (ImageView) contentView.findViewById(R.id.imgRcommDia03);
        rcommDiaImg04 = (ImageView) contentView.findViewById(R.id.imgRcommDia04);
        rcommDiaImg05 = (ImageView) contentView.findViewById(R.id.imgRcommDia05);
        rcommDiaImg06 = (ImageView) contentView.findViewById(R.id.imgRcommDia06);
        diaItemImg01 = (ImageView) contentView.findViewById(R.id.imgDiaItem01);
        diaItemImg02 = (ImageView) contentView.findViewById(R.id.imgDiaItem02);
        diaItemImg03 = (ImageView) contentView.findViewById(R.id.imgDiaItem03);
        diaItemImg04 = (ImageView) contentView.findViewById(R.id.imgDiaItem04);
        diaItemImg05 = (ImageView) contentView.findViewById(R.id.imgDiaItem05);
        diaItemImg06 = (ImageView) contentView.findViewById(R.id.imgDiaItem06);
        diaItemLayout01 = (AbsoluteLayout) contentView.findViewById(R.id.absLayitemDia01);
        diaItemLayout02 = (AbsoluteLayout) contentView.findViewById(R.id.absLayitemDia02);
        diaItemLayout03 = (AbsoluteLayout) contentView.findViewById(R.id.absLayitemDia03);
        diaItemLayout04 = (AbsoluteLayout) contentView.findViewById(R.id.absLayitemDia04);
        diaItemLayout05 = (AbsoluteLayout) contentView.findViewById(R.id.absLayitemDia05);
        diaItemLayout06 = (AbsoluteLayout) contentView.findViewById(R.id.absLayitemDia06);
        diaNumText01 = (TextView) contentView.findViewById(R.id.tvDiaNum01);
        diaNumText02 = (TextView) contentView.findViewById(R.id.tvDiaNum02);
        diaNumText03 = (TextView) contentView.findViewById(R.id.tvDiaNum03);
        diaNumText04 = (TextView) contentView.findViewById(R.id.tvDiaNum04);
        diaNumText05 = (TextView) contentView.findViewById(R.id.tvDiaNum05);
        diaNumText06 = (TextView) contentView.findViewById(R.id.tvDiaNum06);
        buyImg01 = (ImageView) contentView.findViewById(R.id.imgBuy01);
        buyImg02 = (ImageView) contentView.findViewById(R.id.imgBuy02);
        buyImg03 = (ImageView) contentView.findViewById(R.id.imgBuy03);
        buyImg04 = (ImageView) contentView.findViewById(R.id.imgBuy04);
        buyImg05 = (ImageView) contentView.findViewById(R.id.imgBuy05);
        buyImg06 = (ImageView) contentView.findViewById(R.id.imgBuy06);
        rcommImg01 = (ImageView) contentView.findViewById(R.id.imgRcomm01);
        rcommImg02 = (ImageView) contentView.findViewById(R.id.imgRcomm02);
        rcommImg03 = (ImageView) contentView.findViewById(R.id.imgRcomm03);
        rcommImg04 = (ImageView) contentView.findViewById(R.id.imgRcomm04);
        rcommImg05 = (ImageView) contentView.findViewById(R.id.imgRcomm05);
        rcommImg06 = (ImageView) contentView.findViewById(R.id.imgRcomm06);
        goldItemImg01 = (ImageView) contentView.findViewById(R.id.imgGoldItem01);
        goldItemImg02 = (ImageView) contentView.findViewById(R.id.imgGoldItem02);
        goldItemImg03 = (ImageView) contentView.findViewById(R.id.imgGoldItem03);
        goldItemImg04 = (ImageView) contentView.findViewById(R.id.imgGoldItem04);
        goldItemImg05 = (ImageView) contentView.findViewById(R.id.imgGoldItem05);
        goldItemImg06 = (ImageView) contentView.findViewById(R.id.imgGoldItem06);
        goldItemLayout01 = (AbsoluteLayout) contentView.findViewById(R.id.absLayitem01);
        goldItemLayout02 = (AbsoluteLayout) contentView.findViewById(R.id.absLayitem02);
        goldItemLayout03 = (AbsoluteLayout) contentView.findViewById(R.id.absLayitem03);
        goldItemLayout04 = (AbsoluteLayout) contentView.findViewById(R.id.absLayitem04);
        goldItemLayout05 = (AbsoluteLayout) contentView.findViewById(R.id.absLayitem05);
        goldItemLayout06 = (AbsoluteLayout) contentView.findViewById(R.id.absLayitem06);
        goldTipImg = (ImageView) contentView.findViewById(R.id.imgGoldTip);
        goldScroll = (HorizontalScrollView) contentView.findViewById(R.id.scrollGold);
        goldNumText01 = (TextView) contentView.findViewById(R.id.tvGoldNum01);
        goldNumText02 = (TextView) contentView.findViewById(R.id.tvGoldNum02);
        goldNumText03 = (TextView) contentView.findViewById(R.id.tvGoldNum03);
        goldNumText04 = (TextView) contentView.findViewById(R.id.tvGoldNum04);
        goldNumText05 = (TextView) contentView.findViewById(R.id.tvGoldNum05);
        goldNumText06 = (TextView) contentView.findViewById(R.id.tvGoldNum06);
        goldMoreNumText01 = (TextView) contentView.findViewById(R.id.tvGoldMoreNum01);
        goldMoreNumText02 = (TextView) contentView.findViewById(R.id.tvGoldMoreNum02);
        goldMoreNumText03 = (TextView) contentView.findViewById(R.id.tvGoldMoreNum03);
        goldMoreNumText04 = (TextView) contentView.findViewById(R.id.tvGoldMoreNum04);
        goldMoreNumText05 = (TextView) contentView.findViewById(R.id.tvGoldMoreNum05);
        goldMoreNumText06 = (TextView) contentView.findViewById(R.id.tvGoldMoreNum06);
        buySafeImg = (ImageView) contentView.findViewById(R.id.imgBuySafe);
        buySpeedImg = (ImageView) contentView.findViewById(R.id.imgBuySpeed);
        buyRocketImg = (ImageView) contentView.findViewById(R.id.imgBuyRocket);
        safeLayout = (AbsoluteLayout) contentView.findViewById(R.id.absLaySafe);
        speedLayout = (AbsoluteLayout) contentView.findViewById(R.id.absLaySpeed);
        rocketLayout = (AbsoluteLayout) contentView.findViewById(R.id.absLayRocekt);
        safeNumText = (TextView) contentView.findViewById(R.id.tvSafeNum);
        speedNumText = (TextView) contentView.findViewById(R.id.tvSpeedNum);
        rocketNumText = (TextView) contentView.findViewById(R.id.tvRocketNum);
        numBgImg01 = (ImageView) contentView.findViewById(R.id.imgNumBg01);
        numBgImg02 = (ImageView) contentView.findViewById(R.id.imgNumBg02);
        numBgImg03 = (ImageView) contentView.findViewById(R.id.imgNumBg03);
        safeGoldNumText = (TextView) contentView.findViewById(R.id.tvSafeGoldNum);
        speedGoldNumText = (TextView) contentView.findViewById(R.id.tvSpeedGoldNum);
        rocketGoldNumText = (TextView) contentView.findViewById(R.id.tvRocketGoldNum);
        discountImg01 = (ImageView) contentView.findViewById(R.id.imgDiscount01);
        discountImg02 = (ImageView) contentView.findViewById(R.id.imgDiscount02);
        discountImg03 = (ImageView) contentView.findViewById(R.id.imgDiscount03);
        discountImg04 = (ImageView) contentView.findViewById(R.id.imgDiscount04);
        discountText01 = (TextView) contentView.findViewById(R.id.tvDiscount01);
        discountText02 = (TextView) contentView.findViewById(R.id.tvDiscount02);
        discountText03 = (TextView) contentView.findViewById(R.id.tvDiscount03);
        discountText04 = (TextView) contentView.findViewById(R.id.tvDiscount04);
        propsTipImg = (ImageView) contentView.findViewById(R.id.imgPropsTip);
        propsScroll = (HorizontalScrollView) contentView.findViewById(R.id.scrollProps);
        leftLayout = (AbsoluteLayout) contentView.findViewById(R.id.absLayLeft);
        openImg = (ImageView) contentView.findViewById(R.id.imgOpen);
        chestNumText = (TextView) contentView.findViewById(R.id.tvChestNum);
        chestGoldNumText = (TextView) contentView.findViewById(R.id.tvChestGoldNum);
        chestLayout01 = (AbsoluteLayout) contentView.findViewById(R.id.absLayChest01);
        chestLayout02 = (AbsoluteLayout) contentView.findViewById(R.id.absLayChest02);
        chestLayout03 = (AbsoluteLayout) contentView.findViewById(R.id.absLayChest03);
        chestLayout04 = (AbsoluteLayout) contentView.findViewById(R.id.absLayChest04);
        awardImg01 = (ImageView) contentView.findViewById(R.id.imgAward01);
        awardImg02 = (ImageView) contentView.findViewById(R.id.imgAward02);
        awardImg03 = (ImageView) contentView.findViewById(R.id.imgAward03);
        awardImg04 = (ImageView) contentView.findViewById(R.id.imgAward04);
        chestImg01 = (ImageView) contentView.findViewById(R.id.imgChest01);
        chestImg02 = (ImageView) contentView.findViewById(R.id.imgChest02);
        chestImg03 = (ImageView) contentView.findViewById(R.id.imgChest03);
        chestImg04 = (ImageView) contentView.findViewById(R.id.imgChest04);
        chestTipImg = (ImageView) contentView.findViewById(R.id.imgChestTip);       
        chestScroll = (HorizontalScrollView) contentView.findViewById(R.id.scrollChest);
        // Every findViewById above depends on this inflation; this line is the TabHost that
        // buildTabs fills.
        tabHost = (TabHost) contentView.findViewById(R.id.tabHostShop);
        // TabHost.setup() must come before addTab, because it finds the TabWidget and tab content
        // that addTab relies on.
        tabHost.setup();
        buildTabs();
        // Needs tabBackgroundIds already filled by the constructor and tabImages filled by
        // buildTabs just above.
        highlightCurrentTab();      
        // The content is added after shineLight, so it is drawn on top of the shine view.
        this.addView(contentView);
    }

    /**
     * Sets sizes and positions in two ways. Most views get a named rect through scaler.applyRect.
     * Repeated item containers get shared LinearLayout.LayoutParams instead. Text sizes are
     * applied in pixels after scaling. Every field used here comes from initViews, and none is
     * null-checked.
     */
    @Override
    public void applyLayout() {
        super.applyLayout();
        // The outer panel and the TabHost are sized first, and the views inside each tab follow
        // tab by tab: diamond, gold, props, then chest.
        scaler.applyRect(magicLayout, LayoutRects.PANEL_MAIN);
        scaler.applyRect(tabHost, LayoutRects.PANEL_BG);
        
        scaler.applyRect(buyDiaImg01, LayoutRects.BTN_BLUE);
        scaler.applyRect(buyDiaImg02, LayoutRects.BTN_BLUE);
        scaler.applyRect(buyDiaImg03, LayoutRects.BTN_BLUE);
        scaler.applyRect(buyDiaImg04, LayoutRects.BTN_BLUE);
        scaler.applyRect(buyDiaImg05, LayoutRects.BTN_BLUE);
        scaler.applyRect(buyDiaImg06, LayoutRects.BTN_BLUE);
        // The recommendation badges on the diamond items use the same ICON_COIN rect as the gold
        // tab's badges below, so both tabs lay out their items the same way.
        scaler.applyRect(rcommDiaImg01, LayoutRects.ICON_COIN);
        scaler.applyRect(rcommDiaImg02, LayoutRects.ICON_COIN);
        scaler.applyRect(rcommDiaImg03, LayoutRects.ICON_COIN);
        scaler.applyRect(rcommDiaImg04, LayoutRects.ICON_COIN);
        scaler.applyRect(rcommDiaImg05, LayoutRects.ICON_COIN);
        scaler.applyRect(rcommDiaImg06, LayoutRects.ICON_COIN);
        scaler.applyRect(diaItemImg01, LayoutRects.TAB_LEFT);
        scaler.applyRect(diaItemImg02, LayoutRects.TAB_LEFT);
        scaler.applyRect(diaItemImg03, LayoutRects.TAB_LEFT);
        scaler.applyRect(diaItemImg04, LayoutRects.TAB_LEFT);
        scaler.applyRect(diaItemImg05, LayoutRects.TAB_LEFT);
        scaler.applyRect(diaItemImg06, LayoutRects.TAB_LEFT);
        scaler.applyRect(diaNumText01, LayoutRects.TAB_MID);
        scaler.applyRect(diaNumText02, LayoutRects.TAB_MID);
        scaler.applyRect(diaNumText03, LayoutRects.TAB_MID);
        scaler.applyRect(diaNumText04, LayoutRects.TAB_MID);
        scaler.applyRect(diaNumText05, LayoutRects.TAB_MID);
        scaler.applyRect(diaNumText06, LayoutRects.TAB_MID);
        // COMPLEX_UNIT_PX tells the TextView to use scaleTextSize's result as exact pixels, so the
        // size is not scaled a second time for screen density.
        diaNumText01.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleTextSize(14, true));
        diaNumText02.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleTextSize(14, true));
        diaNumText03.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleTextSize(14, true));
        diaNumText04.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleTextSize(14, true));
        diaNumText05.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleTextSize(14, true));
        diaNumText06.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleTextSize(14, true));
        // The diamond scroll strip gets TOP_BAR and its tip image PROGRESS_BG. The tip is sized
        // even though it is hidden just after.
        scaler.applyRect(diamondScroll, LayoutRects.TOP_BAR);
        scaler.applyRect(diaTipImg, LayoutRects.PROGRESS_BG);
        // GONE also removes the diamond tip from layout. The gold tab's tip image below is sized
        // the same way but stays visible.
        diaTipImg.setVisibility(View.GONE);
        
        // The gold tab copies the diamond tab's rects for buy buttons, badges, icons and counts.
        // It also has a second, smaller label per item that uses TAB_RIGHT.
        scaler.applyRect(buyImg01, LayoutRects.BTN_BLUE);
        scaler.applyRect(buyImg02, LayoutRects.BTN_BLUE);
        scaler.applyRect(buyImg03, LayoutRects.BTN_BLUE);
        scaler.applyRect(buyImg04, LayoutRects.BTN_BLUE);
        scaler.applyRect(buyImg05, LayoutRects.BTN_BLUE);
        scaler.applyRect(buyImg06, LayoutRects.BTN_BLUE);
        scaler.applyRect(rcommImg01, LayoutRects.ICON_COIN);
        scaler.applyRect(rcommImg02, LayoutRects.ICON_COIN);
        scaler.applyRect(rcommImg03, LayoutRects.ICON_COIN);
        scaler.applyRect(rcommImg04, LayoutRects.ICON_COIN);
        scaler.applyRect(rcommImg05, LayoutRects.ICON_COIN);
        scaler.applyRect(rcommImg06, LayoutRects.ICON_COIN);
        scaler.applyRect(goldItemImg01, LayoutRects.TAB_LEFT);
        scaler.applyRect(goldItemImg02, LayoutRects.TAB_LEFT);
        scaler.applyRect(goldItemImg03, LayoutRects.TAB_LEFT);
        scaler.applyRect(goldItemImg04, LayoutRects.TAB_LEFT);
        scaler.applyRect(goldItemImg05, LayoutRects.TAB_LEFT);
        scaler.applyRect(goldItemImg06, LayoutRects.TAB_LEFT);
        scaler.applyRect(goldNumText01, LayoutRects.TAB_MID);
        scaler.applyRect(goldNumText02, LayoutRects.TAB_MID);
        scaler.applyRect(goldNumText03, LayoutRects.TAB_MID);
        scaler.applyRect(goldNumText04, LayoutRects.TAB_MID);
        scaler.applyRect(goldNumText05, LayoutRects.TAB_MID);
        scaler.applyRect(goldNumText06, LayoutRects.TAB_MID); 
        scaler.applyRect(goldMoreNumText01, LayoutRects.TAB_RIGHT);
        scaler.applyRect(goldMoreNumText02, LayoutRects.TAB_RIGHT);
        scaler.applyRect(goldMoreNumText03, LayoutRects.TAB_RIGHT);
        scaler.applyRect(goldMoreNumText04, LayoutRects.TAB_RIGHT);
        scaler.applyRect(goldMoreNumText05, LayoutRects.TAB_RIGHT);
        scaler.applyRect(goldMoreNumText06, LayoutRects.TAB_RIGHT);     
        goldNumText01.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleTextSize(14, true));
        goldNumText02.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleTextSize(14, true));
        goldNumText03.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleTextSize(14, true));
        goldNumText04.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleTextSize(14, true));
        goldNumText05.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleTextSize(14, true));
        goldNumText06.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleTextSize(14, true));  
        // The extra gold labels use size 10 against 14 for the main counts, so they read as
        // secondary text.
        goldMoreNumText01.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleTextSize(10, true));
        goldMoreNumText02.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleTextSize(10, true));
        goldMoreNumText03.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleTextSize(10, true));
        goldMoreNumText04.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleTextSize(10, true));
        goldMoreNumText05.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleTextSize(10, true));
        goldMoreNumText06.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleTextSize(10, true));  
        scaler.applyRect(goldScroll, LayoutRects.TOP_BAR);
        scaler.applyRect(goldTipImg, LayoutRects.PROGRESS_BG);

        // One params object is shared by all twelve diamond and gold containers. Changing its
        // fields later would resize all of them together. Each item is 158 units wide with 10
        // units on each side, or 178 units per slot; six slots fill 1068 units before scaling.
        LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(
				scaler.scaleX(158), scaler.scaleY(307));
		// Only left and right margins are set, so the items are spaced apart horizontally with no
		// vertical gap.
		itemParams.setMargins(scaler.scaleX(10), 0, scaler.scaleX(10), 0);
		goldItemLayout01.setLayoutParams(itemParams);
		goldItemLayout02.setLayoutParams(itemParams);
		goldItemLayout03.setLayoutParams(itemParams);
		goldItemLayout04.setLayoutParams(itemParams);
		goldItemLayout05.setLayoutParams(itemParams);
		goldItemLayout06.setLayoutParams(itemParams);
		diaItemLayout01.setLayoutParams(itemParams);
		diaItemLayout02.setLayoutParams(itemParams);
		diaItemLayout03.setLayoutParams(itemParams);
		diaItemLayout04.setLayoutParams(itemParams);
		diaItemLayout05.setLayoutParams(itemParams);
		diaItemLayout06.setLayoutParams(itemParams);
        // The three prop rows share one set of rects: red buy button, LOCK_ICON count, RANK_BG
        // count background and STAR_FRAME_ALT price label.
        scaler.applyRect(buySafeImg, LayoutRects.BTN_RED);
        scaler.applyRect(buySpeedImg, LayoutRects.BTN_RED);
        scaler.applyRect(buyRocketImg, LayoutRects.BTN_RED);
        scaler.applyRect(safeNumText, LayoutRects.LOCK_ICON);
        scaler.applyRect(speedNumText, LayoutRects.LOCK_ICON);
        scaler.applyRect(rocketNumText, LayoutRects.LOCK_ICON);
        scaler.applyRect(numBgImg01, LayoutRects.RANK_BG);
        scaler.applyRect(numBgImg02, LayoutRects.RANK_BG);
        scaler.applyRect(numBgImg03, LayoutRects.RANK_BG);
        scaler.applyRect(safeGoldNumText, LayoutRects.STAR_FRAME_ALT);
        scaler.applyRect(speedGoldNumText, LayoutRects.STAR_FRAME_ALT);
        scaler.applyRect(rocketGoldNumText, LayoutRects.STAR_FRAME_ALT);
        // The first three discount badges use START_BTN_UP rects. The fourth uses the PRESSED
        // rect, and its label below uses the SMALL_PRESSED variant.
        scaler.applyRect(discountImg01, LayoutRects.START_BTN_UP);
        scaler.applyRect(discountImg02, LayoutRects.START_BTN_UP);
        scaler.applyRect(discountImg03, LayoutRects.START_BTN_UP);
        scaler.applyRect(discountImg04, LayoutRects.START_BTN_PRESSED);
        scaler.applyRect(discountText01, LayoutRects.START_BTN_SMALL);
        scaler.applyRect(discountText02, LayoutRects.START_BTN_SMALL);
        scaler.applyRect(discountText03, LayoutRects.START_BTN_SMALL);
        scaler.applyRect(discountText04, LayoutRects.START_BTN_SMALL_PRESSED);
        // Prop counts use 14 and prop prices 11, matching the count size on the diamond and gold
        // tabs.
        safeNumText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleTextSize(14, true));
        speedNumText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleTextSize(14, true));
        rocketNumText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleTextSize(14, true));
        safeGoldNumText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleTextSize(11, true));
        speedGoldNumText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleTextSize(11, true));
        rocketGoldNumText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleTextSize(11, true));
        // Discount labels get the smallest text on the screen, size 8, to fit inside the discount
        // badge rects.
        discountText01.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleTextSize(8, true));
        discountText02.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleTextSize(8, true));
        discountText03.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleTextSize(8, true));
        discountText04.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleTextSize(8, true));
        // The props tab uses TITLE_BAR and PROGRESS_FG where the diamond and gold tabs use TOP_BAR
        // and PROGRESS_BG.
        scaler.applyRect(propsScroll, LayoutRects.TITLE_BAR);
        scaler.applyRect(propsTipImg, LayoutRects.PROGRESS_FG);
        
        // A separate shared params object for the three prop containers, so they can be resized
        // without touching the diamond and gold items.
        LinearLayout.LayoutParams propParams = new LinearLayout.LayoutParams(
				scaler.scaleX(153), scaler.scaleY(281));
        // Each prop slot takes 153 units plus 30 on each side, 213 in total; three slots span 639
        // units before scaling.
        propParams.setMargins(scaler.scaleX(30), 0, scaler.scaleX(30), 0);        
        safeLayout.setLayoutParams(propParams);
        speedLayout.setLayoutParams(propParams);
        rocketLayout.setLayoutParams(propParams);
        
        // These chest-tab sizes match the ones onChestTabSelected reapplies to chestImg01 to
        // chestImg04. Changing LEFT_CARD here without changing it there would make the chests
        // change size when the tab is reselected.
        scaler.applyRect(leftLayout, LayoutRects.MAP_LEFT_BTN);
        scaler.applyRect(openImg, LayoutRects.MAP_PREVIEW);
        scaler.applyRect(chestNumText, LayoutRects.BEST_RECORD);
        scaler.applyRect(chestGoldNumText, LayoutRects.STAR_FRAME);
        // The chest count gets size 17, the largest text here, and its price label gets 11 like
        // the prop prices.
        chestNumText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleTextSize(17, true));
        chestGoldNumText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleTextSize(11, true));
        // The chest scroll strip gets DIFFICULTY_BAR. The four award images share CAR_SLOT so
        // every prize appears at the same size in its card.
        scaler.applyRect(chestScroll, LayoutRects.DIFFICULTY_BAR);
        scaler.applyRect(awardImg01, LayoutRects.CAR_SLOT);
        scaler.applyRect(awardImg02, LayoutRects.CAR_SLOT);
        scaler.applyRect(awardImg03, LayoutRects.CAR_SLOT);
        scaler.applyRect(awardImg04, LayoutRects.CAR_SLOT);
        scaler.applyRect(chestImg01, LayoutRects.LEFT_CARD);
        scaler.applyRect(chestImg02, LayoutRects.LEFT_CARD);
        scaler.applyRect(chestImg03, LayoutRects.LEFT_CARD);
        scaler.applyRect(chestImg04, LayoutRects.LEFT_CARD);
        scaler.applyRect(chestTipImg, LayoutRects.LIST_PANEL);
        
        // The four chest containers share one params object without margins. At 134 units each
        // they span 536 units before scaling, narrower than the other tabs' rows.
        LinearLayout.LayoutParams chestParams = new LinearLayout.LayoutParams(
				scaler.scaleX(134), scaler.scaleY(281));   
        // Set last, after the children inside each chest container have been sized.
        chestLayout01.setLayoutParams(chestParams);
        chestLayout02.setLayoutParams(chestParams);
        chestLayout03.setLayoutParams(chestParams);
        chestLayout04.setLayoutParams(chestParams);
    }

}
