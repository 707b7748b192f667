/*
 * The calls a game may make on the plug-in. isSupportMethod takes a method name such as "exit" and
 * reports whether the plug-in supports it.
 */
package com.ym.sdk.utils;

/**
 * A user plug-in, created by YMSDK from the string resource USER_PLUGINS and handed to the game.
 */
public interface IUser {
    void login();

    void exit();

    void moreGame();

    void aboutInfo();

    void SendEvent(String type, String event, String value);

    boolean isSupportMethod(String methodName);

    void CountlyLevel(String type, String level);
}
