// Stand-in for the LT channel SDK (ads, billing, sign-in), which is not to be had here.
package com.lt.sdk.base.listener;

public interface IExitListener {
    void onExit();
}
