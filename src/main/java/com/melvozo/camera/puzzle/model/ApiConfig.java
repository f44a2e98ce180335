package com.melvozo.camera.puzzle.model;

public class ApiConfig {
	/**
	 * Paths below are relative; baseUrl ends with '/', so they must not start with one.
	 */
	public static final String baseUrl = "http://server.example/m/";

	public static final String queryConfigByKey = "api/queryConfigByKey";
	public static final String getPolicyInfo = "api/getPolicyInfo";
}
