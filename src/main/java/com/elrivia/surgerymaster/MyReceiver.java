/*
 * Turns a received broadcast into a status-bar notification. It reads an activity class name,
 * title, message and id from the intent extras, builds a notification whose tap opens that
 * activity, and posts it under that id, so a later broadcast with the same id replaces it.
 */
package com.elrivia.surgerymaster;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class MyReceiver extends BroadcastReceiver {
	 @SuppressWarnings("deprecation")
	@Override
     public void onReceive(Context context, Intent intent) {
		 NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		 
		 String unityClassStr = intent.getStringExtra("unityClass");
		 String titleStr = intent.getStringExtra("title");
		 String bodyStr = intent.getStringExtra("message");
		 intent.getStringExtra("Type");    
		 
		 // Nothing is posted unless all three string extras are present.
		 if (unityClassStr != null && titleStr != null && bodyStr != null)
		 {
			 // The id defaults to 0, so broadcasts that carry no id overwrite one another.
			 int idInt = intent.getIntExtra("id", 0);
			 
			 // Activity to open when the notification is tapped
			 Class<?> mClass = null;
			 try {
				mClass =  Class.forName(unityClassStr);
			} catch (Exception e) {
				e.printStackTrace();
			}

			Intent mIntent = new Intent(context,mClass);
		
			// Request code 0 makes every notification share one PendingIntent slot, which
			// FLAG_UPDATE_CURRENT updates in place.
			PendingIntent contentIntent = PendingIntent.getActivity(context, 0, mIntent, PendingIntent.FLAG_UPDATE_CURRENT);
			Notification mNotification = new Notification.Builder(context).setSmallIcon(R.drawable.app_icon)
					.setTicker("SurgeryMaster").setWhen(System.currentTimeMillis())
					.setContentTitle(titleStr).setContentText(bodyStr).setContentIntent(contentIntent).build();
			 mNotification.defaults |= Notification.DEFAULT_SOUND;	
			 // Set Auto Cancel
			 mNotification.flags = Notification.FLAG_AUTO_CANCEL;
			 mNotificationManager.notify(idInt, mNotification);
			 Log.i("Notification", "onReceive");
		 }		 
     }
		 
}
