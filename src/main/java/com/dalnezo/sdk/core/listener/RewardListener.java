package com.dalnezo.sdk.core.listener;

import com.dalnezo.sdk.ads.AdEventListener;

/**
 * Passed to AdManager.showRewardVideo. onReward comes when the video is watched to its close.
 */
public interface RewardListener extends AdEventListener {

    public void onReward();//奖励发放

    public void onFailed(int code, String msg);//广告展示失败
}
