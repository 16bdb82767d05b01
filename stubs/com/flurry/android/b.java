/*
 * Stand-in for the Flurry agent's session listener (see a.java): told when a session starts.
 */
package com.flurry.android;

public interface b {
    void a();
}
