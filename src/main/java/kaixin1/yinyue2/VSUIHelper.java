/*
 * Static helpers that start screens by packing extras into Intents. The player screen gets
 * "position", the track list under "data", and a "pressvbar" flag of 0 or 1. The sub-list screens
 * get "data", "imagepath" and "parenttitle", and the content screen gets a VZuowen under
 * "VZuowen". The activities that receive them must read these same keys. A crash dialog is also
 * offered, and it ends the process.
 */
package kaixin1.yinyue2;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import java.util.ArrayList;

import kaixin1.yinyue2.bean.VMusicItem;
import kaixin1.yinyue2.mdoel.VZuowen;
import kaixin1.yinyue2.utils.VSDialogHelp;

public class VSUIHelper {
	/**
	 * Its button handler calls System.exit(-1), so confirming the dialog ends the whole process
	 * with status -1.
	 */
	public static void sendAppCrashReport(final Context cont) {
		VSDialogHelp.getMessageDialog(cont, "程序发生异常",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						System.exit(-1);
					}
				}).show();
	}


	/**
	 * startMusicActivity4 and substartMusicActivity4 build the same Intent and differ only in
	 * "pressvbar": 0 here and 1 in the sub variant.
	 */
	static public void startMusicActivity4(Context context, int position, ArrayList<VMusicItem> mylists) {
		Intent intent = new Intent(context,VSAudioPlayerActivity.class);
		intent.putExtra("position",position);
		// The ArrayList goes in as a Serializable extra, so each VMusicItem in it must itself be
		// serializable or the Intent cannot be marshalled when the activity starts.
		intent.putExtra("data",mylists);
		intent.putExtra("pressvbar",0);
		context.startActivity(intent);
	}
	static public void substartMusicActivity4(Context context, int position, ArrayList<VMusicItem> mylists) {
		Intent intent = new Intent(context,VSAudioPlayerActivity.class);
		intent.putExtra("position",position);
		intent.putExtra("data",mylists);
		intent.putExtra("pressvbar",1);
		context.startActivity(intent);
	}
	static public void substartVideoActivity4(Context context, int position, ArrayList<VMusicItem> mylists) {
	}

	static public void startsublistActivity(Context context, final String imagepath, final String title, ArrayList<VMusicItem> mylists) {
		Intent intent = new Intent(context,VSsublistActivity.class);
		intent.putExtra("data",mylists);
		intent.putExtra("imagepath",imagepath);
		intent.putExtra("parenttitle",title);
		context.startActivity(intent);
	}

	/**
	 * It puts the same three extras as startsublistActivity; only the target activity class
	 * differs.
	 */
	static public void startsubdhlistActivity(Context context, final String imagepath, final String title, ArrayList<VMusicItem> mylists) {
		Intent intent = new Intent(context,VSsubdhlistActivity.class);
		intent.putExtra("data",mylists);
		intent.putExtra("imagepath",imagepath);
		intent.putExtra("parenttitle",title);
		context.startActivity(intent);
	}
static public void startzwcontentactivity(Context context, VZuowen zuowen) {
	Intent intent = new Intent(context,VSZwcontentactivity.class);
	intent.putExtra("VZuowen",zuowen);
	context.startActivity(intent);
}
}
