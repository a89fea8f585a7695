// Stand-in for the LT channel SDK (ads, billing, sign-in), which is not to be had here.
package com.lt.sdk.base.listener;

import com.lt.sdk.base.model.AdParams;

public interface IAdListener {
    void onResult(int code, AdParams adParams);
}
