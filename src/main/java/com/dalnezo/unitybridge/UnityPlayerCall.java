/*
 * Package-private layer between BaseActivity and UnityPlayerActivity that maps game-facing calls
 * onto BaseActivity's ad helpers and answers feature-flag queries. showRewardVideo and
 * UShowFullScreenVideo pass their int argument on, showAd switches on its type, and showBanner and
 * closeBanner ignore theirs. Most boolean queries return constants; only isOpenGameBox reads
 * AdStateHolder's show mode.
 */
package com.dalnezo.unitybridge;

import com.dalnezo.activity.BaseActivity;
import com.dalnezo.common.utils.Logger;
import com.dalnezo.sdk.core.AdStateHolder;

class UnityPlayerCall extends BaseActivity {

    private static final String TAG = "TAG";

    public void buy(String ProductId)
    {

    }

    public void ShowTips(String msg)
    {

    }

    /**
     * value is ignored; the banner is shown through the inherited no-argument showBannerAd().
     */
    public void showBanner(int value)
    {
        Logger.log(TAG,"ShowBannerChannelAds22222="   );
        showBannerAd();
    }

    public void showRewardVideo(int value){
        showRewardVideoAd(value);
    }

    public void UShowFullScreenVideo(int value) {
        Logger.log(TAG,"showInterstitialAd5="  );
        // Routes to the inherited interstitial helper and passes value on unchanged.
        showInterstitialAd(value);
    }

    /**
     * isHide is ignored, so every call closes the banner.
     */
    public void closeBanner(int isHide){
        closeBannerAd();
    }
    public void showToastAd(String showTitle)
    {

    }

    public void ShowChannelAds()
    {		
 
    }
        public void jump()
    {		

    }

    /**
     * adId is only logged. 0 shows the banner at "TOP", 1 a reward video, and 2 or 3 an
     * interstitial. Any other value does nothing.
     */
    public void showAd(int adType, String adId)
    {
        Logger.log(TAG,"ShowBannerChannelAds333333="+adType +"----"+adId  );
        switch (adType) {
            case 0:
                showBannerAd("TOP");
                break;
            case 1:
                showRewardVideoAd(1);
                break;
            case 2:
                Logger.log(TAG,"showInterstitialAd6="  );

                showInterstitialAd(1);
                break;
            case 3:
                Logger.log(TAG,"showInterstitialAd7="  );

                showInterstitialAd(1);
                break;
        }
    }

    public void showSpecAd(int value) {

    }

    public void onQuitGame() {
        // Hands off to the inherited quit().
        quit();
    }

    @Override
    public boolean isOpenGameBox()
    {
        // True only when the show mode is exactly 1; 0, negative values and values above 1 all
        // give false.
        if (AdStateHolder.getInstance().getShowMode()==1){
            return true;
        }else {
            return false;
        }
    }

    @Override
    public boolean isTytBool()
    {
        return false;
    }

    public boolean isHltytBool()
    {
        return false;
    }

    @Override
    public boolean isOppoBool() {
        return true;
    }

    public boolean isElsfkBool() {
        return true;
    }

    public boolean isNldsBool() {
        return false;
    }

    public boolean isTttytBool() {
        return false;
    }

    public boolean isTytVivoBool() {
        return false;
    }

    public boolean isHltytLogoBool() {
        return false;
    }

    public boolean isHltytIsbnBool() {
        return false;
    }
}
