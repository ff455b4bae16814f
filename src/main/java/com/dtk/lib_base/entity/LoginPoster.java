package com.dtk.lib_base.entity;

/**
 * Posted on EventBus when the user has logged in, so that pages showing the login state update.
 */
public class LoginPoster {
}
