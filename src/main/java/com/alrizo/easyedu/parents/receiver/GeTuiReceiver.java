/*
 * Handles broadcasts from the push service. For a pass-through message it parses the JSON payload
 * into a TuiSongDto and appends it to the list stored in Hawk under "tuisong". It then posts a
 * system notification that opens SplashActivity with the message, and finally sends a "push_msg"
 * broadcast so listeners can refresh. The client-id case only reads the value and does nothing
 * with it.
 */
package com.alrizo.easyedu.parents.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.library.http.JsonUtil;
import com.orhanobut.hawk.Hawk;
import com.alrizo.easyedu.parents.R;
import com.alrizo.easyedu.parents.activity.auth.SplashActivity;
import com.alrizo.easyedu.parents.dto.TuiSongDto;

import java.util.ArrayList;
import java.util.List;

/**
 * 个推接收消息广播
 */
public class GeTuiReceiver extends BroadcastReceiver

{

    @Override
    public void onReceive(Context context, Intent intent) {


        Bundle bundle = intent.getExtras();
        // Any action value other than the two handled cases falls through to default and is
        // ignored.
        switch (bundle.getInt("action")) {
            case 10001:
                // 获取透传数据
                bundle.getString("taskid");
                bundle.getString("messageid");
                byte[] payload = bundle.getByteArray("payload");
                if (payload != null) {
                    // The new String(byte[]) constructor decodes the bytes with the platform
                    // default charset.
                    String data = new String(payload);
                    TuiSongDto tuiSongDto = JsonUtil.fromJson(data, TuiSongDto.class);
                    // Read, modify and write of the stored list: the new message goes after all
                    // earlier ones and the whole list is written back, so messages pile up across
                    // broadcasts.
                    List<TuiSongDto> tuiSongDtos = Hawk.get("tuisong");
                    // On the first message Hawk holds nothing under this key, so a fresh list is
                    // started.
                    if (tuiSongDtos == null) tuiSongDtos = new ArrayList<>();
                    tuiSongDtos.add(tuiSongDto);
                    Hawk.put("tuisong", tuiSongDtos);
                    // If parsing yields null, that null is still appended to the stored list,
                    // while createNotication skips it.
                    createNotication(context, tuiSongDto);
                    //发送广播
                    Intent myIntent = new Intent();
                    // The broadcast carries no extras, so a listener has to re-read the Hawk list
                    // to get the message.
                    myIntent.setAction("push_msg");
                    context.sendBroadcast(myIntent);
                    Log.e("test", "onReceive: 发广播");
                }

                break;

            case 10002:
                // 获取ClientID(CID)
                bundle.getString("clientid");
                break;
            default:
                break;
        }
    }

    /**
     * 创建通知
     */
    private void createNotication(Context context, TuiSongDto tuiSongDto) {
        // A null message posts nothing.
        if (tuiSongDto != null) {
            NotificationManager nm = (NotificationManager)
                    context.getSystemService(Context.NOTIFICATION_SERVICE);
            Notification myNotti = new Notification(R.drawable.icon_teacher,
                    tuiSongDto.getTitle(), System.currentTimeMillis());
            Intent intent = new Intent(context, SplashActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("tuisong", tuiSongDto);
            intent.putExtras(bundle);
            // targetId is both the request code here and the notification id below. A later
            // message with the same targetId therefore replaces the earlier notification, and
            // FLAG_UPDATE_CURRENT overwrites the extras of the earlier pending intent.
            PendingIntent contentIntent = PendingIntent
                    .getActivity(context, tuiSongDto.getTargetId(), intent,
                            PendingIntent.FLAG_UPDATE_CURRENT);
            myNotti.setLatestEventInfo(context,
                    tuiSongDto.getTitle(), tuiSongDto.getContent(),
                    contentIntent);
            // 通知消息后点击后自动删除通知
            myNotti.flags = Notification.FLAG_AUTO_CANCEL;
            // Only sound is set as a default, so there is no vibration or light from defaults.
            myNotti.defaults = Notification.DEFAULT_SOUND;

            nm.notify(tuiSongDto.getTargetId(), myNotti);

        }
    }
}
