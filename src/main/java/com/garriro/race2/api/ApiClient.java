/*
 * Wraps the game's HTTP calls to its server. Each public request method builds a small parameter
 * map, hands it to requestWithRetry (POST) or fetchWithRetry (GET), and parses the JSON or plain
 * "true" reply into model objects. Both senders first pass the map through addCommonParams, which
 * adds device, channel and player-state fields and hash-based check keys read from GameState, so
 * GameState should hold the current user and inventory before any call. fetchGameConfig also
 * writes back into shared state (GameState ids and config, Car prices, DiaConfig.count, sign
 * state), and onPause, startReportThread and startUploadThread start background threads.
 */
package com.garriro.race2.api;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.SystemClock;

import com.garriro.race2.ApiException;
import com.garriro.race2.GameApplication;
import com.garriro.race2.config.AwardType;
import com.garriro.race2.config.Car;
import com.garriro.race2.config.DiaConfig;
import com.garriro.race2.data.DeviceStore;
import com.garriro.race2.data.GameState;
import com.garriro.race2.data.SignCalendar;
import com.garriro.race2.model.AwardItem;
import com.garriro.race2.model.ChangeInfo;
import com.garriro.race2.model.DayAward;
import com.garriro.race2.model.DriveReward;
import com.garriro.race2.model.ExchangeResult;
import com.garriro.race2.model.GameConfig;
import com.garriro.race2.model.GiftInfo;
import com.garriro.race2.model.Notice;
import com.garriro.race2.model.PlayerRecord;
import com.garriro.race2.model.RecommendItem;
import com.garriro.race2.model.CarInfo;
import com.garriro.race2.model.TextBuilder;
import com.garriro.race2.model.UnDriveInfo;
import com.garriro.race2.model.UpdateInfo;
import com.garriro.race2.util.Encoder;
import com.garriro.race2.util.Hash;
import com.garriro.race2.util.GameLogger;
import com.garriro.race2.util.StringUtils;
import com.gmogame.a.n;
import com.xdsw.threeDs7sc.R;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static-only helper; its only mutable state is lastSyncTime, which every onPause call reads and
 * updates.
 */
public class ApiClient {
	private static GameLogger log = GameLogger.getLogger(ApiClient.class);
	/**
	 * Uptime in milliseconds of the last sync started by onPause; it starts at 0 and is updated
	 * only on the throttled path.
	 */
	public static long lastSyncTime = 0L;
	
	/**
	 * Requests a draw of the given number of times and turns the reply into an ExchangeResult, or
	 * returns null when the cleaned body is empty. Every key read with getString is required, so a
	 * missing one raises JSONException, which is logged and rethrown as a parse ApiException.
	 */
	public static ExchangeResult drawAwards(GameApplication context, int times) throws ApiException {
		try {
			ExchangeResult result = new ExchangeResult();
			
			Map<String, Object> params = new HashMap<String, Object>();
			// Keys like this one are still sent, because addCommonParams adds its fields into this
			// same map.
			params.put("times", times);
			
			// requestWithRetry adds the common fields to params, then returns the cleaned body or
			// throws a network ApiException after three failed attempts.
			String body = requestWithRetry(context, TextBuilder.getDrawUrl(), params);
			if(StringUtils.isEmpty(body))
			{
				return null;
			}
			
			JSONObject json = new JSONObject(body);
			result.setResult(json.getString("result"));
			result.setUserId(json.getString("userId"));
			result.setSessionKey(json.getString("sessionKey"));
			result.setCheckId(StringUtils.clean(json.getString("checkId")));
			result.setIsUpload(StringUtils.clean(json.getString("isUpload")));
			result.setTitle(StringUtils.clean(json.getString("atitle")));
			result.setFooter(StringUtils.clean(json.getString("natitle")));
			// The server's key is treated as one-based and one is subtracted: "3" becomes index 2,
			// while an empty key falls back to "-99" and gives -100. A non-numeric key throws
			// NumberFormatException, which this method does not catch.
			result.setCostType(AwardType.fromIndex(Integer.parseInt(
					(String) StringUtils.defaultIfEmpty(json.getString("costKey"), "-99")) - 1));
			// An empty cost number is read as 0.
			result.setCostNum(Long.parseLong((String) StringUtils.defaultIfEmpty(json.getString("costNum"), "0")));
			
			List<AwardItem> awards = new ArrayList<AwardItem>();
			JSONArray awardArray = json.getJSONArray("awards");
			for (int i = 0; i < awardArray.length(); i++) {
				JSONObject awardJson = awardArray.getJSONObject(i);
				AwardItem award = new AwardItem();
				// Uses the same one-based key conversion as costKey; the value and tip text are
				// stored as returned, without the clean step that redeemCode applies.
				award.setType(AwardType.fromIndex(Integer.parseInt(
						(String) StringUtils.defaultIfEmpty(awardJson.getString("propsKey"), "-99")) - 1));
				award.setValue(awardJson.getString("propsNum"));
				award.setDescription(awardJson.getString("tipMsg"));
				awards.add(award);
			}
			result.setAwards(awards);
			
			return result;
		} catch (JSONException jsonexception) {
			log.error(jsonexception);
			throw ApiException.parse(jsonexception);
		}
	}
	
	/**
	 * 获取游戏配置信息
	 */
	public static GameConfig fetchGameConfig(GameApplication context) throws ApiException {
		// Catches every Exception, not only JSONException, so a bad number or a missing object
		// also ends up logged and rethrown as a parse ApiException. Keys read with getString,
		// getBoolean or getJSONObject without a has() check (userId through showAct, tel,
		// campaign, sign, propsdia, carPrices) are required. The others are optional and leave the
		// GameConfig default when absent.
		try{
			GameConfig config = new GameConfig();
			String configUrl = TextBuilder.getConfigUrl();
			String body = requestWithRetry(context, configUrl, null);
			if(StringUtils.isEmpty(body)){
				return null;
			}
			JSONObject json = new JSONObject(body);
			config.setUserId(json.getString("userId"));
			config.setSessionKey(json.getString("sessionKey"));
			config.setStatus(json.getString("saleType"));
			// An empty diaStyle is read as 0 before parsing.
			config.setDiaStyle(Integer.parseInt((String) StringUtils.defaultIfEmpty(
					json.getString("diaStyle"), "0")));
			config.setBuyCarMsg(json.getString("buyCarMsg"));
			config.setBuyGoldMsg(json.getString("buyGoldMsg"));
			config.setBuyRoadMsg(json.getString("buyRoadMsg"));
			config.setBuyPropMsg(json.getString("buyPropMsg"));
			config.setUpgradeCarMsg(json.getString("upgradeCarMsg"));
			config.setTryDrive(json.getBoolean("tryDrive"));
			config.setUpData(json.getBoolean("upData"));
			config.setShowAct(json.getBoolean("showAct"));
			
			if(json.has("doubleCoinMsg"))
			{
				config.setDoubleCoinMsg(json.getString("doubleCoinMsg"));
			}
			if(json.has("goldNoEnoughMsg"))
			{
				config.setGoldNoEnoughMsg(json.getString("goldNoEnoughMsg"));
			}
			if(json.has("xifuMsg"))
			{
				config.setXifuMsg(json.getString("xifuMsg"));
			}
			if(json.has("timeMsg"))
			{
				config.setTimeMsg(json.getString("timeMsg"));
			}
			if(json.has("endTimeMsg"))
			{
				config.setEndTimeMsg(json.getString("endTimeMsg"));
			}
			if(json.has("defe"))
			{
				config.setDefe(json.getInt("defe"));
			}
			if(json.has("recoCar"))
			{
				config.setRecoCar(json.getBoolean("recoCar"));
			}
			if(json.has("upExcp"))
			{
				config.setUpExcp(json.getBoolean("upExcp"));
			}
			if(json.has("sms"))
			{
				config.setSms(json.getString("sms"));
			}
			
			if(json.has("dayTask"))
			{
				config.setDailyTaskEnabled(json.getBoolean("dayTask"));
			}
			if(json.has("achieveTask"))
			{
				config.setAchievementTaskEnabled(json.getBoolean("achieveTask"));
			}
			
			config.setHelpTel(json.getString("tel"));
			// The session ids reach GameState here, before the rest of the reply is parsed. If a
			// later key fails, the new ids stay stored while the old config remains in GameState.
			GameState.setUserId(config.getUserId());
			GameState.playerId = config.getSessionKey();
			// These prices are set only when positive; 0 or a negative value keeps the GameConfig
			// default.
			if((json.has("carUpPrice")) && (json.getInt("carUpPrice") > 0)) {
				config.setCarUpPrice(json.getInt("carUpPrice"));
			}
			if((json.has("roadPrice")) && (json.getInt("roadPrice") > 0)) {
				config.setRoadPrice(json.getInt("roadPrice"));
			}
			
			JSONObject campaign = json.getJSONObject("campaign");
			config.setDescription(campaign.getString("description"));
			config.setDetail( campaign.getString("detail"));
			config.setStartDate(campaign.getString("startDate"));
			config.setEndDate(campaign.getString("endDate"));
			config.setDateFormat(campaign.getString("dateFormat"));
			
			JSONObject signJson = json.getJSONObject("sign");
			// The sign state goes straight to SignCalendar and the dialog count to the static
			// DiaConfig.count; neither is held in the returned config.
			new SignCalendar(context).setSignState(signJson.getInt("st"));
			
			JSONObject propsDia = json.getJSONObject("propsdia");
			config.setShowPropsDia(propsDia.getBoolean("s"));
			DiaConfig.count = propsDia.getInt("n");
			
			// The record is kept only when its content is non-empty. If the current config already
			// holds a record with the same id, its stored value is copied over, so a refresh does
			// not reset it. This reads GameState.getGameConfig(), so a config must already be set
			// whenever the reply carries speCharge.
			if (json.has("speCharge")) {
				PlayerRecord temp = PlayerRecord.parse(json.getJSONObject(
						"speCharge").toString());
				if (!StringUtils.isEmpty(temp.getContent())) {
					if ((GameState.getGameConfig().getSpecialCharge() != null)
							&& (GameState.getGameConfig().getSpecialCharge().getId().equals(temp.getId()))) {
						temp.setValue(GameState.getGameConfig().getSpecialCharge().getValue());
					}
					config.setSpecialCharge(temp);
				}
			}
			
			// Applies the same id-matched carry-over of the stored value as speCharge, here to the
			// charge tip.
			if (json.has("ctip")) {
				PlayerRecord temp = PlayerRecord.parse(json.getJSONObject("ctip")
						.toString());
				if (!StringUtils.isEmpty(temp.getContent())) {
					if ((GameState.getGameConfig().getChargeTip() != null)
							&& (GameState.getGameConfig().getChargeTip().getId().equals(temp.getId()))) {
						temp.setValue(GameState.getGameConfig().getChargeTip().getValue());
					}
					config.setChargeTip(temp);
				}
			}
			
			if (json.has("rdChg")) {
				config.setRandomGoldInfo(ChangeInfo.parse(json.getJSONObject("rdChg").toString()));
			}
			
			if (json.has("rdDri")) {
				config.setRandomDriverInfo(DriveReward.parse(json.getJSONObject("rdDri").toString()));
			}
			
			if (json.has("unDri")) {
				config.setOnceDriverInfo(UnDriveInfo.parse(json.getJSONObject("unDri")
						.toString()));
			}
			
			// Prices and requirements are written into the static Car tables by idx, not into the
			// config, so they take effect even if parsing fails further on.
			JSONArray carPrices = json.getJSONArray("carPrices");
			for (int i = 0; i < carPrices.length(); i++) {
				JSONObject carPriceJson = carPrices.getJSONObject(i);
				int carIndex = carPriceJson.getInt("idx");
				int carPrice = carPriceJson.getInt("p");
				int requirement = carPriceJson.getInt("r");
				Car.setPrice(carIndex, carPrice);
				Car.setRequirement(carIndex, requirement);
			}
			
			if (json.has("DayAward")) {
				config.setDayAward(DayAward.parse(json.getJSONObject("DayAward").toString()));
			}
			
			if (json.has("ntc")) {
				config.setNotice(Notice.parse(json.getJSONObject("ntc").toString()));
			}
			
			if (json.has("mc15")) {
				config.setWeekCard(GiftInfo.parse(json.get("mc15").toString()));
			}
			if (json.has("mc30")) {
				config.setMonthCard(GiftInfo.parse(json.get("mc30").toString()));
			}
			if (json.has("nGift")) {
				config.setNewcomerGift(GiftInfo.parse(json.get("nGift").toString()));
			}
			if (json.has("sGift")) {
				config.setTyrantGift(GiftInfo.parse(json.get("sGift").toString()));
			}
			if (json.has("sgd")) {
				config.setSgd(json.getBoolean("sgd"));
			}
			if (json.has("sgb")) {
				config.setSgb(json.getBoolean("sgb"));
			}
			if (json.has("scd")) {
				config.setScd(json.getBoolean("scd"));
			}
			if (json.has("multi")) {
				config.setMulti(json.getBoolean("multi"));
			}
			if (json.has("shop")) {
				JSONArray shopArray = json.getJSONArray("shop");
				CarInfo[] items = new CarInfo[shopArray
						.length()];
				for (int i = 0; i < items.length; i++) {
					JSONObject shopJson = shopArray.getJSONObject(i);
					// Each shop entry is serialised back to JSON text and parsed by CarInfo.parse.
					items[i] = CarInfo.parse(shopJson.toString());
				}
				config.setCoinPacks(items);
			}
			
			//解析推荐产品数据
			if(json.has("recoProduct")){
				// Without recoProduct the icon is hidden. With recoProduct but no items, the list
				// is set to null, and entries for which fromJson returns null are skipped.
				JSONObject recoProduct = json.getJSONObject("recoProduct");
				if(recoProduct.has("showRecoIcon")){
					config.setShowRecoIcon(recoProduct.getBoolean("showRecoIcon"));
				}
				
				if(recoProduct.has("items")){
					JSONArray recoItemsJson = recoProduct.getJSONArray("items");
					List<RecommendItem> recommendItems = new ArrayList<RecommendItem>();
					for(int i=0; i<recoItemsJson.length(); i++){
						RecommendItem recommendItem = RecommendItem.fromJson(recoItemsJson.getJSONObject(i));
						if(recommendItem != null){
							recommendItems.add(recommendItem);
						}
					}
					config.setRecommendItems(recommendItems);
				}else{
					config.setRecommendItems(null);
				}
			}else{
				config.setShowRecoIcon(false);
			}
			
			// The new config replaces the one in GameState only after every earlier step has
			// succeeded.
			GameState.setGameConfig(config);
			return config;
		}catch(Exception e)
		{
			log.error(e);
			throw ApiException.parse(e);
		}
	}
	
	/**
	 * Builds a GET-style URL carrying the common parameters. For example, "/p" with params a=1 and
	 * b=2 becomes "/p?&a=1&b=2", then "/p?a=1&b=2" after the final replace, and a text that
	 * already has "?x=1" gets "&a=1&b=2" appended. Values are written with String.valueOf, in
	 * HashMap iteration order.
	 */
	public static String buildSignedUrl(GameApplication context, String text) {
		StringBuilder urlBuilder = new StringBuilder(text);
		if (urlBuilder.indexOf("?") < 0) {
			urlBuilder.append('?');
		}
		Map<String, Object> params = addCommonParams(context, null);
		Iterator<String> it = params.keySet().iterator();
		while (it.hasNext()) {
			urlBuilder.append('&');
			String key = it.next();
			urlBuilder.append(key);
			urlBuilder.append('=');
			urlBuilder.append(String.valueOf(params.get(key)));
		}
		return urlBuilder.toString().replace("?&", "?");
	}
	
	/**
	 * 请求，如果失败可以重试， 重试间隔1秒钟
	 */
	public static String requestWithRetry(GameApplication context, String url, Map<String, Object> params) throws ApiException {
		// Posts the parameters and returns the cleaned reply body. Up to three attempts are made
		// with one-second waits between them; the third failure sets TextBuilder.requestFailed and
		// throws a network ApiException. If a wait is interrupted, the loop ends and the
		// still-empty body is returned, which callers that test isEmpty treat as no result.
		HttpURLConnection conn = null;
		int retryCount = 0;
		String body = "";
		// The common fields are added once, before the loop, so every attempt sends the same map.
		// The logged URL is only a readable form; the request itself posts the map.
		params = addCommonParams(context, params);
		log.info("URL:" + appendParams(url, params)); 
		while (true){
			 
			try {
				// The proxy value is fetched again on each attempt.
				String proxy = com.gmogame.a.j.c(context);
				conn = HttpHelper.post(url, params, null, proxy,n.b(context).i);
				InputStream in = conn.getInputStream();
				body = HttpHelper.readString(in);
				log.info(body);
				break;
			} catch (Exception e) {
				retryCount++;
				log.error(e);
				if (retryCount < 3) {
					try {
						Thread.sleep(1000L);
					} catch (InterruptedException ie) {
						break;
					}
				} else {
					TextBuilder.requestFailed=true;
					throw ApiException.network(e);
				}
			} finally {
				// The connection is closed after each attempt, including after the body has been
				// read on success.
				if (conn != null) {
					conn.disconnect();
				}
			}
		}
		return StringUtils.clean(body);
	}
	
	/**
	 * Joins parameters the same way as buildSignedUrl but uses the caller's map; params must not
	 * be null, because its keySet is iterated.
	 */
	public static String appendParams(String text, Map<String, Object> params) {
		StringBuilder urlBuilder = new StringBuilder(text);
		if (urlBuilder.indexOf("?") < 0) {
			urlBuilder.append('?');
		}
		Iterator<String> it = params.keySet().iterator();
		while (it.hasNext()) {
			urlBuilder.append('&');
			String key = it.next();
			urlBuilder.append(key);
			urlBuilder.append('=');
			urlBuilder.append(String.valueOf(params.get(key)));
		}
		return urlBuilder.toString().replace("?&", "?");
	}
	
	/**
	 * 添加需要客户服务器进行协议验证的参数
	 */
	public static Map<String, Object> addCommonParams(GameApplication app, Map<String, Object> given) {
		// When given is non-null it is filled in place and returned, so the caller's map gains all
		// the common keys. Keys set here overwrite caller keys of the same name, and later puts
		// overwrite earlier ones, including values copied from config.r.
		DeviceStore info = DeviceStore.getInstance(app);
		Map<String, Object> params = new HashMap<String, Object>();
		if (given != null) {
			params = given;
		} 
		//添加渠道号，互动版本版本等信息
		String vtName = app.getParam("PARAM_VTNAME");
		String vtId = app.getVtId();
		String svId = app.getSvId();
		params.put("vtname", vtName);
		params.put("vtid", vtId);
		params.put("svid", svId);
		 
		params.put("netType", app.getNetType());
		params.put("opType", app.getOpType());
		 
		
		n config = n.b(app);
		Iterator<Map.Entry<String, Object>> entries = config.r.entrySet().iterator();
		while (entries.hasNext()) {
			Map.Entry<String, Object> entry = entries.next();
			params.put(entry.getKey(), entry.getValue());
		}
		 
		// reg is 1 only when the user id text is neither empty nor "0": "1234" gives 1 and ""
		// gives 0.
		if (!StringUtils.defaultIfEmpty(GameState.getUserIdText(), "0").equals("0")) {
			params.put("reg", 1);
		}else {
			params.put("reg", 0);
		}
		params.put("userId", GameState.getUserIdText());
		params.put("sessionKey", GameState.playerId);
		params.put("goldNum", GameState.getCoinAmount());
		// totalGold adds the coin count to the diamond count converted by GameState.toScoreUnits,
		// giving one combined figure besides goldNum and diamondNum.
		params.put("totalGold", GameState.getCoinAmount()+GameState.toScoreUnits(GameState.getDiamondAmount()));
		params.put("diamondNum", GameState.getDiamondAmount());
		params.put("chestNum", GameState.getGiftBoxAmount());
		params.put("speedNum", GameState.getSpeedAmount());
		params.put("safeNum", GameState.getSafeAmount());
		params.put("rocketNum", GameState.getRocketCount());
		params.put("unLockCarNum", GameState.countUnlockedCars());
		params.put("carNum", GameState.cars.length);
		params.put("roadNum", GameState.roads.length);
		params.put("curCarIdx", GameState.getCarIndex());
		params.put("curRoadIdx", GameState.getRoadIndex());
		params.put("unLockRoadNum", GameState.countCompletedRoads());
		params.put("unLockCar", GameState.listUnlockedCarIds());
		params.put("unLockRoad", GameState.getRoadSetString());
		params.put("installTime", info.getInstallTime());
		params.put("lastPlayTime", GameState.lastSaveTime);
		params.put("signData", info.getSignData());
		params.put("uh1", Hash.md5(com.gmogame.b.a_2.b));
		params.put("uh2", Hash.md5(com.gmogame.b.a_2.c));
		params.put("uhkey", Encoder.encode(com.gmogame.b.a_2.b.getBytes()));
		params.put("uhskey", Encoder.encode(com.gmogame.b.a_2.c.getBytes()));
		params.put("appname", app.getString(R.string.app_name));
		
		// Coin packs are joined as "id:amount;" per pack. Ids 7 and 8 with amounts 100 and 500
		// give "7:100;8:500;", and an empty array gives "".
		StringBuffer shopItemBuff = new StringBuffer();
		
		CarInfo[] item = GameState.getCoinPacks();
		for(int i=0; i<item.length; i++){
			shopItemBuff.append(item[i].getId()+":"+item[i].getAmount()+";");
		}
		params.put("shopItems", shopItemBuff.toString());
		
		StringBuffer webKeyBuf1 = new StringBuffer();
		webKeyBuf1.append("userId="+GameState.getUserIdText());
		// webKey1 is the MD5 of the MD5 of "userId=" plus the user id. webKey2 signs that same
		// unhashed text with the fixed key through Hash.sign, so both keys change whenever the
		// user id does.
		params.put("webKey1", Hash.md5(Hash.md5(webKeyBuf1.toString()))); 
		
		String tempMd5Key = webKeyBuf1.toString();
		String str_key = "U2FsdGVkX1/xOgAzAQsPzefoxQuer1r4dj+j6WoQhyzIuhaiz0gm7eb6rp83cBJI"; //秘钥
		params.put("webKey2", Hash.sign(str_key, tempMd5Key));
		
		
		return params;
	}
	
	/**
	 * Sends a result report and returns true only when the cleaned body is exactly "true". The
	 * match is case-sensitive, unlike in verifyExcode and confirmCheckId.
	 */
	public static boolean reportResult(GameApplication context, int reportType, String checkId, int upload) throws ApiException {
		String text = TextBuilder.getReportUrl();
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("reqType", reportType);
		params.put("checkId", checkId);
		params.put("result", upload);
		String body = requestWithRetry(context, text, params);
		return "true".equals(StringUtils.clean(body));
	}
	
	public static boolean verifyExcode(GameApplication app, String checkId, String excode) throws ApiException {
		String text = TextBuilder.getVerifyCodeUrl();
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("checkId", checkId);
		params.put("excode", excode);
		// The code is sent both as entered and as a single MD5 hash, whereas redeemCode sends a
		// double MD5 of its encoded bytes.
		params.put("excodem", Hash.md5(excode));
		String body = requestWithRetry(app, text, params);
		return StringUtils.clean(body).equalsIgnoreCase("true");
	}
	
	/**
	 * Every reply key is optional, so a missing key leaves the UpdateInfo default. Empty button
	 * texts fall back to the update_now and update_next strings, and empty numeric fields to 0.
	 * Only JSONException is caught, so a non-numeric fileSize, updateType, versionCode or downNet
	 * reaches the caller as NumberFormatException.
	 */
	public static UpdateInfo fetchUpdateInfo(GameApplication context, int reqType) throws ApiException {
		try{
			UpdateInfo updateInfo = new UpdateInfo();
			String text = TextBuilder.getUpdateUrl();
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("reqType", reqType);
			String body = requestWithRetry(context, text, params);
			if(StringUtils.isEmpty(body))
			{
				return null;
			}
			JSONObject json = new JSONObject(body);
			if (json.has("url")) {
				updateInfo.setUrl(json.getString("url"));
			}
			if (json.has("leftBtnTxt")) {
				updateInfo.setLeftButtonText((String) StringUtils.defaultIfEmpty(json.getString("leftBtnTxt"), context.getString(R.string.update_now)));
			}
			if (json.has("rightBtnTxt")) {
				updateInfo.setRightButtonText((String) StringUtils.defaultIfEmpty(json.getString("rightBtnTxt"), context.getString(R.string.update_next)));
			}
			if (json.has("fileSize")) {
				updateInfo.setFileSize(Long.parseLong((String) StringUtils.defaultIfEmpty(json.getString("fileSize"), "0")));
			}
			if (json.has("md5")) {
				updateInfo.setMd5(json.getString("md5"));
			}
			if (json.has("saveName")) {
				updateInfo.setSaveName(json.getString("saveName"));
			}
			if (json.has("title")) {
				updateInfo.setTitle(json.getString("title"));
			}
			if (json.has("updateLog")) {
				updateInfo.setUpdateLog(json.getString("updateLog"));
			}
			if (json.has("checkId")) {
				updateInfo.setCheckId(json.getString("checkId"));
			}
			if (json.has("updateType")) {
				updateInfo.setUpdateType(Integer.parseInt((String) StringUtils.defaultIfEmpty(json.getString("updateType"), "0")));
			}
			if (json.has("versionCode")) {
				updateInfo.setVersionCode(Integer.parseInt((String) StringUtils.defaultIfEmpty(json.getString("versionCode"), "0")));
			}
			if (json.has("versionName")) {
				updateInfo.setVersionName(json.getString("versionName"));
			}
			if (json.has("downNet")) {
				updateInfo.setDownNet(Integer.parseInt((String) StringUtils.defaultIfEmpty(json.getString("downNet"), "0")));
			}
			return updateInfo;
		}catch (JSONException jsonexception) {
			log.error(jsonexception);
			throw ApiException.parse(jsonexception);
		}
	}
	
	/**
	 * 提交分数
	 */
	public static GameConfig submitScore(GameApplication context, String curScore, String bstScore) throws ApiException {
		// Submits the current and best scores and returns a GameConfig holding only userId,
		// sessionKey and message; unlike fetchGameConfig, it stores nothing in GameState.
		try{
			String text = TextBuilder.getScoreUrl();
			Map<String,Object> params = new HashMap<String, Object>();
			params.put("curScore", curScore);
			params.put("bstScore", bstScore);
			
			//计算并拼装加密字段
			StringBuffer tempMd5Key = new StringBuffer();
			// The check input joins the fields without separators: user 42, current 100 and best
			// 200 give "userId=42curScore=100bstScore=200", which is hashed twice with MD5 into
			// checkKey.
			tempMd5Key.append("userId="+GameState.getUserIdText());
			tempMd5Key.append("curScore="+curScore);
			tempMd5Key.append("bstScore="+bstScore);
			
			params.put("checkKey",  Hash.md5(Hash.md5(tempMd5Key.toString())));
			System.out.println("checkKey======" + params.get("checkKey") + "       tempMd5Key============," + tempMd5Key.toString());
			
			
			String body = requestWithRetry(context, text, params);
			
			// No empty-body check comes first, so an empty reply fails in the JSONObject
			// constructor and surfaces as a parse ApiException.
			JSONObject json = new JSONObject(body);
			GameConfig config = new GameConfig();
			config.setUserId((String) StringUtils.defaultIfEmpty(json.getString("userId"),""));
			config.setSessionKey((String) StringUtils.defaultIfEmpty(json.getString("sessionKey"),""));
			config.setMessage(StringUtils.clean(json.getString("message")));
			return config; 
		}catch (JSONException jsonexception) {
			jsonexception.printStackTrace();
			throw ApiException.parse(jsonexception);
		}
	}
	
	/**
	 * GET variant of requestWithRetry: the common parameters are appended to the URL and also
	 * passed to HttpHelper.get. It makes three attempts with one-second waits, then throws an http
	 * ApiException. An interrupted wait jumps straight to the next attempt, which still counts
	 * toward the three.
	 */
	public static String fetchWithRetry(GameApplication context, String textUrl) throws ApiException {
		String body = "";
		HttpURLConnection conn = null;
		Map<String, Object> params = addCommonParams(context, null);
		String url = appendParams(textUrl, params);
		int retryCount = 0;
		while (true) {
			try {
				String proxy = com.gmogame.a.j.c(context);
				n configService = n.b(context);
				conn = HttpHelper.get(url, params, null, proxy, configService.i);
				InputStream is = conn.getInputStream();
				body = HttpHelper.readString(is);
				log.info(body);
				break;
			} catch (Exception e) {
				retryCount++;
				if (retryCount < 3) {
					try {
						Thread.sleep(1000L);
					} catch (InterruptedException ie) {
						continue;
					}
				} else {
					log.error(e);
					throw ApiException.http(e);
				}
			}
		}

		return StringUtils.clean(body);
	}
	
	/**
	 * Starts a SyncThread only when sync is enabled and the network is available. For every net
	 * type except 4, a sync starts at most once per 300000 ms (five minutes) of uptime: with
	 * lastSyncTime at 1000000, a call at 1200000 returns and a call at 1300001 syncs. Because
	 * lastSyncTime starts at 0, a call in the first five minutes of uptime is also skipped.
	 */
	public static void onPause(GameApplication context) {
		if (!GameState.getGameConfig().isSyncEnabled() || !context.isNetworkAvailable()) {
			return;
		}else {
			if (context.getNetType() != 4) {
				long currentTime = SystemClock.uptimeMillis();
				if (currentTime - lastSyncTime <= 300000L) {
					return;
				}
				lastSyncTime = currentTime;
			}

			new SyncThread(context).start();
		}

	}
	
	/**
	 * Downloads without the common parameters and decodes the stream. BitmapFactory.decodeStream
	 * returns null for undecodable data, so a null Bitmap can come back without an exception.
	 * Retries like fetchWithRetry: three attempts with one-second waits, then an http
	 * ApiException.
	 */
	public static Bitmap downloadBitmap(GameApplication context, String url) throws ApiException {
		Bitmap bitmap = null;
		int retryCount = 0;
		 
		while (true) {
			try {
				String proxy = com.gmogame.a.j.c(context);
				InputStream is = HttpHelper.get(url, null, null, proxy,n.b(context).i).getInputStream();
				bitmap = BitmapFactory.decodeStream(is);
				is.close();
				break;
			} catch (Exception e) {
				retryCount++;
				if (retryCount < 3) {
					try {
						Thread.sleep(1000L);
					} catch (InterruptedException ie) {
						continue;
					}
				} else {
					log.error(e);
					throw ApiException.http(e);
				}
			}
		}

		return bitmap;
	}
	
	/**
	 * Failures while creating or starting the ReportThread are printed and rethrown as a network
	 * ApiException. The report itself runs on that thread, so its outcome is not returned here.
	 */
	public static void startReportThread(GameApplication context, int reportType) throws ApiException {
		try{
			new ReportThread(reportType, context).start();
		}catch(Exception e) { 
			e.printStackTrace();
			throw ApiException.network(e);
		}
	}
	
	/**
	 * 兑换礼包
	 */
	public static ExchangeResult redeemCode(GameApplication context, String code) throws ApiException {
		// Sends the code raw and as MD5(MD5(Encoder.encode(bytes))), with getBytes using the
		// platform default charset. It parses the award reply like drawAwards, except that every
		// string is cleaned and no cost type or amount is read.
		try {
			ExchangeResult result = new ExchangeResult();
			
			String text = TextBuilder.getExchangeUrl();
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("excode", code);
			params.put("excodem", Hash.md5(Hash.md5(Encoder.encode(code.getBytes()))));

			String body = requestWithRetry(context, text, params);
			if(StringUtils.isEmpty(body))
			{
				return null;
			}
			
			JSONObject json = new JSONObject(body);
			result.setResult(StringUtils.clean(json.getString("result")));
			result.setUserId(StringUtils.clean(json.getString("userId")));
			result.setSessionKey(StringUtils.clean(json.getString("sessionKey")));
			result.setCheckId(StringUtils.clean(json.getString("checkId")));
			result.setIsUpload(StringUtils.clean(json.getString("isUpload")));
			result.setTitle(StringUtils.clean(json.getString("atitle")));
			result.setFooter(StringUtils.clean(json.getString("natitle")));

			List<AwardItem> awards = new ArrayList<AwardItem>();
			JSONArray awardArray = json.getJSONArray("awards");
			for (int i = 0; i < awardArray.length(); i++) {
				JSONObject awardJson = awardArray.getJSONObject(i);
				AwardItem award = new AwardItem();
				award.setType(AwardType.fromIndex(Integer.parseInt(
						(String) StringUtils.defaultIfEmpty(awardJson.getString("propsKey"), "-99")) - 1));
				award.setValue(StringUtils.clean(awardJson.getString("propsNum")));
				award.setDescription(StringUtils.clean(awardJson.getString("tipMsg")));
				awards.add(award);
			}
			result.setAwards(awards);

			return result;
		} catch (JSONException jsonexception) {
			log.error(jsonexception);
			throw ApiException.parse(jsonexception);
		}
	}
	
	/**
	 * Returns true when the cleaned body equals "true" ignoring case; any other reply, including
	 * an empty one, gives false.
	 */
	public static boolean confirmCheckId(GameApplication context, String checkId) throws ApiException {
		String text = TextBuilder.getConfirmUrl();
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("checkId", checkId);
		String body = requestWithRetry(context, text, params);
		return StringUtils.clean(body).equalsIgnoreCase("true");
	}
	
	/**
	 * Does nothing when upload is disabled in the current config or the network is unavailable.
	 * Otherwise the upload runs on a new UploadThread, and no result is reported back to the
	 * caller.
	 */
	public static void startUploadThread(GameApplication app, String checkId) {
		if(!GameState.getGameConfig().isUploadEnabled() || !app.isNetworkAvailable())
		{
			return;
		}
		new UploadThread(checkId, app).start();
	}
}
