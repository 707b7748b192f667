/*
 * YMSDK logs each result first and skips this call when no listener is set.
 */
package com.ym.sdk.utils;

/**
 * Set by the game on YMSDK: receives each result code and message that a plug-in reports.
 */
public interface IResultListener {
    void onResult(int code, String msg);
}
