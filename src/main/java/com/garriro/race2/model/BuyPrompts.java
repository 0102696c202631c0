/*
 * Builds the HTML and resource-string texts shown in purchase and unlock dialogs, with
 * buildPromptText dispatching on DialogType either to the other builders or to inline templates.
 * Most builders choose between two wordings by comparing getDiamondAmount() with getDiamondPrice
 * of the offer item's price. They append a price line when ActivityInit.isPromoActive is true,
 * then fill {key} placeholders with formatted values. A non-empty matching text from
 * GameState.getGameConfig() usually replaces the built-in wording. The class-level params map is
 * shared: buildParams writes into it and returns it, and buildPromptText replaces it with a fresh
 * map at the start of each call.
 */
package com.garriro.race2.model;

import android.content.Context;

import com.garriro.race2.config.Car;
import com.garriro.race2.config.DialogType;
import com.garriro.race2.config.ShopCatalog;
import com.garriro.race2.data.Constants;
import com.garriro.race2.data.GameState;
import com.garriro.race2.util.ActivityInit;
import com.garriro.race2.util.StringUtils;
import com.xdsw.threeDs7sc.R;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

/**
 * All members are static, and every value is read from GameState, ShopCatalog and ActivityInit at
 * call time, so the same call can return different text as balances or config change.
 */
public class BuyPrompts {
    /**
     * Template for when the diamond balance covers the offer: it offers to spend {gamePoint}
     * diamonds for {buyGold} gold. Its placeholders stay literal until a caller substitutes them.
     */
    static String insufficientGoldHtml="<h4>抱歉，您目前的金币不足！是否立刻消耗<font color=\"yellow\">{gamePoint}</font>钻石，获得{buyGold}金币？</h4>";
    /**
     * Template for when diamonds are also short: it offers to buy {gamePoint} diamonds and spend
     * them for {buyGold} gold. Callers in that branch may append rmbYuanSuffix.
     */
    static String insufficientBothHtml="<h4>抱歉，您目前的金币和钻石不足！是否立刻购买<font color=\"yellow\">{gamePoint}</font>钻石，消耗这些钻石获得{buyGold}金币？</h4>";
    /**
     * Appended only in the diamond-short branch while a promotion is active. Twelve non-breaking
     * spaces separate the price note from the prompt, and its {rmbYuan} is filled by the same
     * substitution pass as the main template.
     */
    static String rmbYuanSuffix = "&nbsp;&nbsp;&nbsp;"
            + "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;"
            + "&nbsp;&nbsp;&nbsp;&nbsp;"
            + "(仅需{rmbYuan}元)";

    /**
     * Shared placeholder map. buildParams adds to this object and returns it, so goldCostPrompt
     * and the ROAD_NO_COIN and CAR_NO_COIN cases all read it. buildPromptText assigns a new map
     * first, which drops keys left by an earlier call.
     */
    static Map params = new HashMap();

    /**
     * Builds the level-unlock message from the level-unlock shop item. A non-empty server text from
     * the game config replaces the built-in wording.
     */
    public static String levelUnlockPrompt(Context context) {
        // The offer shown is always the level-unlock item, whatever the current car is; its price
        // feeds both the diamond count and the money price.
        CarInfo carItem = ShopCatalog.getLevelUnlockItem();

        // This map holds cost, gold, costMin, gamePoint, rmb, rmbYuan and tel; any other
        // placeholder in the text is left as written.
        Map map = new HashMap();
        map.put("cost", String.valueOf(GameState.getCurrentCar().getPrice()));
        map.put("gold", String.valueOf(GameState.getCoinAmount()));
        // costMin is the gold still missing. With a car price of 30000 and 12000 coins it is
        // 18000; when coins exceed the price, the value is negative and is shown as such.
        map.put("costMin",
                String.valueOf(GameState.getCurrentCar().getPrice()
                        - GameState.getCoinAmount()));
        map.put("gamePoint", String.valueOf(GameState.getDiamondPrice(carItem.getPrice())));
        map.put("rmb", StringUtils.formatPrice(carItem.getPrice()));
        map.put("rmbYuan", StringUtils.formatPrice(carItem.getPrice()));
        map.put("tel", GameState.getHelpTel());

        String insufficientText = insufficientBothHtml;
        String unlockText = "";
        // When getDiamondAmount() is below the diamond price, the wording asks the player to buy
        // diamonds first; otherwise it offers to spend them. The promo price line is added only in
        // the first case.
        if (GameState.getDiamondAmount() < GameState.getDiamondPrice(carItem.getPrice())) {
            unlockText = "您尚未达到该关卡的解锁条件，前一关卡获得<font color=\"yellow\"><big>冠军</big></font>可免费解锁。"
                    + "您目前钻石不足，是否立刻购买{gamePoint}钻石，"
                    + "消耗这些钻石解锁全部关卡？现在解锁更有50000金币相送！";

            if (ActivityInit.isPromoActive(context)) {
                unlockText += "<br>（仅需{rmbYuan}元人民币）";
            }
        } else{
            unlockText = "您尚未达到该关卡的解锁条件，前一关卡获得<font color=\"yellow\"><big>冠军</big></font>可免费解锁。"
                    + "您是否立刻消耗{gamePoint}钻石解锁全部关卡？现在解锁更有50000金币相送！";
        }

        // Each key is first looked up as plain text, and replaceAll runs with the braced regex
        // only when it is found. Values are passed as replaceAll replacement strings, so a '$' or
        // backslash in a value is treated specially by java.util.regex.
        for (Iterator iterator = map.entrySet().iterator(); iterator.hasNext(); ) {
            Entry entry = (Entry) iterator.next();

            if (unlockText.indexOf((String) entry.getKey()) >= 0) {
                unlockText = unlockText
                        .replaceAll("\\{" + (String) entry.getKey() + "\\}",
                                (String) entry.getValue());
            }
        }

        // The empty branch keeps the filled built-in text when there is no config or its
        // level-unlock text is empty. equals is called on getLevelUnlockText(), so that getter
        // must not return null.
        if (GameState.getGameConfig() == null
                || GameState.getGameConfig().getLevelUnlockText().equals("")) {
        } else {
            // The config text discards the wording chosen above, including the promo line, and is
            // filled by a second pass over the same map.
            unlockText = GameState.getGameConfig().getLevelUnlockText();

            for (Iterator iterator = map.entrySet().iterator(); iterator
                    .hasNext(); ) {
                Entry entry = (Entry) iterator.next();

                if (unlockText.indexOf((String) entry.getKey()) >= 0) {
                    unlockText = unlockText.replaceAll(
                            "\\{" + (String) entry.getKey() + "\\}",
                            (String) entry.getValue());
                }
            }
        }
        return unlockText;
    }

    /**
     * Message for a gold shortfall of goldDelta. The offer item is the one getCoinPackForAmount picks
     * for that amount.
     */
    public static String goldBuyPrompt(Context context, long goldDelta) {
        // carItem is dereferenced at once, so getCoinPackForAmount must return an item for every
        // goldDelta passed here.
        CarInfo carItem = GameState.getCoinPackForAmount(goldDelta);

        // This local map shadows the class-level params, so this method leaves the shared map
        // untouched.
        Map params = new HashMap();
        // cost is goldDelta as formatted by formatGold, while costMin subtracts the current coins:
        // a shortfall of 5000 with 2000 coins gives 3000.
        params.put("cost", StringUtils.formatGold(goldDelta,context));
        params.put("gold", String.valueOf(GameState.getCoinAmount()));
        params.put("costMin",String.valueOf(goldDelta - GameState.getCoinAmount()));
        params.put("gamePoint", String.valueOf(carItem.getPrice()));
        params.put("rmb", StringUtils.formatPrice(carItem.getPrice()));
        params.put("buyGold", StringUtils.formatGold(carItem.getAmount(),context));
        params.put("rmbYuan", StringUtils.formatPrice(carItem.getPrice()));
        params.put("tel", GameState.getHelpTel());

        String goldBuyText = "";
        // The diamond-short case uses insufficientBothHtml and may take the promo suffix;
        // otherwise insufficientGoldHtml is used without it.
        if (GameState.getDiamondAmount() < GameState.getDiamondPrice(carItem.getPrice())) {
            goldBuyText = insufficientBothHtml;

            if (ActivityInit.isPromoActive(context)) {
                goldBuyText += rmbYuanSuffix;
            }
        }
        else{
            goldBuyText = insufficientGoldHtml;
        }

        for (Iterator iterator = params.entrySet().iterator(); iterator
                .hasNext(); ) {
            Entry entry = (Entry) iterator.next();

            if (goldBuyText.indexOf((String) entry.getKey()) >= 0) {
                goldBuyText = goldBuyText.replaceAll("\\{"
                        + (String) entry.getKey() + "\\}", (String) entry.getValue());
            }
        }

        if (GameState.getGameConfig() == null
                || GameState.getGameConfig().getGoldBuyText().equals("")) {
        } else {
            // The config gold-buy text, when non-empty, replaces the chosen template and receives
            // the same substitution.
            goldBuyText = GameState.getGameConfig().getGoldBuyText();

            for (Iterator iterator = params.entrySet().iterator(); iterator
                    .hasNext(); ) {
                Entry entry = (Entry) iterator.next();

                if (goldBuyText.indexOf((String) entry.getKey()) >= 0) {
                    goldBuyText = goldBuyText.replaceAll("\\{"
                                    + (String) entry.getKey() + "\\}",
                            (String) entry.getValue());
                }
            }
        }
        return goldBuyText;
    }

    /**
     * Builds the confirmation for buying buyItem in the shop. The diamond check uses
     * getDiamondPrice of buyItem's price, and buyItem's amount is the gold shown, so buyItem must
     * be non-null.
     */
    public static String diamondBuyPrompt(Context context, CarInfo buyItem) {
        String diamondBuyText = "";
        if (GameState.getDiamondAmount() < GameState.getDiamondPrice(buyItem.getPrice())) {
            diamondBuyText = "<h3>钻石不足！您是否购买<br><big><font color='yellow'>{gamePoint}</font>钻石</big>，</h3>"
                            + "<h3>消耗这些钻石获得{buyGold}金币？</h3>";

            if (ActivityInit.isPromoActive(context))
            {
                diamondBuyText += rmbYuanSuffix;
            }
        } else {
            diamondBuyText = "<h3>您是否消耗<br><big><font color='yellow'>{gamePoint}</font>钻石</big>，</h3>"
                            + "<h3>获得{buyGold}金币？</h3>";
        }

        // Placeholders are replaced by name in a fixed chain rather than from a map. {give} is
        // always replaced with an empty string, and replacing an absent placeholder leaves the
        // text unchanged.
        String text = diamondBuyText
                .replaceAll("\\{gamePoint\\}",
                        String.valueOf(GameState.getDiamondPrice(buyItem.getPrice())))
                .replaceAll("\\{buyGold\\}",
                        StringUtils.formatGold(buyItem.getAmount(),context))
                .replaceAll("\\{give\\}", "")
                .replaceAll("\\{rmbYuan\\}", StringUtils.formatPrice(buyItem.getPrice()))
                .replaceAll("\\{tel\\}", GameState.getHelpTel());

        if (GameState.getGameConfig() == null
                || GameState.getGameConfig().getDiamondBuyText().equals("")) {
        } else {
            // The config diamond-buy text, when non-empty, replaces the built text; this chain
            // fills {buyGold}, {give}, {rmbYuan} and {tel} in it.
            text = GameState
                            .getGameConfig()
                            .getDiamondBuyText()
                            .replaceAll("\\{buyGold\\}",
                                    StringUtils.formatGold(buyItem.getAmount(),context))
                            .replaceAll("\\{give\\}", "")
                            .replaceAll("\\{rmbYuan\\}", StringUtils.formatPrice(buyItem.getPrice()))
                            .replaceAll("\\{tel\\}", GameState.getHelpTel());
        }
        return text;
    }

    /**
     * What extra must be depends on promptType: a Car for CAR_HAS_COIN, a CarInfo for
     * SHOP_BUY_COIN, and a value whose toString() parses as a long for the numeric cases. A null
     * extra in those cases throws on toString(), and non-numeric text throws
     * NumberFormatException. Types without a case return the empty string.
     */
    public static String buildPromptText(DialogType promptType, Context context, Object extra) {
        String buildResult = "";
        // A fresh map is made for every call, so buildParams in the cases below starts with no
        // keys. Helpers that call buildParams directly reuse whatever map is current.
        params = new HashMap();

        switch (promptType) {
            case ROAD_NO_COIN:// 关卡解锁
                // The gold cost comes from the current road, while the diamond and money figures
                // come from the level-unlock item.
                long levelCost = GameState.getCurrentRoad().getCost();

                CarInfo carItem = ShopCatalog.getLevelUnlockItem();

                buildResult = "<h6>您尚未达到该关卡的解锁条件，前一关卡获得<font color=\"yellow\" align=\"center\"><big>冠军</big></font>可免费解锁。<br>您是否消耗{gamePoint}钻石立刻解锁全部关卡？现在解锁更有50000金币相送！</h6>";
                // The diamond-short wording replaces the default set just above, and the promo
                // price is appended only in that branch.
                if (GameState.getDiamondAmount() < GameState.getDiamondPrice(carItem.getPrice())) {
                    buildResult = "<h6>您尚未达到该关卡的解锁条件，前一关卡获得<font color=\"yellow\" align=\"center\"><big>冠军</big></font>可免费解锁。您目前钻石不足，是否购买{gamePoint}钻石，并消耗这些钻石立刻解锁全部关卡？现在解锁更有50000金币相送！</h6>";

                    if (ActivityInit.isPromoActive(context)) 
                    {
                        buildResult = buildResult + "（仅需{rmbYuan}元人民币）";
                    }
                }				

                params = buildParams(levelCost, carItem, context);

                // fillPlaceholders may swap in the config text for ROAD_NO_COIN before
                // substituting, so a config override drops the promo line.
                buildResult = fillPlaceholders(params, promptType,buildResult);
                break;
            case CAR_NO_COIN:// 购买车辆价格不够
                // The car price is first adjusted by applyDiscount with the held card type, and
                // the offer is chosen for that adjusted amount.
                long carCost = GameState.applyDiscount(GameState.getCurrentCar().getPrice(), GameState
                                .getMonthCardStore().getCardType());

                // The coin pack is chosen for the discounted cost. It must be non-null, since its
                // price is read at once.
                carItem = GameState.getCoinPackForAmount(carCost);

                buildResult = insufficientGoldHtml;
                if (GameState.getDiamondAmount() < GameState.getDiamondPrice(carItem.getPrice())) {
                    buildResult = buildResult = insufficientBothHtml;

                    if (ActivityInit.isPromoActive(context)) {
                        buildResult += rmbYuanSuffix;
                    }
                }
                params = buildParams(carCost, carItem, context);

                buildResult = fillPlaceholders(params, promptType,buildResult);
                break;

            case CAR_HAS_COIN:// 购买车辆价格够
                // extra must be a Car here; any other type throws ClassCastException.
                Car buyCar = (Car) extra;

                // The discounted price, cast to long, is formatted by formatAmount with the 万 unit
                // and joined with the gold_coin string to form the second buy_car argument.
                long goldWanCost = (long) GameState.applyDiscount(buyCar.getPrice(), GameState
                                .getMonthCardStore().getCardType());
                buildResult = context.getString(R.string.buy_car, buyCar.getName(context), 
                                StringUtils.formatAmount(goldWanCost,"万")+context.getString(R.string.gold_coin));
                break;
            case OPEN_CHEST_NO_COIN:// 打开宝箱金币不够
                // The numeric cases share goldCostPrompt; an extra of "1500" parses to 1500 gold
                // needed.
                long gold = Long.parseLong(extra.toString());
                buildResult =  goldCostPrompt(context, gold);
                break;

            case SHOP_BUY_COIN:
                // extra must be a CarInfo; the text comes entirely from diamondBuyPrompt.
                CarInfo buyItem = (CarInfo) extra;
                buildResult = diamondBuyPrompt(context, buyItem);
                break;

            case BUY_PROPS: // 购买道具
                long priceGold = Long.parseLong(extra.toString());

                buildResult =  goldCostPrompt(context, priceGold);
                break;

            case BUY_NO_ENOUGHGOLD: // 金币不足购买提示
                long needGold = Long.parseLong(extra.toString());

                buildResult =  goldCostPrompt(context, needGold);
                break;

            case BUY_CAR_DRIVER: //购买车手
                long driverCost = Long.parseLong(extra.toString());

                buildResult =  goldCostPrompt(context, driverCost);
                break;

            case BUY_CAR_DRIVER_HAS_GOLD: //购买车手
                long driverNeedGold = Long.parseLong(extra.toString());
                // Gold is enough here, so only the formatted cost goes into unlock_cost_info, with
                // no offer.
                buildResult = context.getString(R.string.unlock_cost_info,StringUtils.formatGold(driverNeedGold,context));
                break;

            case BUY_NEWMAN://新手礼包
                // The gift, card and info-text cases dereference getGameConfig() without a null
                // check, so they need the game config to be loaded.
                int newmanPer = GameState.getGameConfig().getNewcomerGift().getPrice();
                // newmanPer is passed both as is and divided by 100 as a float, so a price of 600
                // fills the second argument with 6.0.
                buildResult = context.getString(R.string.str_newman_gift_tip, newmanPer, newmanPer/100f,GameState.getHelpTel());
                break;

            case BUY_TUHAO://土豪礼包
                int tutuPer = GameState.getGameConfig().getTyrantGift().getPrice();
                buildResult = context.getString(R.string.str_tyrant_gift_tip, tutuPer, tutuPer/100f,GameState.getHelpTel());
                break;

            case BUY_WEEK_CARD: //周卡
                int weekCardPer = GameState.getGameConfig().getWeekCard().getPrice();

                // Float division, so 1500 gives 15.0 rather than a truncated value.
                float weekCard = weekCardPer / 100.0f;

                // buyCount is getDiamondPrice of the percent itself, not of an item's diamond
                // cost.
                int buyCount = GameState.getDiamondPrice(weekCardPer);
                // weekCard appears twice in the format arguments, once before and once after
                // buyCount, and the order must match the placeholders in str_monthcard15_tip.
                buildResult = context.getString(R.string.str_monthcard15_tip, weekCard, buyCount,weekCard,GameState.getHelpTel());
                break;

            case BUY_MONTH_CARD: //月卡
                int monthCardPer = GameState.getGameConfig().getMonthCard().getPrice();

                float monthCard = monthCardPer / 100.0f;

                buyCount = GameState.getDiamondPrice(monthCardPer);
                buildResult = context.getString(R.string.str_monthcard30_tip, monthCard, buyCount,monthCard,GameState.getHelpTel());
                break;

            case BUY_01: // 购物
                // These config texts are returned as they are, with no placeholder substitution.
                buildResult = GameState.getGameConfig().getBuy01Info().getText();
                break;

            case BUY_SHOP_CANCEL: // 购物
                buildResult = GameState.getGameConfig().getChargeTip().getContent();
                break;
            case BUY_GOLD_ROAD://黄金之路
                // Each boost builder handles its own config override and placeholder filling.
                buildResult = goldRoadText(context);
                break;
            case BUY_TIME://加时
                buildResult = moreTimeText(context);
                break;
            case BUY_DOUBLE_COIN://加倍
                buildResult = doubleCoinText(context);
                break;
            case BUY_TIME_END://最后加时
                buildResult = moreTimeLastText(context);
                break; 
            case BUY_MAGNET://磁力
                buildResult = magnetText(context);
                break;
            case BUY_CAR_UPGRADE: //车辆改装
                buildResult = diamondRefitPrompt(context);
                break;

            case UPGRADE_DRIVER_HAS_COIN://人物升级（金币够）
                // upgradeCost is declared here and reused by the next case, because switch cases
                // share one scope; the same holds for buyCount and carItem above.
                long upgradeCost = Long.parseLong(extra.toString());
                buildResult = context.getString(R.string.upgrade_cost_info,StringUtils.formatGold(upgradeCost,context));
                break;

            case UPGRADE_DRIVER_NO_COIN://人物升级（金币不够 ）
                upgradeCost = Long.parseLong(extra.toString());
                buildResult =  goldCostPrompt(context, upgradeCost);
                break;

            case BUY_RANDOM_DRIVER://随机得到车手
                buildResult = GameState.getGameConfig().getRandomDriverInfo().getText();
                break;
            case BUY_ONCE_DRIVER://商店得到车手
                buildResult = GameState.getGameConfig().getOnceDriverInfo().getText();
                break;
            case BUY_RANDOM_GOLD: //随机得到金币
                buildResult = GameState.getGameConfig().getRandomGoldInfo().getText();
                break;

            case SHOP_BUY_DIAMOND: //商店购买钻石
                long diamond = Long.parseLong(extra.toString());
                // diamond is cast to int for both calls, so values beyond int range wrap before
                // pricing.
                buildResult = context.getString(R.string.shop_buyDiamond_info,GameState.getDiamondPrice((int)diamond),
                        StringUtils.formatPrice((int)diamond));
                break;
        }
        return buildResult;
    }

    /**
     * Shared substitution step for the ROAD_NO_COIN and CAR_NO_COIN cases. The keys in map are
     * placeholder names without braces.
     */
    static String fillPlaceholders(Map map,DialogType promptType,String text)
    {
        // A non-empty text for this promptType from the game config replaces the built-in template
        // entirely, and the same map is then applied to it. With no game config the built-in text is
        // kept.
        if (GameState.getGameConfig() == null|| GameState.getGameConfig().getPromptText(promptType).equals("")) 
        {
        }
        else
        {
            text = GameState.getGameConfig().getPromptText(promptType);
        }
        // Every key of map is tried, so any {key} the map holds is filled in whichever text was
        // chosen, while unknown placeholders remain.
        for (Iterator iterator = map.entrySet().iterator(); iterator.hasNext(); ) 
        {
            Entry entry = (Entry) iterator.next();
            if (text.indexOf((String) entry.getKey()) >= 0)
            {
                text = text.replaceAll("\\{" + (String) entry.getKey() + "\\}", (String) entry.getValue());
            }
        }
        return text;
    }
	
    /**
     * Writes eight keys into the shared params map and returns that same object rather than a
     * copy. Callers therefore hold a live map that the next buildParams or buildPromptText call
     * changes.
     */
    static Map buildParams(long costSource, CarInfo itemInfo, Context context)
    {
        params.put("cost", StringUtils.formatGold(costSource,context));
        params.put("gold", String.valueOf(GameState.getCoinAmount()));
        // costMin is costSource minus the current coins; for example, 8000 needed with 8500 held
        // gives -500.
        params.put("costMin",String.valueOf(costSource - GameState.getCoinAmount()));
        params.put("gamePoint", String.valueOf(GameState.getDiamondPrice(itemInfo.getPrice())));
        params.put("rmb", StringUtils.formatPrice(itemInfo.getPrice()));
        params.put("rmbYuan", StringUtils.formatPrice(itemInfo.getPrice()));
        params.put("tel", GameState.getHelpTel());
        params.put("buyGold", StringUtils.formatGold(itemInfo.getAmount(),context));
        return params;
    }
	
    /**
     * The refit offer is based on ShopCatalog.getUpgradeItem(), which is read several times and
     * must be non-null each time.
     */
    public static String diamondRefitPrompt(Context context) {
        String text = "";
        if (GameState.getDiamondAmount() < GameState.getDiamondPrice(ShopCatalog.getUpgradeItem().getPrice())) {
            text = "<h5>钻石不足！通过购买{gamePoint}钻石并消耗这些钻石进行改装，可以让您的爱车有质的飞跃 ，还不行动！</h5>";
			
            if (ActivityInit.isPromoActive(context))
            {
                text = text + " （仅需{rmbYuan}元人民币）";
            }
        } else {
            text = "<h5>通过消耗{gamePoint}钻石进行改装可以让您的爱车有质的飞跃 ，还不行动！</h5>";
        }

        // The money price here is the item's getRmbYuanPrice() taken directly, not
        // StringUtils.formatPrice as in the map-based builders.
        text = text.replaceAll("\\{rmbYuan\\}",
                        String.valueOf(ShopCatalog.getUpgradeItem().getRmbYuanPrice()))
                                .replaceAll("\\{tel\\}", GameState.getHelpTel()).replaceAll("\\{gamePoint\\}", String.valueOf(GameState.getDiamondPrice(ShopCatalog.getUpgradeItem().getPrice())));

        if(GameState.getGameConfig() == null || GameState.getGameConfig().getDiamondRefitText().equals(""))
        {
        }
        else
        {
            // The config refit text replaces the built text, and {rmbYuan} and {tel} are filled in
            // it.
            text = GameState.getGameConfig().getDiamondRefitText();

            text = text.replaceAll("\\{rmbYuan\\}",
                            String.valueOf(ShopCatalog.getUpgradeItem().getRmbYuanPrice())).replaceAll(
                            "\\{tel\\}", GameState.getHelpTel());
        }
        return text;
    }
	
    /**
     * Shared gold-shortfall message for chests, props, drivers and upgrades. The offer item is
     * chosen by getCoinPackForAmount for the given amount.
     */
    public static String goldCostPrompt(Context context, long gold) {
        // carItem must be non-null, because buildParams reads its price and amount.
        CarInfo carItem = GameState.getCoinPackForAmount(gold);

        // This is the shared class-level map, filled by buildParams.
        Map params = buildParams(gold, carItem, context);

        String text = insufficientGoldHtml;
        if (GameState.getDiamondAmount() < GameState.getDiamondPrice(carItem.getPrice())) {
            text = insufficientBothHtml;

            if (ActivityInit.isPromoActive(context)) {
                text += rmbYuanSuffix;
            }
        }

        // The config gold-cost text, when set, replaces the chosen template before substitution,
        // so it receives the same map.
        if (GameState.getGameConfig() != null && !GameState.getGameConfig().getGoldCostText().equals("")) {
                text = GameState.getGameConfig().getGoldCostText();
        }				

        for (Iterator iterator = params.entrySet().iterator(); iterator
                        .hasNext();) {
                Entry entry = (Entry) iterator.next();

                if (text.indexOf((String) entry.getKey()) >= 0) {
                        text = text.replaceAll("\\{" + (String) entry.getKey()+ "\\}",
                                        (String) entry.getValue());
                }
        }
        return text;
    }
	
    public static String doubleCoinText(Context context) {
        String text = "";
        // The config check comes first here: with a non-empty config text, neither the balance nor
        // the promo flag is consulted, and only {tel} is filled.
        if (GameState.getGameConfig() == null
                        || GameState.getGameConfig().getDoubleCoinText().equals(""))
        {
            if (GameState.getDiamondAmount() < GameState.getDiamondPrice(ShopCatalog.doubleCoinItem.getPrice())) {
                // The duration is divided by 1000 with integer division, so 30000 gives 30 and
                // 1500 gives 1. The two values fill the format arguments of gold_double_coin in
                // order.
                text = context.getString(R.string.gold_double_coin,GameState.getDiamondPrice(ShopCatalog.doubleCoinItem.getPrice()),Constants.doubleCoinDuration/1000);
                if (ActivityInit.isPromoActive(context)){
                    // The promo suffix uses the double-coin item's getRmbYuanPrice() concatenated
                    // directly, with no placeholder.
                    text += " （仅需" + ShopCatalog.doubleCoinItem.getRmbYuanPrice() + "元人民币）";
                }
            } 
            else 
            {
                text = context.getString(R.string.gold_double_coin2,GameState.getDiamondPrice(ShopCatalog.doubleCoinItem.getPrice()),Constants.doubleCoinDuration/1000);
            }
        } else {
            text = GameState.getGameConfig().getDoubleCoinText()
                            .replaceAll("\\{tel\\}", GameState.getHelpTel());
        }
        return text;
    }
	
    public static String magnetText(Context context) {
        String text = "";
        if (GameState.getGameConfig() == null
                        || GameState.getGameConfig().getMagnetText().equals("")) {

            // Follows the same pattern as doubleCoinText, using the magnet item, magnetDuration
            // and the gold_magnet_show strings.
            if (GameState.getDiamondAmount() < GameState.getDiamondPrice(ShopCatalog.magnetItem.getPrice())) {
                text = context.getString(R.string.gold_magnet_show,GameState.getDiamondPrice(ShopCatalog.magnetItem.getPrice()),Constants.magnetDuration/1000);

                if (ActivityInit.isPromoActive(context)) {
                    text += " （仅需" + ShopCatalog.magnetItem.getRmbYuanPrice() + "元人民币）";
                }
            } else {
                text = context.getString(R.string.gold_magnet_show2,GameState.getDiamondPrice(ShopCatalog.magnetItem.getPrice()),Constants.magnetDuration/1000);
            }
        } else {
            text = GameState.getGameConfig().getMagnetText()
                            .replaceAll("\\{tel\\}", GameState.getHelpTel());
        }
        return text;
    }
	
    public static String moreTimeText(Context context) {
        String text = "";
        if (GameState.getGameConfig() == null
                        || GameState.getGameConfig().getMoreTimeText().equals("")) {
            // Follows the same pattern with moreTimeItem and moreTimeDuration and the
            // gold_more_time strings.
            if (GameState.getDiamondAmount() < GameState.getDiamondPrice(ShopCatalog.moreTimeItem.getPrice())) {
                text = context.getString(R.string.gold_more_time,GameState.getDiamondPrice(ShopCatalog.moreTimeItem.getPrice()),Constants.moreTimeDuration/1000);
                if (ActivityInit.isPromoActive(context)) 
                {
                    text += " （仅需" + ShopCatalog.moreTimeItem.getRmbYuanPrice() + "元人民币）";
                }
            } 
            else 
            {
                text = context.getString(R.string.gold_more_time2,GameState.getDiamondPrice(ShopCatalog.moreTimeItem.getPrice()),Constants.moreTimeDuration/1000);
            }
        } 
        else 
        {
            text = GameState.getGameConfig().getMoreTimeText().replaceAll("\\{tel\\}", GameState.getHelpTel());
        }
        return text;
    }
	
    public static String moreTimeLastText(Context context) {
        String text = "";
        if (GameState.getGameConfig() == null
                        || GameState.getGameConfig().getMoreTimeLastText().equals("")) {
            // Reuses moreTimeItem and moreTimeDuration, so its price and duration match
            // moreTimeText; only the strings and the config text differ.
            if (GameState.getDiamondAmount() < GameState.getDiamondPrice(ShopCatalog.moreTimeItem.getPrice())) {
                text = context.getString(R.string.gold_more_time_last,GameState.getDiamondPrice(ShopCatalog.moreTimeItem.getPrice()),Constants.moreTimeDuration/1000);
                if (ActivityInit.isPromoActive(context)) 
                {
                    text += " （仅需" + ShopCatalog.moreTimeItem.getRmbYuanPrice() + "元人民币）";
                }
            } 
            else 
            {
                text = context.getString(R.string.gold_more_time_last2,GameState.getDiamondPrice(ShopCatalog.moreTimeItem.getPrice()),Constants.moreTimeDuration/1000);
            }
        } 
        else 
        {
            text = GameState.getGameConfig().getMoreTimeLastText().replaceAll("\\{tel\\}", GameState.getHelpTel());
        }
        return text;
    }
	
    public static String goldRoadText(Context context)
    {
        String text = "";
        // The gold-road offer is based on ShopCatalog.goldRoadItem, and the template is chosen
        // before the config check.
        if (GameState.getDiamondAmount() < GameState.getDiamondPrice(ShopCatalog.goldRoadItem.getPrice()))
        {
            text = "<big>时间还没到哦！您目前钻石不足，是否马上购买{gamePoint}钻石，并消耗这些钻石获得一张<font color=\"yellow\">黄金门票</font>去夺金？金山银山等你来！</big>";
            if (ActivityInit.isPromoActive(context)) {
                text += " <br>（仅需" + ShopCatalog.goldRoadItem.getRmbYuanPrice() + "元人民币）";
            }
        } else{
            text = "<big>时间还没到哦！是否马上消耗{gamePoint}钻石获得一张<font color=\"yellow\">黄金门票</font>去夺金？金山银山等你来！</big>";
        }

        if (GameState.getGameConfig() == null || GameState.getGameConfig().getMoreTimeLastText().equals(""))
        {
            // Only {gamePoint} is filled, with getDiamondPrice of the gold-road item's price; the
            // promo suffix already holds its price as concatenated text.
            text = text.replaceAll("\\{gamePoint\\}", String.valueOf(GameState.getDiamondPrice(ShopCatalog.goldRoadItem.getPrice())));
        }
        else
        {
            text = GameState.getGameConfig().getMoreTimeLastText().replaceAll("\\{tel\\}", GameState.getHelpTel());
        }
        return text;
    }
}
