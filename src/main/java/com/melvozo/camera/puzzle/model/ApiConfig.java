package com.melvozo.camera.puzzle.model;

public class ApiConfig {
	/**
	 * Paths below are relative; baseUrl ends with '/', so they must not start with one. It is a
	 * setting: the "puzzle.baseUrl" system property, or a test, may point it at another server.
	 */
	public static String baseUrl = System.getProperty("puzzle.baseUrl", "http://server.example/m/");

	public static final String queryConfigByKey = "api/queryConfigByKey";
	public static final String getPolicyInfo = "api/getPolicyInfo";
}
