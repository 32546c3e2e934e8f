package com.belrito.base.service;

/**
 * Receives a request's results and whether it succeeded: ResultCallback under the name the request
 * callbacks use, so either can be passed where a ResultCallback is taken.
 */
public interface DataCallback extends ResultCallback {
}
