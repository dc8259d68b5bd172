/*
 * Extends MainGame, so by the time its onCreate calls SDK.init, CCDialog and AdunionIn already
 * exist and their forwarded requests reach this activity. onCreate registers the activity with
 * SDK, and onDestroy undoes that only while it is still the registered target. onRate opens this
 * app's store listing. onShowAd maps two position names onto existing callbacks. The banner,
 * share, menu-home, video and buy callbacks have empty bodies.
 */
package com.rennedor.evilkilling;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.game.zombie.war.core.freegame.MainGame;
import com.fenlanex.io.AbsSDK;
import com.fenlanex.io.SDK;

/**
 * This registers itself as the SDK target, so most game events funnel into showRandomAd, which
 * shows a randomly chosen ad.
 */
public class MainActivity extends MainGame implements AbsSDK{

    private ZombieAds zombieAds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A failure here is only printed. zombieAds then stays null, and showRandomAd does nothing
        // from then on.
        try{
            SDK.init(this);
            zombieAds = new ZombieAds(this);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Swallows any exception from the ad helper, so callers such as onExit never fail because of
     * ads.
     */
    private void showRandomAd()
    {
        try {
            if(zombieAds != null){
                zombieAds.showZombieRandomAds();
            }
        }catch (Exception e){

        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Checking identity keeps a newer registration, made by another instance calling SDK.init,
        // from being cleared.
        if (SDK.absSDK == this) {
            SDK.release();
        }
    }

    /**
     * Reached through SDK.onExit, for example from CCDialog.showDialog; it shows an ad and does
     * not finish the activity.
     */
    @Override
    public void onExit() {
        showRandomAd();
    }

    public void openURLLink(Context context, String link) {
        try {
            // A null context or an empty or null link does nothing at all, not even the ad
            // request.
            if (context != null && !TextUtils.isEmpty(link)) {
                String appUrl;
                // Anything that is not a web link is treated as a store package name
                if (link.contains("http")) {
                    appUrl = link;
                } else {
                    appUrl = "market://details?id=" + link;
                }
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(appUrl));
                context.startActivity(intent);

                // The ad is requested after the view intent is started; if startActivity throws,
                // the catch still requests one, so both paths end in showRandomAd.
                showRandomAd();
            }
        }catch (Exception e){
            showRandomAd();
        }
    }


    @Override
    public void onRate() {
        // This opens the store page for this app's own package. openURLLink requests the ad.
        openURLLink(this,this.getPackageName());
    }

    @Override
    public void onShare() {
    }

    @Override
    public void onGameOver() {
        showRandomAd();
    }

    @Override
    public void onGamePause() {
        showRandomAd();
    }

    @Override
    public void onGameResume() {
        showRandomAd();
    }

    @Override
    public void onGameNextLevel() {
        showRandomAd();
    }

    @Override
    public void onGameMenuHome() {

    }



    @Override
    public void onShowInteristitial() {
        showRandomAd();
    }

    @Override
    public void onShowBanner(int gravity) {

    }

    @Override
    public void onShowBanner() {

    }

    @Override
    public void onHideBanner() {
        showRandomAd();
    }

    @Override
    public void onShowMore() {
        showRandomAd();
    }

    @Override
    public void onShowAd(String position) {
        // Only "gameexit" and "gamepause" act here; AdunionIn.showAd separately turns some other
        // position names into onShowMore or onRate.
        if ("gameexit".equals(position)) {
            onExit();
        }else if("gamepause".equals(position)){
            onGamePause();
        }
    }

    @Override
    public void onShowVideo(int vid) {
        
    }

    @Override
    public void onShowVideo(String vid) {
        
    }

    @Override
    public void onShowVideo() {
        
    }

    @Override
    public void onBuy(String productId) {
    }

    @Override
    public void onBuy(int itemID) {
    }
}
