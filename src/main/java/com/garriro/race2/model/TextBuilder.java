/*
 * Builds every server address by appending a fixed path to baseUrl. baseUrl must be set before any
 * getter is used; until then each getter returns a string that starts with null.
 */
package com.garriro.race2.model;

/**
 * The game server's addresses, all built on one base address. GameApplication sets the base from
 * the string resource server_base_url when the application starts.
 */
public class TextBuilder {

	/**
	 * Base address of the game server, ending with '/'.
	 */
	public static String baseUrl;

	/**
	 * Set when a request to the server failed after all its retries.
	 */
	public static boolean requestFailed = false;

	public static String getExchangeUrl() {
		// Each getter reads baseUrl at call time, so changing it redirects every later request;
		// with no '/' at the end of the base, the path runs straight onto it.
		return baseUrl + "exchange";
	}

	public static String getVerifyCodeUrl() {
		return baseUrl + "verify";
	}

	public static String getDrawUrl() {
		return baseUrl + "draw";
	}

	public static String getConfigUrl() {
		return baseUrl + "config";
	}

	public static String getReportUrl() {
		return baseUrl + "report";
	}

	public static String getUpdateUrl() {
		return baseUrl + "update";
	}

	public static String getScoreUrl() {
		return baseUrl + "score";
	}

	public static String getConfirmUrl() {
		return baseUrl + "confirm";
	}

	public static String getWebUrl() {
		return baseUrl + "web/rank.html";
	}

	public static String getHelpUrl() {
		return baseUrl + "web/help.html";
	}

	public static String getMoreUrl() {
		return baseUrl + "web/more.html";
	}
}
