/*
 * Empty holder; its private constructor blocks outside instantiation.
 */
package com.melvozo.camera.puzzle;

public final class R$integer {
	private R$integer() {}
}
