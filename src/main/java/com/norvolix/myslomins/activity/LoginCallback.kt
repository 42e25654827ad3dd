package com.norvolix.myslomins.activity

import android.app.AlertDialog
import android.content.Intent
import android.content.SharedPreferences
import android.util.Log
import android.view.View
import android.view.WindowManager

import io.reactivex.rxjava3.observers.DisposableObserver

import model.LoginRequest
import model.LoginResponse

class LoginCallback(
    private val editor: SharedPreferences.Editor,
    private val activity: LoginActivity,
    private val intent: Intent,
    private val builder: AlertDialog.Builder,
    private val request: LoginRequest): DisposableObserver<LoginResponse>() {


    override fun onNext(response: LoginResponse) {
        Log.i("LOGINRESPONSE: ", response.toString())
        if (response.getResult() == 1) {              //pass
            editor.putString("username", request.getUserName())
            editor.putBoolean("isKeepLogin", request.getIsKeepLogin())
            editor.putBoolean("useTouchId", activity.binding.touchIdCheckBox.isChecked)
            editor.putInt("isLocation", response.getIsLocEnable())
            editor.putString("AppSid", response.getAppsid())
            editor.putBoolean("isRefresh", response.getRefresh())
            editor.apply()
            if (activity.binding.touchIdCheckBox.isChecked) {
                val extraInfoEditor: SharedPreferences.Editor = activity.extraInfo.edit()
                extraInfoEditor.putString("username", request.getUserName())
                extraInfoEditor.putString("password", activity.seal(request.getPassword()))
                extraInfoEditor.putBoolean("useTouchId", activity.binding.touchIdCheckBox.isChecked)
                extraInfoEditor.apply()
            }
            activity.startActivity(intent)
            activity.finish()
        } else {
            activity.binding.progressBar.visibility = View.GONE
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            builder.show()
        }

    }

    override fun onComplete() {}

    override fun onError(e: Throwable) {
        Log.e("Error", e.message.toString())
        activity.binding.progressBar.visibility = View.GONE
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        builder.show()
    }
}
