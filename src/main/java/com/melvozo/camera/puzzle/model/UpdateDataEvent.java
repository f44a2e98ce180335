package com.melvozo.camera.puzzle.model;

/**
 * Posted on EventBus when a new album is saved, so the memoir list reloads.
 */
public final class UpdateDataEvent {
}
