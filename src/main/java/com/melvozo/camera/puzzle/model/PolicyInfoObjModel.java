/*
 * Detail record for a policy entry: an int id and seven strings (channel id, name and type, page
 * URL, creation date, content and uid), each with a getter and setter. Every string starts empty
 * rather than null, but the setters store any value given, null included.
 */
package com.melvozo.camera.puzzle.model;

public final class PolicyInfoObjModel {
	private int id;
	private String channelId = "";
	private String channelName = "";
	private String channelType = "";
	private String pageUrl = "";
	private String createDate = "";
	private String privContent = "";
	private String privUid = "";

	/**
	 * Prints only pageUrl, so the log text of a containing PolicyInfoModel leaves out the content
	 * and every other field.
	 */
	@Override
	public String toString() {
		return "PolicyInfoObjModel(pageUrl='" + pageUrl + "')";
	}

	public final String getChannelId() {
		return channelId;
	}

	public final String getChannelName() {
		return channelName;
	}

	public final String getChannelType() {
		return channelType;
	}

	public final String getCreateDate() {
		return createDate;
	}

	public final int getId() {
		return id;
	}

	public final String getPageUrl() {
		return pageUrl;
	}

	public final String getPrivContent() {
		return privContent;
	}

	public final String getPrivUid() {
		return privUid;
	}

	public final void setChannelId(String value) {
		channelId = value;
	}

	public final void setChannelName(String value) {
		channelName = value;
	}

	public final void setChannelType(String value) {
		channelType = value;
	}

	public final void setCreateDate(String value) {
		createDate = value;
	}

	public final void setId(int value) {
		id = value;
	}

	public final void setPageUrl(String value) {
		pageUrl = value;
	}

	public final void setPrivContent(String value) {
		privContent = value;
	}

	public final void setPrivUid(String value) {
		privUid = value;
	}
}
