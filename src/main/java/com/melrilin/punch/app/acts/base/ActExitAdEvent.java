/*
 * Carries an action type and the canonical class name of the activity meant to act on it; each
 * subscriber compares target itself and ignores events addressed elsewhere.
 */
package com.melrilin.punch.app.acts.base;

/**
 * Asks the activity whose canonical class name is target to load its exit ad or to show its
 * scratch tab.
 */
public class ActExitAdEvent {
    public enum TYPES {LOAD_AD, JUMP_TO_SCRATCH}

    public final TYPES type;
    public final String target;

    public ActExitAdEvent(TYPES type, String target) {
        this.type = type;
        this.target = target;
    }
}
