/*
 * Lists the callbacks that a host registers through SDK.init; SDK forwards each of its static
 * calls to the method of the same name here, and the overloads accept an int, a string or nothing.
 */
package com.fenlanex.io;

public interface AbsSDK {
	public void onShowVideo(int vid);
	public void onShowVideo(String vid);
	public void onShowVideo();
	
	public void onExit();
	
	public void onRate();
	
	public void onShare();
	
	public void onGameOver();
	
	public void onGamePause();
	
	public void onGameResume();

	public void onGameNextLevel();

	public void onGameMenuHome();

	public void onShowInteristitial();

	public void onShowBanner(int gravity);

	public void onShowBanner();

	public void onHideBanner();

	public void onShowMore();
	
	public void onShowAd(String position);
	
	public void onStart();
	
	public void onBuy(String item);
	
	public void onBuy(int item);
}
