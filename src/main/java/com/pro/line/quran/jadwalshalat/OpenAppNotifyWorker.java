/*
 * Background WorkManager task that calls AdzanScheduler.scheduleNextAdzan with the application
 * context and true, then reports success. The activity calls the same scheduler with false after
 * each alarm toggle.
 */
package com.pro.line.quran.jadwalshalat;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

public class OpenAppNotifyWorker extends Worker {
    public OpenAppNotifyWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public ListenableWorker.Result doWork() {
        AdzanScheduler.scheduleNextAdzan(getApplicationContext(), true);
        return ListenableWorker.Result.success();
    }
}
