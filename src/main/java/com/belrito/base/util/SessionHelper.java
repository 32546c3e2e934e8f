/*
 * Holds the signed-in customer in one static field shared across the process. setCurrentUser and
 * reset both write that field, and getCurrentUser returns null until a user is set and again after
 * reset.
 */
package com.belrito.base.util;

import com.belrito.base.model.Person;

/**
 * The signed-in customer of this session.
 */
public final class SessionHelper {
    private static Person currentUser;

    private SessionHelper() {
    }

    public static Person getCurrentUser() {
        return currentUser;
    }

    public static void setCurrentUser(Person user) {
        currentUser = user;
    }

    /** Starts the session over: no one is signed in. */
    public static void reset() {
        currentUser = null;
    }
}
