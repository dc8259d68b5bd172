/*
 * Adapter for ad and menu requests that forwards each one to the static SDK relay, which does
 * nothing until a target has been registered with SDK.init. The constructor publishes the instance
 * in a static field, and GetInstance hands it back as a plain Object. showAd always forwards the
 * position string and then also triggers onShowMore or onRate for certain position names.
 */
package com;

import android.app.Activity;

import com.fenlanex.io.SDK;

public class AdunionIn 
{
    /**
     * Set by each constructor call, so it refers to the most recently created instance; null until
     * one is created.
     */
    public static AdunionIn mInstanceAdunion = null;
	private Activity mAdAct = null;
	private boolean mIsBannerInited = false;
	private boolean mIsAdInit = false;
    private boolean mInitBanner = false;
    
	public AdunionIn(Activity adAct)
    {
		AdunionIn.mInstanceAdunion = this;
    	this.mAdAct = adAct;
    } 

	
	/**
	 * Returns the shared instance typed as Object, or null if no AdunionIn has been constructed
	 * yet.
	 */
	public static Object GetInstance(){
		return AdunionIn.mInstanceAdunion;
	}
    public void InitAds() {
    }
    
    public int getSwitchTime(){
    	return 4;
    } 
    
    public boolean haveSupportAd(){
    	return true;
    }
    public void DestroyAd() {

	}
    private static native void nativePaySuccess(int iTicketId);
    
    public void ResumeAd() {
    	SDK.onGameResume();
	}
    
    public void CloseBannerAd() {
    	SDK.onHideBanner();
    }  
    
    public void ShowBannerAd( ) {
    	SDK.onShowBanner();
    }
 
    public void ShowProps() {
    }
    
    // "gamedefault"/"gamemore" open more games, "gamedetail"/"gamescore" open the rating page
    public void showAd(String param){
    	// The position is always passed on first; for example "gamemore" leads to
    	// onShowAd("gamemore") and then onShowMore, while any other string only reaches onShowAd.
    	SDK.onShowAd(param);
        if("gamedefault".equals(param) || "gamemore".equals(param)){
        	SDK.onShowMore();
        }else if("gamedetail".equals(param) || "gamescore".equals(param)){
        	SDK.onRate();
        }
    }
    
    public void showPrize() {
    	
    	if(this.mAdAct != null) {
    		
    	}
    } 
    
    /**
     * Behaves exactly like showAd with the same string.
     */
    public void ShowFullAds(String param) {
    	showAd(param);
    }
    
    
  
    public void closePrize() {
    } 
}
