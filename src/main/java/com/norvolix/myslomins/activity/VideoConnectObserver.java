package com.norvolix.myslomins.activity;

import android.util.Log;

import c3.a_2;

import kotlin.jvm.internal.Intrinsics;

import model.StatusResponse;

/**
 * Logs the reply to a video action. The cast in f means the request must yield a StatusResponse,
 * or a ClassCastException follows.
 */
public final class VideoConnectObserver extends a_2 {
    @Override
    public void f(Object value) {
        StatusResponse response = (StatusResponse)value;
        Intrinsics.checkNotNullParameter(response, "t");
        Log.d("connectVideo onNext", response.toString());
    }
    
    @Override
    public void b() {
        Log.d("EA Completed", "Completed");
    }
    
    @Override
    public void e(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
        Log.e("Error", e.toString());
    }
}
