/*
 * Progress of a network request: LOADING, then SUCCESS or FAILED.
 */
package com.midalix.live_teaching.model;

public enum RequestState {
    LOADING,
    SUCCESS,
    FAILED
}
