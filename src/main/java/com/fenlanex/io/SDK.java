/*
 * Static relay that holds a single AbsSDK target in absSDK. Each static method forwards to the
 * target's method of the same name and does nothing while the target is null. A later init
 * replaces the target, and release clears it. Callers such as AdunionIn and CCDialog can therefore
 * call these methods before any target exists without failing.
 */
package com.fenlanex.io;

public class SDK {

	public static String TAG = null;
	private static final boolean DEBUG=false;
	/**
	 * Public so a host can compare it against itself before releasing; MainActivity clears it only
	 * while it still points at that activity.
	 */
	public static AbsSDK absSDK=null;
	
	/**
	 * There is no null check, so passing null has the same effect as release.
	 */
	public static void init(AbsSDK gameInf){
		absSDK = gameInf;
	}

	public static void release(){
		absSDK=null;
	}

	public static void onExit(){
		if(absSDK!=null)
			absSDK.onExit();
	}

	public static void onRate(){
		if(absSDK!=null)
			absSDK.onRate();
	}

	public static void onShare(){
		if(absSDK!=null)
			absSDK.onShare();
	}

	public static void onGameOver(){
		if(absSDK!=null)
			absSDK.onGameOver();
	}

	public static void onGamePause(){
		if(absSDK!=null)
			absSDK.onGamePause();
	}

	public static void onGameResume(){
		if(absSDK!=null)
			absSDK.onGameResume();
	}

	public static void onGameNextLevel(){
		if(absSDK!=null)
			absSDK.onGameNextLevel();
	}

	public static void onShowInteristitial(){
		if(absSDK!=null)
			absSDK.onShowInteristitial();
	}

	public static void onShowBanner(int gravity){
		if(absSDK!=null)
			absSDK.onShowBanner(gravity);
	}

	public static void onShowBanner(){
		if(absSDK!=null)
			absSDK.onShowBanner();
	}

	public static void onHideBanner(){
		if(absSDK!=null)
			absSDK.onHideBanner();
	}

	public static void onShowMore(){
		if(absSDK!=null)
			absSDK.onShowMore();
	}

	public static void onShowAd(String position){
		if(absSDK!=null)
			absSDK.onShowAd(position);
	}


	public static void onGameMenuHome(){
		if(absSDK!=null)
			absSDK.onGameMenuHome();
	}

	public static void onBuy(String productId){
		if(absSDK!=null)
			absSDK.onBuy(productId);
	}

	public static void onBuy(int itemID){
		if(absSDK!=null)
			absSDK.onBuy(itemID);
	}
	
	public static void onShowVideo(int vid){
		if(absSDK!=null)
			absSDK.onShowVideo(vid);
	}
	
	public static void onShowVideo(String vid){
		if(absSDK!=null)
			absSDK.onShowVideo(vid);
	}
	
	public static void onShowVideo(){
		if(absSDK!=null)
			absSDK.onShowVideo();
	}
	
}
