/*
 * A serializable holder for the server-driven game config. Every field starts at a built-in
 * default, setters fill it from the server answer, and the rest of the game reads it through
 * getters. Many getters are named for their use rather than for the field or setter behind them,
 * so the matching setter is not always obvious. Transient fields are not written with the config,
 * so a config read back from storage holds null in them until they are set again.
 */
package com.garriro.race2.model;

import com.garriro.race2.config.DialogType;

import java.io.Serializable;
import java.util.List;

/**
 * The game config the server sends (ApiClient.fetchGameConfig) and ConfigStore keeps: prompt
 * texts, switches, campaign, offers, gifts and VIP cards, coin packs. A fresh config holds the
 * built-in defaults.
 */
public class GameConfig implements Serializable {
    /**
     * A fixed serial version keeps stored configs readable while the class shape stays compatible;
     * changing it makes Java serialization reject configs stored earlier.
     */
    private static final long serialVersionUID = 1L;

    private String userId = "";
    private String sessionKey = "";
    private String status = "";
    private int diaStyle = 0;
    private String buyCarMsg = "";
    private String buyGoldMsg = "";
    private String buyRoadMsg = "";
    private String buyPropMsg = "";
    private String upgradeCarMsg = "";
    private boolean tryDrive = false;
    // On until a server config says otherwise: the sync is what fetches the config.
    private boolean upData = true;
    private boolean showAct = false;
    private String doubleCoinMsg = "";
    private String goldNoEnoughMsg = "";
    private String xifuMsg = "";
    private String timeMsg = "";
    private String endTimeMsg = "";
    private int defe = 0;
    private boolean recoCar = false;
    private boolean upExcp = false;
    private String sms = "";
    /**
     * Daily and achievement tasks are on by default and stay on unless the server turns them off.
     */
    private boolean dailyTaskEnabled = true;
    private boolean achievementTaskEnabled = true;
    private String helpTel = "";
    private int carUpPrice = 0;
    private int roadPrice = 0;
    private String description = "";
    private String detail = "";
    private String startDate = "";
    private String endDate = "";
    private String dateFormat = "yyyy-MM-dd";
    private boolean showPropsDia = false;
    /**
     * specialCharge, chargeTip and the offer fields below start as null, so each of their getters
     * can return null.
     */
    private PlayerRecord specialCharge = null;
    private PlayerRecord chargeTip = null;
    /**
     * Transient because ChangeInfo is not Serializable; writing the config with this field
     * non-transient would throw NotSerializableException.
     */
    private transient ChangeInfo randomGoldInfo = null;
    private DriveReward randomDriverInfo = null;
    /**
     * Transient, so it is null after a stored config is read back until it is set again.
     */
    private transient UnDriveInfo onceDriverInfo = null;
    private DayAward dayAward = null;
    private transient Notice buy01Info = null;
    /**
     * Built-in cards and gifts, used until the server sends its own. They are not transient, so
     * they are stored with the config.
     */
    private GiftInfo weekCard = new GiftInfo("mc15", 1000, 7, 0.8F, false);
    private GiftInfo monthCard = new GiftInfo("mc30", 3000, 30, 0.7F, false);
    private GiftInfo newcomerGift = new GiftInfo("nGift", 600, 0, 1.0F, false);
    private GiftInfo tyrantGift = new GiftInfo("sGift", 3000, 0, 1.0F, false);
    private boolean sgd = false;
    private boolean sgb = false;
    private boolean scd = false;
    private boolean multi = false;
    /**
     * Stays null until the server sends packs, so callers of getCoinPacks must handle null.
     */
    private CarInfo[] coinPacks = null;
    private boolean showRecoIcon = false;
    /**
     * Transient, so it is lost whenever a stored config is read back.
     */
    private transient List<RecommendItem> recommendItems = null;
    private String message = "";

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setDiaStyle(int diaStyle) {
        this.diaStyle = diaStyle;
    }

    public String getDiamondBuyText() {
        // Returns buyCarMsg, which setBuyCarMsg fills.
        return buyCarMsg;
    }

    public void setBuyCarMsg(String buyCarMsg) {
        this.buyCarMsg = buyCarMsg;
    }

    public String getGoldBuyText() {
        return buyGoldMsg;
    }

    public void setBuyGoldMsg(String buyGoldMsg) {
        this.buyGoldMsg = buyGoldMsg;
    }

    public String getLevelUnlockText() {
        // Returns buyRoadMsg, which setBuyRoadMsg fills.
        return buyRoadMsg;
    }

    public void setBuyRoadMsg(String buyRoadMsg) {
        this.buyRoadMsg = buyRoadMsg;
    }

    public void setBuyPropMsg(String buyPropMsg) {
        this.buyPropMsg = buyPropMsg;
    }

    public String getDiamondRefitText() {
        return upgradeCarMsg;
    }

    public void setUpgradeCarMsg(String upgradeCarMsg) {
        this.upgradeCarMsg = upgradeCarMsg;
    }

    public boolean shouldShowGuide() {
        // Returns tryDrive, which setTryDrive fills.
        return tryDrive;
    }

    public void setTryDrive(boolean tryDrive) {
        this.tryDrive = tryDrive;
    }

    public boolean isSyncEnabled() {
        // Returns upData, which setUpData fills.
        return upData;
    }

    public void setUpData(boolean upData) {
        this.upData = upData;
    }

    public boolean isMoreActivityEnabled() {
        return showAct;
    }

    public void setShowAct(boolean showAct) {
        this.showAct = showAct;
    }

    public String getDoubleCoinText() {
        return doubleCoinMsg;
    }

    public void setDoubleCoinMsg(String doubleCoinMsg) {
        this.doubleCoinMsg = doubleCoinMsg;
    }

    public String getGoldCostText() {
        // Returns goldNoEnoughMsg, which setGoldNoEnoughMsg fills.
        return goldNoEnoughMsg;
    }

    public void setGoldNoEnoughMsg(String goldNoEnoughMsg) {
        this.goldNoEnoughMsg = goldNoEnoughMsg;
    }

    public String getMagnetText() {
        // Returns xifuMsg, which setXifuMsg fills.
        return xifuMsg;
    }

    public void setXifuMsg(String xifuMsg) {
        this.xifuMsg = xifuMsg;
    }

    public String getMoreTimeText() {
        return timeMsg;
    }

    public void setTimeMsg(String timeMsg) {
        this.timeMsg = timeMsg;
    }

    public String getMoreTimeLastText() {
        return endTimeMsg;
    }

    public void setEndTimeMsg(String endTimeMsg) {
        this.endTimeMsg = endTimeMsg;
    }

    public void setDefe(int defe) {
        this.defe = defe;
    }

    public void setRecoCar(boolean recoCar) {
        this.recoCar = recoCar;
    }

    public boolean isUploadEnabled() {
        // Returns upExcp, which setUpExcp fills.
        return upExcp;
    }

    public void setUpExcp(boolean upExcp) {
        this.upExcp = upExcp;
    }

    public void setSms(String sms) {
        this.sms = sms;
    }

    public boolean isDailyTaskEnabled() {
        return dailyTaskEnabled;
    }

    public void setDailyTaskEnabled(boolean dailyTaskEnabled) {
        this.dailyTaskEnabled = dailyTaskEnabled;
    }

    public boolean isAchievementTaskEnabled() {
        return achievementTaskEnabled;
    }

    public void setAchievementTaskEnabled(boolean achievementTaskEnabled) {
        this.achievementTaskEnabled = achievementTaskEnabled;
    }

    public String getHelpTel() {
        return helpTel;
    }

    public void setHelpTel(String helpTel) {
        this.helpTel = helpTel;
    }

    public void setCarUpPrice(int carUpPrice) {
        this.carUpPrice = carUpPrice;
    }

    public void setRoadPrice(int roadPrice) {
        this.roadPrice = roadPrice;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getDateFormat() {
        return dateFormat;
    }

    public void setDateFormat(String dateFormat) {
        this.dateFormat = dateFormat;
    }

    public boolean isConfirmRequired() {
        // Returns showPropsDia, which setShowPropsDia fills.
        return showPropsDia;
    }

    public void setShowPropsDia(boolean showPropsDia) {
        this.showPropsDia = showPropsDia;
    }

    public PlayerRecord getSpecialCharge() {
        return specialCharge;
    }

    public void setSpecialCharge(PlayerRecord specialCharge) {
        this.specialCharge = specialCharge;
    }

    public PlayerRecord getChargeTip() {
        return chargeTip;
    }

    public void setChargeTip(PlayerRecord chargeTip) {
        this.chargeTip = chargeTip;
    }

    public ChangeInfo getRandomGoldInfo() {
        return randomGoldInfo;
    }

    public void setRandomGoldInfo(ChangeInfo randomGoldInfo) {
        this.randomGoldInfo = randomGoldInfo;
    }

    public DriveReward getRandomDriverInfo() {
        return randomDriverInfo;
    }

    public void setRandomDriverInfo(DriveReward randomDriverInfo) {
        this.randomDriverInfo = randomDriverInfo;
    }

    public UnDriveInfo getOnceDriverInfo() {
        return onceDriverInfo;
    }

    public void setOnceDriverInfo(UnDriveInfo onceDriverInfo) {
        this.onceDriverInfo = onceDriverInfo;
    }

    public DayAward getDayAward() {
        return dayAward;
    }

    public void setDayAward(DayAward dayAward) {
        this.dayAward = dayAward;
    }

    public Notice getBuy01Info() {
        return buy01Info;
    }

    public void setNotice(Notice buy01Info) {
        // Stores into buy01Info, which getBuy01Info reads back.
        this.buy01Info = buy01Info;
    }

    public GiftInfo getWeekCard() {
        return weekCard;
    }

    public void setWeekCard(GiftInfo weekCard) {
        this.weekCard = weekCard;
    }

    public GiftInfo getMonthCard() {
        return monthCard;
    }

    public void setMonthCard(GiftInfo monthCard) {
        this.monthCard = monthCard;
    }

    public GiftInfo getNewcomerGift() {
        return newcomerGift;
    }

    public void setNewcomerGift(GiftInfo newcomerGift) {
        this.newcomerGift = newcomerGift;
    }

    public GiftInfo getTyrantGift() {
        return tyrantGift;
    }

    public void setTyrantGift(GiftInfo tyrantGift) {
        this.tyrantGift = tyrantGift;
    }

    public void setSgd(boolean sgd) {
        this.sgd = sgd;
    }

    public void setSgb(boolean sgb) {
        this.sgb = sgb;
    }

    public void setScd(boolean scd) {
        this.scd = scd;
    }

    public void setMulti(boolean multi) {
        this.multi = multi;
    }

    public CarInfo[] getCoinPacks() {
        return coinPacks;
    }

    public void setCoinPacks(CarInfo[] coinPacks) {
        this.coinPacks = coinPacks;
    }

    public void setShowRecoIcon(boolean showRecoIcon) {
        this.showRecoIcon = showRecoIcon;
    }

    public void setRecommendItems(List<RecommendItem> recommendItems) {
        this.recommendItems = recommendItems;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * The coin pack chosen for any amount when set (0 = none).
     */
    public int getDefaultCoinPackId() {
        return 0;
    }

    /**
     * Logged in once the server gave a user id.
     */
    public boolean isLoggedIn() {
        // Checks null first, so both a null and an empty userId count as logged out.
        return userId != null && !"".equals(userId);
    }

    /**
     * The server text for a prompt, or "" for the built-in one.
     */
    public String getPromptText(DialogType type) {
        // Only BUY_PROPS gets server text, which is buyPropMsg as filled by setBuyPropMsg; every
        // other DialogType returns "" whatever the server sent.
        return type == DialogType.BUY_PROPS ? buyPropMsg : "";
    }
}
