/*
 * Empty marker class; an instance carries no data, only its type.
 */
package com.melvozo.camera.puzzle.model;

public final class RefreshMainEvent {
}
