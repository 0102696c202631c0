/*
 * Filled field by field through setters from the server's redeem answer, then read through
 * getters. Every String starts as "" and awards as an empty list, so a field the answer leaves out
 * keeps that default instead of becoming null. Some getters are named for their use rather than
 * their field: getCode returns result, and getPlayerId returns the session key.
 */
package com.garriro.race2.model;

import com.garriro.race2.config.AwardType;

import java.util.ArrayList;
import java.util.List;

/**
 * The server's answer to a redeem code: result code ("0"/"1" accepted), the user id and session
 * key to keep, the check id to report back, the texts and the awards.
 */
public class ExchangeResult {
    private String result = "";
    private String userId = "";
    private String sessionKey = "";
    private String checkId = "";
    private String isUpload = "";
    private String title = "";
    private String footer = "";
    /**
     * setAwards replaces this list with the caller's own list object, so later changes the caller
     * makes show up here. bonusAwards has no setter.
     */
    private List<AwardItem> awards = new ArrayList<>();
    private final List<AwardItem> bonusAwards = new ArrayList<>();
    private AwardType costType;
    private long costNum;

    public void setResult(String result) {
        this.result = result;
    }

    public String getCode() {
        return result;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * The user id the server assigns.
     */
    public String getUserId() {
        return userId;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    /**
     * The session key, kept as GameState.playerId.
     */
    public String getPlayerId() {
        return sessionKey;
    }

    public void setCheckId(String checkId) {
        this.checkId = checkId;
    }

    public String getCheckId() {
        return checkId;
    }

    public void setIsUpload(String isUpload) {
        this.isUpload = isUpload;
    }

    /**
     * The server wants the redeem confirmed ("1").
     */
    public boolean needsReport() {
        // Only the exact string "1" counts; "", "0" or null give false.
        return "1".equals(isUpload);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public String getFooter() {
        return footer;
    }

    public void setAwards(List<AwardItem> awards) {
        this.awards = awards;
    }

    public List<AwardItem> getAwards() {
        return awards;
    }

    /**
     * Extra awards; the redeem answer has none, so this stays empty.
     */
    public List<AwardItem> getBonusAwards() {
        return bonusAwards;
    }

    public void setCostType(AwardType costType) {
        this.costType = costType;
    }

    public void setCostNum(long costNum) {
        this.costNum = costNum;
    }
}
