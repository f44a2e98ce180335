/*
 * Simpler response holder with public fields; obj carries only the privContent text and is null
 * until assigned.
 */
package com.melvozo.camera.puzzle.model;

public class PolicyModel {
	public static final int ERRORCODE = 0;
	public static final int SUCCESSCODE = 200;
	public static final int USEREXISTCODE = 1;

    public int code;
    public String msg;
    public Obj obj;

	public static class Obj {
        public String privContent;
	}
}
