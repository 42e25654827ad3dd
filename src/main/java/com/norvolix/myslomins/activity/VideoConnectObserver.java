package com.norvolix.myslomins.activity;

import android.util.Log;

import io.reactivex.rxjava3.observers.DisposableObserver;

import kotlin.jvm.internal.Intrinsics;

import model.StatusResponse;

/**
 * Logs the reply to a video action. The cast in onNext means the request must yield a StatusResponse,
 * or a ClassCastException follows.
 */
public final class VideoConnectObserver extends DisposableObserver {
    @Override
    public void onNext(Object value) {
        StatusResponse response = (StatusResponse)value;
        Intrinsics.checkNotNullParameter(response, "t");
        Log.d("connectVideo onNext", response.toString());
    }
    
    @Override
    public void onComplete() {
        Log.d("EA Completed", "Completed");
    }
    
    @Override
    public void onError(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
        Log.e("Error", e.toString());
    }
}
