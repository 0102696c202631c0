/*
 * Runs the game's hub screen: a TabHost with one tab per EventType, whose content area holds a
 * fragment chosen in switchToTab, plus a top panel of currency and VIP controls and a bottom panel
 * that updateBottomForTab makes visible only on the car selection tab. onCreate builds the
 * dialogs, screen callbacks and car dealer before setupLayout, which sets the layout, builds both
 * panels and the tabs, binds click listeners and opens car selection; it then offers the starter,
 * notice and daily-reward dialogs. setCurrentTab only changes the tab host's current tab, while
 * switchToTab replaces the fragment, creating it on first use and injecting the shared callbacks,
 * dealer and tracker. Tab switching, panel animations and refreshes share currentFragment,
 * currentTabIndex and hidingBottom, and refreshCurrentTab redraws the panels from GameState before
 * it updates the visible fragment. The static run* methods let other classes in the package reach
 * private actions.
 */
package com.garriro.race2.game;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsoluteLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.Toast;

import com.garriro.race2.GameApplication;
import com.garriro.race2.Widgets.Droidflakes.FlakeEffect;
import com.garriro.race2.activity.WebActivity;
import com.garriro.race2.config.AppConfig;
import com.garriro.race2.config.Car;
import com.garriro.race2.config.EventType;
import com.garriro.race2.config.FeatureToggle;
import com.garriro.race2.data.MonthCardType;
import com.garriro.race2.data.GameState;
import com.garriro.race2.data.MissionManager;
import com.garriro.race2.dialog.AwardDialog;
import com.garriro.race2.dialog.ConfirmDialog;
import com.garriro.race2.dialog.GiftDialog;
import com.garriro.race2.dialog.MonthCardDialog;
import com.garriro.race2.dialog.ShopPurchaseDialogs;
import com.garriro.race2.dialog.VipTreatmentDialog;
import com.garriro.race2.game.garage.BaseFragment;
import com.garriro.race2.game.garage.CarDealer;
import com.garriro.race2.game.garage.CarSelectFragment;
import com.garriro.race2.game.garage.ChampionshipFragment;
import com.garriro.race2.game.garage.ChestFragment;
import com.garriro.race2.game.garage.DummyTabFactory;
import com.garriro.race2.game.garage.GarageFragment;
import com.garriro.race2.game.garage.TaskFragment;
import com.garriro.race2.game.garage.RaceFragment;
import com.garriro.race2.game.garage.RaceScreen;
import com.garriro.race2.game.garage.callbacks.ScreenCallbacks;
import com.garriro.race2.game.layout.BottomView;
import com.garriro.race2.game.layout.TopView;
import com.garriro.race2.model.PlayerRecord;
import com.garriro.race2.model.StatsManager;
import com.garriro.race2.model.TextBuilder;
import com.garriro.race2.user.DateUtil;
import com.garriro.race2.util.ActivityInit;
import com.garriro.race2.util.ActivityLauncher;
import com.garriro.race2.util.AnimatedProgressTask;
import com.garriro.race2.util.BaseActivity;
import com.garriro.race2.util.ClickGuard;
import com.garriro.race2.util.ItemSelectListener;
import com.garriro.race2.util.GameLogger;
import com.garriro.race2.util.ToastUtil;
import com.threed.jpct.World;
import com.xdsw.threeDs7sc.R;

public class GuideActivity extends BaseActivity {
   /**
    * A single logger shared by every instance of the activity.
    */
   private static GameLogger log = GameLogger.getLogger(GuideActivity.class);

   private FlakeEffect flakeEffect;
   /**
    * showBottomPanel posts this after 250 ms when the bottom panel is not visible, in place of the
    * slide-in animation.
    */
   Runnable showBottomRunnable = new EndBottomAnimationTask(this);
   /**
    * hideBottomPanel posts this after 250 ms when the bottom panel is not visible, in place of the
    * slide-out animation.
    */
   Runnable hideBottomRunnable = new ShowBottomPanelTask(this);
   /**
    * checkDailyReward posts this after 100 ms when today's award is already recorded or no day
    * award exists, and the config asks for the guide.
    */
   Runnable monthCardCheckRunnable = new MonthCardCheckTask(this);
   /**
    * The fragment that switchToTab last placed in the tab content. It is null until the first
    * switch, and while it is null most open* methods and showLastLockedCar do nothing.
    */
   public Fragment currentFragment;
   /**
    * Built while the activity is constructed, so it is bound to the main thread, and every posted
    * or delayed task runs there.
    */
   private Handler handler = new Handler();
   protected TabHost tabHost;
   FragmentManager fragmentManager;
   AwardDialog welcomeDialog;
   TopView topPanel;
   protected BottomView bottomPanel;
   protected AbsoluteLayout topContainer;
   protected AbsoluteLayout bottomContainer;
   protected ScreenCallbacks screenCallbacks;
   protected CarDealer carDealer;
   protected Animation shineAnim1;
   protected Animation shineAnim2;
   GiftDialog giftDialog;
   MonthCardDialog monthCardDialog;
   private ConfirmDialog chestDialog;
   /**
    * Set to true only when checkDailyReward shows the welcome dialog.
    */
   public boolean guideShown;
   private ItemSelectListener vipTreatmentItemListener = new VipTreatmentItemListener(this);
   /**
    * Holds the highest index of a locked car, as found by showLastLockedCar, or -1 when every car
    * is unlocked. It is set before SelectLockedCarTask is posted.
    */
   int lockedCarIndex = -1;

   /**
    * The gift button's background drawable, cached on the first startGiftAnimation call and
    * stopped in onStop.
    */
   private AnimationDrawable giftAnimation;
   /**
    * Holds the id of the tab last passed to switchToTab, or -1 before any switch. Its only use is
    * to choose the slide direction of the next switch.
    */
   private int currentTabIndex = -1;
   /**
    * True from hideBottomPanel until endBottomAnimation. While it is true, refreshCurrentTab
    * leaves the panels alone and refreshes only achievements and the fragment.
    */
   private boolean hidingBottom = false;
   /**
    * Created on first use in showVipTreatmentDialog.
    */
   private VipTreatmentDialog vipTreatmentDialog;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

      // Components are created before the layout because switchToTab, run from setupLayout,
      // injects screenCallbacks and carDealer into the first fragment.
      initComponents();

      // Runs once the callbacks, dealer and dialogs exist, but before any view is set.
      ActivityInit.init(this);

      setupLayout();

      // Shows a dialog only when GameState.vipEnabled is true.
      showStarterPackTip();

      carDealer.offerGiftCar();

      // Passing vipEnabled means the charge offer appears only for non-VIP players, and its source
      // code is "1" unless the offer's own type is "3".
      showNoticeDialog(GameState.vipEnabled, "1");

      // Runs after the car dealer's gift offer, so any welcome dialog or month-card check starts
      // after that.
      checkDailyReward();
   }

   @Override
   protected void onFragmentsResumed() {
      // Exceptions are printed and swallowed, so a layout or refresh failure does not break the
      // resume path.
      try {
         relayoutPanels();
         refreshAllFragments();

      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   private void initComponents() {
      this.screenCallbacks = new GuideCallbacks(this);
      // The tracker comes from BaseActivity, and the same dealer instance is later handed to every
      // fragment that switchToTab creates.
      this.carDealer = new CarDealer(this, this.tracker);

      this.fragmentManager = getSupportFragmentManager();

      // Order matters: initMonthCardDialog hands giftDialog to MonthCardDialog, so the gift dialog
      // must exist first.
      initGiftDialog();
      initMonthCardDialog();
   }

   private void setupLayout() {
      // Must come first, since every find by view id in the panel and tab setup below reads from
      // this layout.
      setContentView(R.layout.guide_activity_tab);

      // The top panel has to exist before bindButtonListeners, which dereferences its controls.
      setupTopPanel();
      setupShineAnimations();
      bindButtonListeners();
      // initViews creates bottomPanel and tabHost, so it has to run before bindBottomListeners,
      // which uses both.
      initViews();
      bindBottomListeners();

      // currentTabIndex is still -1 here, so the first switch always uses the slide-in-from-right
      // animations.
      switchToTab(EventType.SELECT_CAR);
      refreshCurrentTab(1);
   }

   private void setupShineAnimations() {
      // topPanel stays null when the layout has no lay_top container. In that case no shine
      // animation is loaded, and start and stop skip it.
      if (topPanel != null) {
         this.shineAnim1 = AnimationUtils.loadAnimation(this, R.anim.animation_shine_star_01);
         this.topPanel.shineStar1.setAnimation(this.shineAnim1);

         this.shineAnim2 = AnimationUtils.loadAnimation(this, R.anim.animation_shine_star_02);
         this.topPanel.shineStar2.setAnimation(this.shineAnim2);
      }
   }

   private void bindButtonListeners() {
      // The diamond icon and the price text each get their own listener of the same type, so both
      // open the chest page.
      this.topPanel.diamondIcon.setOnClickListener(new ChestPageClickListener(this));
      this.topPanel.curPrice.setOnClickListener(new ChestPageClickListener(this));
      this.topPanel.btnGoBack.setOnClickListener(new BackClickListener(this));
      this.topPanel.btnHome.setOnClickListener(new RefreshClickListener(this));
      this.topPanel.vipButton.setOnClickListener(new VipClickListener(this));
      this.topPanel.goldCoinIcon.setOnClickListener(new GoldCoinPageClickListener(this));
      this.topPanel.diamondNum.setOnClickListener(new OpenShopClickListener(this));
   }

   private void setupTopPanel() {
      createTopPanel();
   }

   private void createTopPanel() {
      this.topContainer = ((AbsoluteLayout) findViewById(R.id.lay_top));
      if (this.topContainer != null) {
         this.topPanel = new TopView(this);
         this.topContainer.addView(this.topPanel, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
      }
   }

   private void setupBottomAndTabs() {
      this.bottomContainer = ((AbsoluteLayout) findViewById(R.id.lay_bottom));
      if (this.bottomContainer != null) {
         // bottomPanel is created only if lay_bottom exists in the layout.
         this.bottomPanel = new BottomView(this);
         this.bottomContainer.addView(this.bottomPanel, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
      }

      this.tabHost = ((TabHost) findViewById(R.id.tab_main));
      // A TabHost that is not inside a TabActivity needs setup() before any tab is added, which is
      // why addTabs runs after this.
      this.tabHost.setup();
   }

   private void bindBottomListeners() {
      this.bottomPanel.startButton.setOnClickListener(new StartButtonClickListener(this));
      this.bottomPanel.settingButton.setOnClickListener(new OpenSettingsClickListener(this));
      this.bottomPanel.giftButton.setOnClickListener(new GiftButtonClickListener(this));
      this.bottomPanel.cusServiceIcon.setOnClickListener(new HelpClickListener(this));
      this.bottomPanel.prizeRadio.setOnClickListener(new WebPageClickListener(this));

      bindTabListeners();
   }

   private void checkDailyReward() {
      if (!GameState.vipEnabled) {
         // The award counts as already handled when the stored award date is non-empty and
         // compareDates returns 0 against today, or when no day award is configured. Only then is
         // the delayed month-card check considered.
         if (((!"".equals(GameState.getAwardDate())) && (DateUtil.compareDates(GameState.getAwardDate(), DateUtil.getToday(), "yyyy-MM-dd") == 0))
               || (GameState.getGameConfig().getDayAward() == null)) {
            if (GameState.getGameConfig().shouldShowGuide()) {
               handler.postDelayed(monthCardCheckRunnable, 100L);
            }
         } else {
            // In every other non-VIP case, for example an award date from an earlier day, the
            // welcome dialog is offered instead.
            showWelcomeDialog();
            guideShown = true;
         }
      }
   }

   public void showWelcomeDialog() {
      // Nothing is shown when payments are off or a welcome dialog is already on screen. Otherwise
      // a fresh dialog replaces the stored reference.
      if (FeatureToggle.paymentEnabled && (this.welcomeDialog == null || !this.welcomeDialog.isShowing())) {
         this.welcomeDialog = new AwardDialog(this, this.tracker);
         this.welcomeDialog.setListener(new WelcomeResultListener(this));
         this.welcomeDialog.show();
      }
   }

   /**
    * maxRefreshCount is passed straight to BaseFragment.updateShow: onCreate passes 1 and onResume
    * passes 0.
    */
   public void refreshCurrentTab(int maxRefreshCount) {
      try {
         if (!this.hidingBottom) {
            refreshAll(0, 0);
         }
         // Runs on every refresh, so the car-count missions are re-checked each time the screen is
         // redrawn.
         checkAchievements();

         // The fragment is looked up by the tab host's current tag, which can differ from
         // currentFragment if a tab change has not yet led to a switchToTab.
         EventType currentTabEvent = EventType.fromTag(this.tabHost.getCurrentTabTag());

         BaseFragment currentFragmentToRefresh;
         Fragment fragment = this.fragmentManager.findFragmentByTag(currentTabEvent.getTag());
         if (fragment == null) {
            log.debug("WHB_", "updateShow " + currentTabEvent.getTag());
            if (this.currentFragment != null) {
               currentFragmentToRefresh = (BaseFragment) this.currentFragment;
            } else {
               // Without a tagged fragment or a current fragment there is nothing to update, which
               // can happen before the first switch.
               return;
            }

         } else {
            currentFragmentToRefresh = (BaseFragment) fragment;
         }

         currentFragmentToRefresh.updateShow(maxRefreshCount);
      } catch (Exception e) {
         // Any exception, including a failed cast to BaseFragment, is printed and ignored.
         e.printStackTrace();
      }
   }

   public void refreshAllFragments() {
      // Each EventType is refreshed in its own try block, so one failing fragment does not stop
      // the rest. A tag with no fragment refreshes currentFragment instead, so currentFragment can
      // be refreshed several times in one pass.
      for (EventType currentTabEvent : EventType.values()) {
         try {
            EventType eventType = EventType.fromTag(currentTabEvent.getTag());
            Fragment fragmentToRefresh = this.fragmentManager.findFragmentByTag(eventType.getTag());
            if (fragmentToRefresh == null) {
               log.debug("WHB_", "updateShow " + eventType.getTag());
               if (this.currentFragment != null) {
                  ((BaseFragment) this.currentFragment).refresh();
               }
            } else {
               ((BaseFragment) fragmentToRefresh).refresh();
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
      }
   }

   public void switchToTab(EventType event) {
      FragmentTransaction fragmentTransaction = this.fragmentManager.beginTransaction();

      int newTabIndex = event.getId();

      // A tab id equal to or above the previous one slides in from the right, and a lower id
      // slides in from the left. Both enter and pop animations get the same pair.
      if (newTabIndex >= this.currentTabIndex) {
         fragmentTransaction.setCustomAnimations(R.anim.push_right_in, R.anim.push_left_out, R.anim.push_right_in, R.anim.push_left_out);

      } else {
         fragmentTransaction.setCustomAnimations(R.anim.push_left_in, R.anim.push_right_out, R.anim.push_left_in, R.anim.push_right_out);
      }
      // The index is updated even when the target is already current and no transaction is
      // committed.
      this.currentTabIndex = newTabIndex;
      Fragment targetFragment = this.fragmentManager.findFragmentByTag(event.getTag());
      // Nothing is replaced when the target is already shown. The null check lets the very first
      // call through.
      if ((this.currentFragment == null) || (this.currentFragment != targetFragment)) {
         if (targetFragment == null) {
            // A fragment is created only when the manager holds none under this tag. A fragment
            // found by tag keeps the callbacks, dealer and tracker it received when it was
            // created.
            switch (event) {
               case SPEED_RACER:
                  targetFragment = new GarageFragment();
                  break;
               case SELECT_CAR:
                  targetFragment = new CarSelectFragment();
                  break;
               case RACE_MODEL:
                  targetFragment = new RaceFragment();
                  break;
               case TASK1:
                  targetFragment = new TaskFragment();
                  break;
               case STANDARD_MODE:
                  targetFragment = new RaceScreen();
                  break;
               case CHAMPION_SHIP:
                  targetFragment = new ChampionshipFragment();
                  break;
               case STAGE_MAGIC:
                  targetFragment = new ChestFragment();
                  // Because this runs only when the chest fragment is first created, the notice
                  // offer with source "2" and the stage-magic stat fire once per fragment
                  // instance, not on every visit.
                  showNoticeDialog(false, "2");
                  StatsManager.getInstance().trackStageMagic();
                  break;

               default:
                  log.error("Not found TabName");
                  // An unmapped event returns before any transaction and leaves the bottom panel
                  // untouched.
                  return;
            }
            ((BaseFragment) targetFragment).setScreenCallbacks(this.screenCallbacks);
            ((BaseFragment) targetFragment).setCarDealer(this.carDealer);
            ((BaseFragment) targetFragment).setTracker(this.tracker);
         }
         // The tag passed here is what findFragmentByTag uses later in refreshCurrentTab,
         // refreshAllFragments and the next switchToTab.
         fragmentTransaction.replace(android.R.id.tabcontent, targetFragment, event.getTag());
         ((BaseFragment) targetFragment).setAnimated(true);
         // commit() schedules the transaction rather than running it at once, while
         // currentFragment below is updated right away.
         fragmentTransaction.commit();
         // Every committed switch starts hiding the bottom panel.
         hideBottomPanel();
         this.currentFragment = targetFragment;
      }
   }

   private void startShineAnimations() {
      // The guards keep a running animation from restarting, while one cancelled at a pause starts
      // again; stopping skips one that has already ended.
      if ((this.shineAnim1 != null) && (!this.shineAnim1.hasStarted() || this.shineAnim1.hasEnded())) {
         this.shineAnim1.start();
      }

      if ((this.shineAnim2 != null) && (!this.shineAnim2.hasStarted() || this.shineAnim2.hasEnded())) {
         this.shineAnim2.start();
      }
   }

   private void stopShineAnimations() {
      // Called from onPause. A running animation is cancelled so startShineAnimations can restart
      // it on resume.
      if ((this.shineAnim1 != null) && (!this.shineAnim1.hasEnded())) {
         this.shineAnim1.cancel();
      }

      if ((this.shineAnim2 != null) && (!this.shineAnim2.hasEnded())) {
         this.shineAnim2.cancel();
      }
   }

   public void bindTabListeners() {
      // Listeners are bound only when both the radio group and the tab host exist. Otherwise tab
      // changes and radio checks have no handlers.
      if ((this.bottomPanel.radioGroup != null) && (this.tabHost != null)) {
         this.bottomPanel.radioGroup.setOnCheckedChangeListener(new TabCheckListener(this));

         this.tabHost.setOnTabChangedListener(new TabChangeListener(this));
      }
   }

   private void addTabs() {
      // Adds one tab for each index from 0 to EventType.count() - 1, tagged with
      // EventType.tagOf(i), which are the tags fromTag and findFragmentByTag work with.
      for (int i = 0; i < EventType.count(); i++) {
         TabHost.TabSpec tabSpec = this.tabHost.newTabSpec(EventType.tagOf(i));
         tabSpec.setIndicator(createTabIndicator());

         // The tab host takes its content from the factory, while the visible screens are the
         // fragments that switchToTab places into android.R.id.tabcontent.
         tabSpec.setContent(new DummyTabFactory(getBaseContext()));

         this.tabHost.addTab(tabSpec);
      }
   }

   private View createTabIndicator() {
      // Clipping is turned off on the wrapper so its child may draw outside the wrapper's bounds.
      RelativeLayout tabLayout = new RelativeLayout(this);
      tabLayout.setClipChildren(false);
      tabLayout.setClipToPadding(false);
      tabLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

      RadioButton tabIcon = new RadioButton(this);
      // A transparent button drawable hides the radio circle. The button carries the Integer tag
      // 0.
      tabIcon.setButtonDrawable(android.R.color.transparent);
      tabIcon.setTag(Integer.valueOf(0));

      tabLayout.addView(tabIcon, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

      return tabLayout;
   }

   private Dialog showStarterPackTip() {
      ConfirmDialog tipDialog;
      // Returns the dialog it showed, or null when the player is not VIP.
      if (GameState.vipEnabled) {
         tipDialog = createTipDialog();
         tipDialog.show();
      } else {
         tipDialog = null;
      }

      return tipDialog;
   }

   private ConfirmDialog createTipDialog() {
      String giftMessage = buildFirstGiveGoldText();
      ConfirmDialog tipDialog = new ConfirmDialog(this, getString(R.string.tip), giftMessage);
      // With the cancel button gone, the only way out is confirm, which StarterPackClickListener
      // handles.
      tipDialog.getCancelButton().setVisibility(View.GONE);

      tipDialog.setConfirmText(R.string.confirm);
      tipDialog.setMessage(giftMessage);
      tipDialog.setContentWidth(450);
      tipDialog.setConfirmClickListener(new StarterPackClickListener(this, tipDialog));
      return tipDialog;
   }

   private String buildFirstGiveGoldText() {
      String packageName = ((GameApplication) getApplication()).getAppName();
      // AppConfig.goldOnlyGift chooses the format string. The gold-only text uses the app name and
      // fixed numbers, and the other text also includes the names of car 0 and gift car 0.
      return AppConfig.goldOnlyGift ? getString(R.string.first_give_gold, packageName, 100000L, 10, 5, 5, 5) : getString(R.string.first_give_gold_0, packageName, GameState.getCarByIndex(0).getName(this), 100000L, 5, 5, 5, GameState.getGiftCar(0).getName(this));
   }

   private void refreshAll(long previousCoinTotal, long newCoinTotal) {
      // Does nothing until bottomPanel exists, which is also what keeps the nested calls from
      // touching panels that have not been built yet.
      if (bottomPanel != null) {
         updateCoinDisplay(previousCoinTotal);
         switchToCurrentTabMode();
         updateVipButtons();
      }
   }

   /**
    * The static run* forwarders are package-level entry points that let other classes call this
    * activity's private methods.
    */
   static void runDispatchAction(GuideActivity activity, int mode) {
      activity.dispatchAction(mode);
   }

   static void runRefreshAll(GuideActivity activity, long previousCoinTotal, long newCoinTotal) {
      activity.refreshAll(previousCoinTotal, newCoinTotal);
   }

   static void runSetCurrentTab(GuideActivity activity, EventType event) {
      activity.setCurrentTab(event);
   }

   static void runShowNoticeDialog(GuideActivity activity, boolean isVipEnabled, String sourceCode) {
      activity.showNoticeDialog(isVipEnabled, sourceCode);
   }

   static void runDispatchCarAction(GuideActivity activity, int mode) {
      activity.dispatchCarAction(mode);
   }

   private void updateCoinDisplay(long previousCoinTotal) {
      if (this.topPanel.curPrice != null) {
         // The counter runs for 1000 with CoinCounterCallback, starting from previousCoinTotal.
         // The flag passed to start is true only when that total is 0, as on every refreshAll(0,
         // 0) call.
         new AnimatedProgressTask(new CoinCounterCallback(this, previousCoinTotal), 1000).start(previousCoinTotal == 0L);
      }

      if (this.topPanel.diamondNum != null) {
         // "%,d" groups digits with the default locale's separator, so under an English locale
         // 1234567 becomes "1,234,567".
         String priceText = String.format("%,d", GameState.getDiamondAmount());
         this.topPanel.diamondNum.setText(priceText);
      }
   }

   private void updateVipButtons() {
      // The VIP button is visible only when payments are on and either the player's month card or
      // a configured month or week card is active.
      if ((FeatureToggle.paymentEnabled) && ((GameState.isMonthCardActive()) || (GameState.getGameConfig().getMonthCard().isActive()) || (GameState.getGameConfig().getWeekCard().isActive()))) {
         this.topPanel.vipButton.setVisibility(View.VISIBLE);
         // With no card type, an empty gift id or no active card of the player's own, the normal
         // icon is shown if the app supports VIP, and the button is hidden if not. Otherwise
         // monthCard15 shows the week image and monthCard30 the month image.
         if ((GameState.getMonthCardStore().getCardType() == null) || ("".equals(GameState.getMonthCardStore().getGiftId())) || (!GameState.isMonthCardActive())) {
            if (!((GameApplication) getApplication()).isVipSupported()) {
               this.topPanel.vipButton.setVisibility(View.GONE);
            } else {
               this.topPanel.vipButton.setBackgroundResource(R.drawable.img_vip_normal);
            }
         } else if (GameState.getMonthCardStore().getCardType() == MonthCardType.monthCard15) {
            this.topPanel.vipButton.setBackgroundResource(R.drawable.img_vip_week);
         } else if (GameState.getMonthCardStore().getCardType() == MonthCardType.monthCard30) {
            this.topPanel.vipButton.setBackgroundResource(R.drawable.img_vip_month);
         } else {
            this.topPanel.vipButton.setBackgroundResource(R.drawable.img_vip_normal);
         }
      } else {
         this.topPanel.vipButton.setVisibility(View.GONE);
      }

      // The red dot shows only when the player's card is active and today's date is not yet among
      // the claimed dates.
      if ((!GameState.isMonthCardActive()) || (GameState.getMonthCardStore().getClaimedDates().indexOf(DateUtil.getToday()) != -1)) {
         this.topPanel.dotIcon.setVisibility(View.GONE);
      } else {
         this.topPanel.dotIcon.setVisibility(View.VISIBLE);
      }
   }

   private void showNoticeDialog(boolean isVipEnabled, String sourceCode) {
      // A missing game config or charge tip suppresses the offer. So does a true isVipEnabled.
      if ((!isVipEnabled) && (GameState.getGameConfig() != null) && (GameState.getGameConfig().getChargeTip() != null)) {
         PlayerRecord offerData = GameState.getGameConfig().getChargeTip();

         String offerSourceCode = sourceCode;
         // An offer of type "3" overrides the caller's source code. For example,
         // showNoticeDialog(false, "2") with such an offer calls offerBuy01("3").
         if (offerData.getType().equals("3")) {
            offerSourceCode = offerData.getType();
         }

         // The remaining time is read once, here, and handed to the result listener.
         long timedLeftMillis = offerData.getRemainingTime();

         ShopPurchaseDialogs tipBuyDialog = new ShopPurchaseDialogs(this);
         tipBuyDialog.setCallback(new OfferResultListener(this, timedLeftMillis));
         tipBuyDialog.offerBuy01(offerSourceCode);
      }
   }

   private void hideBottomPanel() {
      // The flag is raised at once, before any animation finishes, so refreshes made during the
      // slide skip the panels.
      this.hidingBottom = true;

      // fillAfter keeps the panel in its slid-out position after the animation ends. When the
      // panel is already hidden, the delayed task runs 250 ms later instead of an animation.
      if (bottomPanel.getVisibility() == View.VISIBLE) {
         Animation bottomOutAnimation = AnimationUtils.loadAnimation(this, R.anim.guide_bottom_out);
         bottomOutAnimation.setAnimationListener(this.hideAnimListener);
         bottomOutAnimation.setFillAfter(true);
         bottomPanel.startAnimation(bottomOutAnimation);
      } else {
         this.handler.postDelayed(this.hideBottomRunnable, 250L);
      }
   }

   final void showBottomPanel() {
      // Refreshing first sets the panel's visibility for the current tab. On car selection it
      // becomes VISIBLE and slides in, and on any other tab it is GONE, so the delayed task runs
      // instead.
      refreshAll(0L, 0L);

      if (bottomPanel.getVisibility() == View.VISIBLE) {
         Animation bottomInAnimation = AnimationUtils.loadAnimation(this, R.anim.guide_bottom_in);
         bottomInAnimation.setAnimationListener(this.showAnimListener);
         bottomPanel.startAnimation(bottomInAnimation);
      } else {
         this.handler.postDelayed(this.showBottomRunnable, 250L);
      }
   }

   /**
    * These listeners are created when the activity is constructed, and each new slide animation
    * reuses them.
    */
   private Animation.AnimationListener hideAnimListener = new BottomOutListener(this);

   private Animation.AnimationListener showAnimListener = new BottomInListener(this);

   @Override
   public boolean onKeyUp(int keyCode, KeyEvent event) {
      switch (keyCode) {
         // The event is consumed here, so the default back handling never finishes the activity.
         // handleBackTab decides instead, and only the car selection tab leaves.
         case KeyEvent.KEYCODE_BACK:
            handleBackTab();
            // Returning true for KEYCODE_BACK means the superclass never sees it, and every other
            // key falls through to the default handling.
            return true;
      }
      return super.onKeyUp(keyCode, event);
   }

   final void endBottomAnimation() {
      // Lowering the flag lets refreshCurrentTab update the panels again.
      this.hidingBottom = false;
   }

   final void showLastLockedCar() {
      this.lockedCarIndex = -1;
      // The scan runs from the highest index downward, so the first locked car it finds wins. With
      // five cars where only car 3 is locked, index 3 is chosen.
      for (int i = GameState.getCarCount() - 1; i >= 0; i--) {
         if (!GameState.getCarByIndex(i).isUnlocked()) {
            this.lockedCarIndex = i;
            break;
         }

      }

      if (this.lockedCarIndex < 0) {
         Toast.makeText(this, getResources().getString(R.string.need_not_to_unlock_car), Toast.LENGTH_SHORT).show();
      } else {
         // The tab is switched first, and the car choice is posted so it runs after this call
         // returns, not inside it.
         if ((this.currentFragment != null) && (!(this.currentFragment instanceof CarSelectFragment))) {
            setCurrentTab(EventType.SELECT_CAR);
         }

         if (this.currentFragment != null) {
            this.handler.post(new SelectLockedCarTask(this));
         }
      }
   }

   final void handleBackTab() {
      // Speed racer, race model, stage magic and task go back to car selection, while standard
      // mode and championship go back to race model. Each of these branches tracks
      // "race3d_button", and a tab not listed here does nothing.
      EventType currentTab = EventType.fromTag(this.tabHost.getCurrentTabTag());

      if (currentTabIndex < 0) {
         // A negative index is clamped to 0, which only affects the slide direction of the next
         // switchToTab.
         currentTabIndex = 0;
      }

      if (currentTab == EventType.SPEED_RACER) {
         this.tracker.track("race3d_button");
         setCurrentTab(EventType.SELECT_CAR);

      } else if (currentTab == EventType.RACE_MODEL) {
         this.tracker.track("race3d_button");
         setCurrentTab(EventType.SELECT_CAR);

      } else if (currentTab == EventType.STANDARD_MODE) {
         this.tracker.track("race3d_button");
         setCurrentTab(EventType.RACE_MODEL);
      } else if (currentTab == EventType.CHAMPION_SHIP) {
         this.tracker.track("race3d_button");
         setCurrentTab(EventType.RACE_MODEL);
      } else if (currentTab == EventType.SELECT_CAR) {
         this.tracker.track("race3d_button");
         leaveHub();
      } else if (currentTab == EventType.STAGE_MAGIC) {
         this.tracker.track("race3d_button");
         setCurrentTab(EventType.SELECT_CAR);
      } else if (currentTab == EventType.TASK1) {
         this.tracker.track("race3d_button");
         setCurrentTab(EventType.SELECT_CAR);
      }
   }

   final void openWebPage() {
      StatsManager.getInstance().trackWebOpen();
      Intent intent = new Intent(this, WebActivity.class);

      // WebActivity receives the more-games link under "url" and the orientation string under
      // "screenType".
      intent.putExtra("url", TextBuilder.getMoreUrl());
      intent.putExtra("screenType", "landscape");

      startActivity(intent);
      // The transition override must follow startActivity to apply to that launch.
      overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
   }

   final void leaveHub() {
      if (this.currentFragment != null) {
         ((BaseFragment) this.currentFragment).onExit();
      }

      finish();

      // Called right after finish, so the closing transition slides the screen out to the right.
      overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
   }

   final void openSpeedRacerTab() {
      // Nothing changes while currentFragment is null or the garage is already showing.
      if ((this.currentFragment != null) && (!(this.currentFragment instanceof GarageFragment))) {
         setCurrentTab(EventType.SPEED_RACER);
      }
   }

   final void openPropsPage() {
      if ((this.currentFragment != null) && (!(this.currentFragment instanceof ChestFragment))) {
         setCurrentTab(EventType.STAGE_MAGIC);
      }

      if (this.currentFragment != null) {
         // The reward task is posted even when the chest page was already showing, and it runs
         // after this call returns.
         this.handler.post(new PropsRewardTask(this));
      }
   }

   final void onStartRace() {
      setCurrentTab(EventType.RACE_MODEL);
   }

   public final void onStartRaceCheck() {
      // ClickGuard drops presses that arrive too soon after the previous one, so repeated taps
      // start at most one check.
      if (!ClickGuard.isFastClick()) {
         Car currentCar = getCurrentCar();

         // Cars below 500 wear either race in standard mode or, when locked, go back to car
         // selection. Other cars load through the car dealer.
         if (currentCar.getWear() < 500) {
            // For example, wear 499 on a locked car shows the unlock tip and returns to car
            // selection, while wear 499 on an unlocked car opens standard mode. Wear 500 or more
            // takes the dealer path.
            if (!currentCar.isUnlocked()) {
               ToastUtil.show(this, R.string.car_unlock_tip);
               setCurrentTab(EventType.SELECT_CAR);

            } else {
               setCurrentTab(EventType.STANDARD_MODE);
            }
         } else {
            // The listener must be set before showMaintainDialog so the load result reaches
            // MaintainResultListener.
            openRoadsOnDealerResult();

            this.carDealer.showMaintainDialog();
         }
      }
   }

   private Car getCurrentCar() {
      return GameState.getCurrentCar();
   }

   private void refreshOnDealerResult() {
      // Each setListener call replaces the previous one, so the dealer reports to whichever
      // listener was installed last.
      this.carDealer.setListener(new CarBuyResultListener(this));
   }

   private void openRoadsOnDealerResult() {
      this.carDealer.setListener(new MaintainResultListener(this));
   }

   private void checkAchievements() {
      int unlockedCars = 0;
      // Counts unlocked cars across every index from 0 to getCarCount() - 1.
      for (int i = 0; i < GameState.getCarCount(); i++) {
         if (GameState.getCars()[i].isUnlocked()) {
            unlockedCars++;
         }
      }

      // With 10 cars, 3 to 9 unlocked completes mission 15 and all 10 completes mission 20. With
      // only 3 cars, 3 unlocked skips the first branch and completes mission 20.
      if ((unlockedCars >= 3) && (unlockedCars < GameState.getCarCount())) {
         MissionManager.completeMission(15);
      } else if (unlockedCars >= GameState.getCarCount()) {
         MissionManager.completeMission(20);
      }

      // Mission 17 completes when any car has been refitted (body kit, tires or engine). The
      // return stops the scan at the first such car.
      for (int i = 0; i < GameState.getCarCount(); i++) {
         if ((GameState.getCars()[i].getBodyKit() != null) || (GameState.getCars()[i].getTires() != null) || (GameState.getCars()[i].getEngine() != null)) {
            MissionManager.completeMission(17);
            return;
         }
      }
   }

   @Override
   public void finish() {
      super.finish();
   }

   public void buyCurrentCar() {
      getCurrentCar();

      // The same ordering applies here: the result listener is installed before buyCar starts.
      refreshOnDealerResult();

      this.carDealer.buyCar();
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
   }

   @Override
   protected void onPause() {
      // State is saved before animations, fragments or the 3D engine are paused.
      GameState.saveAll();

      stopShineAnimations();

      ActivityLauncher.onActivityPause(this);
      if (this.currentFragment != null) {
         // The current fragment's onPause is called directly, before the activity's own
         // super.onPause.
         this.currentFragment.onPause();
      }
      super.onPause();

      // Runs after super.onPause, passing null to the jPCT World's setDefaultThread.
      World.setDefaultThread(null);
      if (this.flakeEffect != null) {
         this.flakeEffect.pause();
      }
   }

   @Override
   protected void onRestart() {
      super.onRestart();
   }

   @Override
   protected void onResume() {
      super.onResume();
      log.debug("onResume");

      ActivityLauncher.onActivityResume(this);
      // Runs on every resume with 0, so panels and the visible fragment reflect any changes made
      // while the activity was away.
      refreshCurrentTab(0);

      // The flag is cleared before switching, so the jump back to car selection happens only once
      // per request.
      if (MainActivity.returnToSelectCar) {
         MainActivity.returnToSelectCar = false;
         setCurrentTab(EventType.SELECT_CAR);
      }

      // Restarts the shine animations that onPause cancelled. The guards in the method skip any
      // that are still running.
      startShineAnimations();

      if (this.flakeEffect != null) {
         this.flakeEffect.resume();
      }

      // Handed this activity, 2 and the tracker after the tabs and animations are restored.
      ActivityLauncher.showPopup(this, 2, this.tracker);
      log.debug("onResume finished");
   }

   @Override
   protected void onStart() {
      super.onStart();
   }

   @Override
   protected void onStop() {
      super.onStop();

      if (this.giftAnimation != null) {
         // startGiftAnimation starts the cached drawable again the next time the car selection tab
         // is refreshed.
         this.giftAnimation.stop();
      }
   }

   /**
    * Refreshes both panels and re-lays out the gift dialog.
    */
   public void relayoutPanels() {
      // Each part is null-checked, since bottomPanel or topPanel may be absent and the gift dialog
      // may not yet exist.
      if (bottomPanel != null) {
         bottomPanel.applyLayout();
      }
      if (this.topPanel != null) {
         this.topPanel.applyLayout();
      }
      if (this.giftDialog != null)
         this.giftDialog.layoutViews();
   }

   /**
    * Uses monthCardDialog, which initMonthCardDialog builds during onCreate.
    */
   final void showMonthCardDialogIfNeeded() {
      // The dialog appears only when payments are on, the month-card promo is open, the player is
      // logged in and a configured month or week card is active.
      if ((FeatureToggle.paymentEnabled) && (GameState.getMonthCardStore().isPromoOpen()) && (GameState.getGameConfig().isLoggedIn())) {
         if ((GameState.getGameConfig().getMonthCard().isActive()) || (GameState.getGameConfig().getWeekCard().isActive())) {
            this.monthCardDialog.show();
         }
      }
   }

   private void initMonthCardDialog() {
      // Built only once. It receives giftDialog, which initComponents creates first.
      if (this.monthCardDialog == null) {
         this.monthCardDialog = new MonthCardDialog(this, this.tracker, this.giftDialog);
         this.monthCardDialog.setCallback(new MonthCardResultListener(this));
      }
   }

   private void setCurrentTab(EventType event) {
      if ((this.tabHost != null) && (event != null)) {
         // TabHost notifies its tab change listener, bound in bindTabListeners, when the tab
         // actually changes. Selecting the tab already shown leaves it alone.
         this.tabHost.setCurrentTabByTag(event.getTag());
      }
   }

   final void initGiftDialog() {
      // Built only once. Later calls keep the existing dialog and its GiftResultListener.
      if (this.giftDialog == null) {
         this.giftDialog = new GiftDialog(this, this.tracker);
         this.giftDialog.setCallback(new GiftResultListener(this));
      }
   }

   final void onStandardModeClick() {
      // Same fast-click guard as onStartRaceCheck, and the same tracked event as back navigation.
      if (!ClickGuard.isFastClick()) {
         this.tracker.track("race3d_button");
         setCurrentTab(EventType.STANDARD_MODE);
      }
   }

   final void showVipTreatmentDialog() {
      // Built lazily once giftDialog exists, since it needs that dialog. Later calls only reshow
      // it when hidden.
      if (this.vipTreatmentDialog == null) {
         if (this.giftDialog != null) {
            // Nothing appears while giftDialog is null, because the VIP dialog is built around it.
            this.vipTreatmentDialog = new VipTreatmentDialog(this, this.giftDialog, this.tracker);
            this.vipTreatmentDialog.setItemListener(this.vipTreatmentItemListener);
            this.vipTreatmentDialog.show();
         }
      } else if (!this.vipTreatmentDialog.isShowing()) {
         this.vipTreatmentDialog.show();
      }
   }

   public void openStandardMode() {
      // Used from outside the activity. The tab change listener decides what follows.
      setCurrentTab(EventType.STANDARD_MODE);
   }

   public void openChampionship() {
      setCurrentTab(EventType.CHAMPION_SHIP);
   }

   public void openGoldCoinPage() {
      // Like openDiamondPage and openChestPage, this goes to STAGE_MAGIC; only the posted
      // reward task differs.
      if ((this.currentFragment != null) && (!(this.currentFragment instanceof ChestFragment))) {
         setCurrentTab(EventType.STAGE_MAGIC);
      }

      if (this.currentFragment != null) {
         // Posted only when some fragment is current, after any tab change made above.
         this.handler.post(new GoldCoinRewardTask(this));
      }
   }

   public void openDiamondPage() {
      if ((this.currentFragment != null) && (!(this.currentFragment instanceof ChestFragment))) {
         setCurrentTab(EventType.STAGE_MAGIC);
      }
      if (this.currentFragment != null) {
         // Same flow as openGoldCoinPage, but posting DiamondRewardTask.
         this.handler.post(new DiamondRewardTask(this));
      }
   }

   public void openChestPage() {
      if ((this.currentFragment != null) && (!(this.currentFragment instanceof ChestFragment))) {
         setCurrentTab(EventType.STAGE_MAGIC);
      }

      if (this.currentFragment != null) {
         // Same flow again, with ChestRewardTask posted after the tab change.
         this.handler.post(new ChestRewardTask(this));
      }
   }

   public void initViews() {
      // The tab host must be found and set up before addTabs can add to it.
      setupBottomAndTabs();

      // Tabs are added only after the bottom panel exists. bindBottomListeners reads both.
      addTabs();
      // The first screen is car selection; the tab host shows it before the tab listener is bound.
      this.tabHost.setCurrentTabByTag(EventType.SELECT_CAR.getTag());
   }

   private void switchToCurrentTabMode() {
      EventType currentTab = EventType.fromTag(this.tabHost.getCurrentTabTag());
      // Each known tab is passed through unchanged, and an unmapped tag changes nothing on the
      // panels.
      switch (currentTab) {
         case SPEED_RACER:
            updateBottomForTab(EventType.SPEED_RACER);
            break;
         case SELECT_CAR:
            updateBottomForTab(EventType.SELECT_CAR);
            break;
         case RACE_MODEL:
            updateBottomForTab(EventType.RACE_MODEL);
            break;
         case STANDARD_MODE:
            updateBottomForTab(EventType.STANDARD_MODE);
            break;
         case CHAMPION_SHIP:
            updateBottomForTab(EventType.CHAMPION_SHIP);
            break;
         case STAGE_MAGIC:
            updateBottomForTab(EventType.STAGE_MAGIC);
            break;
         case TASK1:
            updateBottomForTab(EventType.TASK1);
            break;
         default:
            break;
      }
   }

   private void updateBottomForTab(EventType tabEvent) {
      // Only car selection shows the panel and scrolls its start button. On other tabs the panel
      // is hidden, the scroll stops and any pending slide animation is cleared.
      if (tabEvent == EventType.SELECT_CAR) {
         this.bottomPanel.setVisibility(View.VISIBLE);
         this.bottomPanel.startButton.startScroll();
      } else {
         this.bottomPanel.setVisibility(View.GONE);
         this.bottomPanel.startButton.stopScroll();
         if (this.bottomPanel.getAnimation() != null) {
            this.bottomPanel.clearAnimation();
         }
      }

      if (tabEvent == EventType.SELECT_CAR) {
         // On car selection the gift button is hidden when payments are off. It is shown and
         // animated for a logged-in player, hidden once the month-card gift is claimed, and shown
         // and animated otherwise.
         if (!FeatureToggle.paymentEnabled) {
            stopGiftAnimation();
            this.bottomPanel.giftButton.setVisibility(View.GONE);
         } else if (GameState.getGameConfig().isLoggedIn()) {
            if (this.bottomPanel.giftButton.getVisibility() == View.GONE) {
               this.bottomPanel.giftButton.setVisibility(View.VISIBLE);
            }

            startGiftAnimation();
         } else if (GameState.getMonthCardStore().isGiftClaimed()) {
            if (this.bottomPanel.giftButton.getVisibility() == View.VISIBLE) {
               this.bottomPanel.giftButton.setVisibility(View.GONE);
            }

            stopGiftAnimation();
         } else {
            if (this.bottomPanel.giftButton.getVisibility() == View.GONE) {
               this.bottomPanel.giftButton.setVisibility(View.VISIBLE);
            }

            startGiftAnimation();
         }
      } else {
         stopGiftAnimation();

         this.bottomPanel.giftButton.setVisibility(View.GONE);
      }

      // The task tab appears when daily or achievement tasks are enabled, and its dot appears only
      // while MissionManager reports a reward to collect.
      if ((GameState.getGameConfig().isDailyTaskEnabled()) || (GameState.getGameConfig().isAchievementTaskEnabled())) {
         this.bottomPanel.taskRadio.setVisibility(View.VISIBLE);
         if (MissionManager.hasReward()) {
            this.bottomPanel.taskDot.setVisibility(View.VISIBLE);
         } else {
            this.bottomPanel.taskDot.setVisibility(View.GONE);
         }
      } else {
         this.bottomPanel.taskRadio.setVisibility(View.GONE);
         this.bottomPanel.taskDot.setVisibility(View.GONE);
      }
   }

   private void startGiftAnimation() {
      if (this.giftAnimation == null) {
         // The cast assumes the gift button's background is an AnimationDrawable. The first one
         // read is kept even if the background changes later.
         this.giftAnimation = ((AnimationDrawable) this.bottomPanel.giftButton.getBackground());
      }
      if (!this.giftAnimation.isRunning()) {
         this.giftAnimation.start();
      }
   }

   private void stopGiftAnimation() {
      if ((this.giftAnimation != null) && (this.giftAnimation.isRunning())) {
         this.giftAnimation.stop();
      }
   }

   public void showOpenChestDialog() {
      // Built only once, and later calls just show the same dialog again.
      if (this.chestDialog == null) {
         this.chestDialog = new ConfirmDialog(this, getString(R.string.tip), getString(R.string.go_to_open_chest));
         this.chestDialog.setConfirmText(R.string.open_chest_button_open);
         this.chestDialog.setConfirmListener(new OpenChestConfirmListener(this));
      }
      this.chestDialog.show();
   }

   private void dispatchAction(int mode) {
      // Mode 0 refreshes and offers the VIP treatment dialog. Modes 1 and 2 select cars 2 and 9, but only
      // while car selection is showing. Any other mode goes to the screen callbacks. State is
      // saved in every case.
      if (mode == 0) {
         refreshCurrentTab(0);
         showVipTreatmentDialog();
      } else if (mode == 1) {
         // Modes 1 and 2 first reset the car list to page 0, so the chosen car index is selected
         // from the first page.
         if ((this.currentFragment != null) && ((this.currentFragment instanceof CarSelectFragment))) {
            ((CarSelectFragment) this.currentFragment).setPage(0);
            ((CarSelectFragment) this.currentFragment).selectCar(2);
         }
      } else if (mode == 2) {
         if ((this.currentFragment != null) && ((this.currentFragment instanceof CarSelectFragment))) {
            ((CarSelectFragment) this.currentFragment).setPage(0);
            ((CarSelectFragment) this.currentFragment).selectCar(9);
         }
      } else if (this.screenCallbacks != null) {
         this.screenCallbacks.onEvent(EventType.SELECT_CAR, mode, 0L);
      }

      // Runs after every mode, including the forwarded ones.
      GameState.saveAll();
   }

   private void dispatchCarAction(int mode) {
      // Mode 0 also refreshes the VIP button, then passes 1 to updateShow instead of 0. Other
      // modes are forwarded as in dispatchAction, but no state is saved.
      if (mode == 0) {
         updateVipButtons();
         refreshCurrentTab(1);
         showVipTreatmentDialog();
      } else if (this.screenCallbacks != null) {
         this.screenCallbacks.onEvent(EventType.SELECT_CAR, mode, 0L);
      }
   }
}
