/*
 * Stand-in for the payment SDK's identity holder (com.gmogame.b.a_2), written from the game's
 * callers; not the SDK. The stand-in has no device identity: both strings are empty.
 */
package com.gmogame.b;

public class a_2 {

	public static String b = "";

	public static String c = "";
}
