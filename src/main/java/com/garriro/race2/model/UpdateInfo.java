/*
 * Collects the fields of an update answer through setters, one field at a time. Any field that is
 * never set stays null or 0.
 */
package com.garriro.race2.model;

/**
 * The server's answer about a newer version of the game: where to get it, its size and hash,
 * the texts of the update prompt and its buttons.
 */
public class UpdateInfo {
	private String url;
	private String leftButtonText;
	private String rightButtonText;
	/**
	 * A long, so sizes beyond int range fit.
	 */
	private long fileSize;
	private String md5;
	private String saveName;
	private String title;
	private String updateLog;
	private String checkId;
	private int updateType;
	/**
	 * The numeric version and its text form are set separately, so nothing here keeps the two in
	 * agreement.
	 */
	private int versionCode;
	private String versionName;
	/**
	 * A numeric code stored as the server gives it.
	 */
	private int downNet;

	public void setUrl(String url) {
		this.url = url;
	}

	public void setLeftButtonText(String leftButtonText) {
		this.leftButtonText = leftButtonText;
	}

	public void setRightButtonText(String rightButtonText) {
		this.rightButtonText = rightButtonText;
	}

	public void setFileSize(long fileSize) {
		this.fileSize = fileSize;
	}

	public void setMd5(String md5) {
		this.md5 = md5;
	}

	public void setSaveName(String saveName) {
		this.saveName = saveName;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUpdateLog(String updateLog) {
		this.updateLog = updateLog;
	}

	public void setCheckId(String checkId) {
		this.checkId = checkId;
	}

	public void setUpdateType(int updateType) {
		this.updateType = updateType;
	}

	public void setVersionCode(int versionCode) {
		this.versionCode = versionCode;
	}

	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}

	public void setDownNet(int downNet) {
		this.downNet = downNet;
	}
}
