/*
 * Moves UI requests onto the thread that constructed it by posting Messages to a Handler created
 * in the constructor. Each public request packs one string into a Bundle under a fixed key and
 * tags it with a code. handleMessage reads the string back by that key: code 0 shows a centred
 * long toast, 2 vibrates, and 3 opens a URL in a viewing app. The Activity is held in a static
 * field that every callback reads, and each new construction replaces both static references.
 */
package com;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Service;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Vibrator;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import com.fenlanex.io.SDK;
import com.rennedor.evilkilling.R;

public class CCDialog {
	public static CCDialog dlgInstance=null;
	/**
	 * Static, so the handler and the dialog button listeners can reach the Activity without going
	 * through a CCDialog instance.
	 */
	public static Activity actInstance = null;
	/**
	 * Built with the no-argument Handler constructor, so it binds to the Looper of the
	 * constructing thread, and every message is handled on that thread.
	 */
	MyHandler myHandler = null;

	public CCDialog(Activity targetActivity){
		actInstance=targetActivity;
		dlgInstance=this;
		myHandler = new MyHandler();
	}
	public static Object rtnInstance(){
		return(dlgInstance);
	}
	public void showMessage(String msgString){
		sendMessage(0, "text", msgString);
	}
	
	public void showDialog(String title,String msg){
		SDK.onExit();
	}

	public void runVibrator(int milliseconds) {
		Log.e("test", String.valueOf(milliseconds));
		// The duration travels as a string and is parsed back in the handler; for example 200
		// becomes "200" and then a 200 ms vibration.
		sendMessage(2, "milliseconds", String.valueOf(milliseconds));
	}
	
	public void showWeb(String url){
		sendMessage(3, "url", url);
	}

	/**
	 * The key written here must match the key that handleMessage reads for the same code, or the
	 * lookup returns null.
	 */
	private void sendMessage(int what, String key, String value) {
		Message message = new Message();
		Bundle bundle = new Bundle();
		bundle.putString(key, value);
		message.setData(bundle);
		message.what = what;
		myHandler.sendMessage(message);
	}
	class MyHandler extends Handler{

		public MyHandler(){
			super();
		}
		public MyHandler(Looper looper){
			super(looper);
		}
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// The codes are tested with separate ifs, but each message carries a single code, so
			// at most one branch runs.
			if(msg.what==0){
				String strMsgString = msg.getData().getString("text");
				Toast toast = Toast.makeText(actInstance, strMsgString,
						Toast.LENGTH_LONG);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}
			if(msg.what==1){
				Bundle data = msg.getData();
				String title = data.getString("title");
				String message = data.getString("message");
				// Reads the strings stored under "title" and "message"; the buttons report the
				// user's choice to native code through nativeOnOK or nativeOnCancel.
				new AlertDialog.Builder(CCDialog.actInstance)
				.setTitle(title)
				.setMessage(message)
				.setPositiveButton(actInstance.getString(R.string.dialog_ok),
						new DialogInterface.OnClickListener(){
							@Override
							public void onClick(DialogInterface di,int i){
								CCDialog.nativeOnOK();
							}
						}).setNegativeButton(actInstance.getString(R.string.dialog_cancel),
								new DialogInterface.OnClickListener(){
							@Override
							public void onClick(DialogInterface di,int i){
								CCDialog.nativeOnCancel();
							}
			            
			      }).show();
			}
			if(msg.what==2){
				Bundle data = msg.getData();
				String milliseconds = data.getString("milliseconds");
				Vibrator vibrator = (Vibrator) actInstance.getSystemService(Service.VIBRATOR_SERVICE);
				// A string that is not numeric makes Integer.valueOf throw NumberFormatException
				// here, on the handler thread.
				vibrator.vibrate(Integer.valueOf(milliseconds));
			}
			if(msg.what==3){
				Bundle data = msg.getData();
				String url=data.getString("url");
				Intent intent=new Intent(Intent.ACTION_VIEW);
				// If no installed app can handle the ACTION_VIEW intent, startActivity throws.
				intent.setData(Uri.parse(url));
				actInstance.startActivity(intent);
			}
		}

	}
	
	private static native void nativeOnCancel();
	private static native void nativeOnOK();
}
