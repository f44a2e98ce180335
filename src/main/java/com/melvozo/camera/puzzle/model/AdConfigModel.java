/*
 * Plain holder for a response-style record: an int code alongside three code constants, a
 * string-to-string map, a message and two int flags, each read and written through its own getter
 * and setter pair.
 */
package com.melvozo.camera.puzzle.model;

import java.util.Map;

public class AdConfigModel {
	public static final int ERRORCODE = 0;
	public static final int SUCCESSCODE = 200;
	public static final int USEREXISTCODE = 1;

	private int code;
	/**
	 * No default is assigned, so this stays null until setObj is called.
	 */
	private Map<String,String> obj;
	private int vacation;
	private String msg;
	private int closeAd;

	public int getCloseAd() {
		return closeAd;
	}

	public void setCloseAd(int closeAd) {
		this.closeAd = closeAd;
	}

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public Map<String, String> getObj() {
		return obj;
	}

	public void setObj(Map<String, String> obj) {
		this.obj = obj;
	}

	public int getVacation() {
		return vacation;
	}

	public void setVacation(int vacation) {
		this.vacation = vacation;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
}
