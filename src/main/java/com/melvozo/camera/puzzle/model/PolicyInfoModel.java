/*
 * Response holder with a status code, a message and a policy detail object. msg and obj start
 * non-null, and toString prints all three, with obj shown through its own toString.
 */
package com.melvozo.camera.puzzle.model;

public final class PolicyInfoModel {
	private int code;
	private String msg = "";
	private PolicyInfoObjModel obj = new PolicyInfoObjModel();

	public final int getCode() {
		return code;
	}

	public final String getMsg() {
		return msg;
	}

	public final PolicyInfoObjModel getObj() {
		return obj;
	}

	public final void setCode(int value) {
		code = value;
	}

	public final void setMsg(String value) {
		msg = value;
	}

	public final void setObj(PolicyInfoObjModel value) {
		obj = value;
	}

	@Override
	public String toString() {
		return "PolicyInfoModel(code=" + code + ", msg='" + msg + "', obj=" + obj + ")";
	}
}
