/*
 * Builds and posts one notification each time a broadcast arrives, with a large icon picked at
 * random from ten drawables and a title and body picked at random from fixed lists. Tapping it
 * opens MainActivity. On Android O and later it first creates the channel that the builder then
 * posts to. Nothing is kept between broadcasts, so each call stands alone.
 */
package com.cyrinex.earnmoney.spinwheel;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.ashby.earnmoneygames.spintowin.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class NotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        // The ten entries match the nextInt(10) bound below, and the two must change together. A
        // shorter array would let image[drawableIndex] go out of range, and a longer one would
        // leave the extra drawables unused.
        int []image = {R.drawable.ra,R.drawable.rb,R.drawable.rc,R.drawable.rd,R.drawable.re,
                R.drawable.rf,R.drawable.rg,R.drawable.rh,R.drawable.ri,R.drawable.rj};

        // Yields 0 to 9 inclusive, one index into image.
        int drawableIndex = new Random().nextInt(10);
        String title, body;
        // With the 13 titles below and the 14 bodies further down, drawn independently, there are
        // 13 × 14 = 182 possible text pairs.
        List<String> titles = new ArrayList<>();


        titles.add("Unlock 50,000 coins offers now!");
        titles.add("Spin the wheel and win ＄10 instantly");
        titles.add("You wallet balanced has increased. Check now...");
        titles.add("\uD83C\uDF81Click here to get your bonus gift");
        titles.add("Hey User!, new 20,000\uD83E\uDD11 is added to your wallet..");
        titles.add("Click here and make 2,00,000 coins now");
        titles.add("\uD83D\uDE0D80,000 coins credited successfully");
        titles.add("Click and get $499 instantly");
        titles.add("\uD83D\uDCB8 free amazon voucher on the way.");
        titles.add("You have completed \uD83D\uDCB01,00,000 coins successfully");
        titles.add("Scratch the cards and win $100");
        titles.add("Mega Quiz for 5,00,000 Coins Live.");
        titles.add("Jeeto 10,000 Coins Abhi!");

        // The bound comes from the list size, so lines can be added to titles or bodies without
        // touching the index.
        title = titles.get(new Random().nextInt(titles.size()));

        // The body is drawn with its own Random, so it is not tied to the title chosen above.
        List<String> bodies = new ArrayList<>();

        bodies.add("Click here and win now.");
        bodies.add("Click here to spin to wheel now.");
        bodies.add("Open the app and check now.");
        bodies.add("Surprise! Surprise! Surprise!..");
        bodies.add("Click here to check.");
        bodies.add("Play and win");
        bodies.add("Open the app and grab it.");
        bodies.add("Click now.");
        bodies.add("Click to grab it");
        bodies.add("Open the app and see now.");
        bodies.add("Play now to get benefit.");
        bodies.add("Play Now & Win Some Coins. No Install Required.");
        bodies.add("Your Chance of Winning is Here! Play Now.");
        bodies.add("Play Now.");

        body = bodies.get(new Random().nextInt(bodies.size()));


        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The same string names the channel created below and the one the builder posts to. If the
        // two differ, the notification has no channel to go to on O and later.
        final String channelId = "com.example.earnmoneygames.spintowin";
        Intent mainIntent = new Intent(context, MainActivity.class);
        // If MainActivity is already in the task, the activities above it are cleared and it comes
        // to the front instead of being stacked again.
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Because request code 100 is fixed, every notification shares one PendingIntent, and
        // FLAG_UPDATE_CURRENT swaps in the latest intent. That is harmless here because mainIntent
        // carries no extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 100, mainIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder notificationBuilder;

        // Channels exist only from Android O. On older versions the builder ignores channelId and
        // uses the priority, sound and vibration set below instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel notificationChannel = new NotificationChannel(channelId, "Notification", importance);
            notificationChannel.setDescription("SpinTowin");
            notificationChannel.enableLights(true);
            notificationChannel.enableVibration(true);
            notificationChannel.setLightColor(Color.BLUE);
            // Starts at once: 1000 ms of vibration, a 500 ms pause, then another 1000 ms.
            notificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            notificationChannel.enableLights(true);
            // If a channel with this id already exists, creating it again does not reset its
            // importance, lights or vibration. Changes to those settings only show on a new
            // install or under a new channel id.
            notificationManager.createNotificationChannel(notificationChannel);
        }

        notificationBuilder = new NotificationCompat.Builder(context, channelId);

        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // Used where channels don't apply: a 500 ms wait, then 1000 ms of vibration.
        long[] vibrationPattern = {500, 1000};

        notificationBuilder.setAutoCancel(true)

                .setDefaults(Notification.DEFAULT_ALL)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.drawable.ic_notification_random)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), image[drawableIndex]))
                .setContentTitle(title)
                .setContentText(body)
                .setPriority(Notification.PRIORITY_HIGH)
                .setVibrate(vibrationPattern)

                .setContentIntent(pendingIntent)
                .setSound(alarmSound)

                .setContentInfo("Info");


        // A fresh random id makes each notification separate instead of replacing the previous
        // one. Only a repeated id would overwrite an earlier one.
        notificationManager.notify(new Random().nextInt(), notificationBuilder.build());
    }
}
