/*
 * Bound service that creates one binder along with the service and returns it on every bind, so
 * all clients share the same player.
 */
package com.pro.line.quran.reader;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class AudioService extends Service {

   private final AudioPlayerBinder binder;

   public AudioService() {
      binder = new AudioPlayerBinder();
   }

   @Override
   public IBinder onBind(Intent intent) {
      return binder;
   }
}
