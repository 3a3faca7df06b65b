package com.cyvarel.ngbt.android.app.network.service

import android.os.Handler
import android.os.Looper

import com.cyvarel.ngbt.android.app.utils.LogUtils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

import java.io.IOException

/**
 * Runs ApiService calls. execute answers on the main thread; executeSync is for worker threads.
 */
class RequestExecutor {

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * A failed connection or a non-2xx answer goes to onError; a body reaches onSuccess.
     */
    fun <T> execute(call: Call<T>, onSuccess: (T) -> Unit, onError: (Throwable) -> Unit) {
        call.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                val body = response.body()
                mainHandler.post {
                    if (response.isSuccessful && body != null) onSuccess(body) else onError(HttpException(response))
                }
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                mainHandler.post { onError(t) }
            }
        })
    }

    /**
     * Returns true only for a 2xx answer.
     */
    fun <T> executeSync(call: Call<T>): Boolean {
        return try {
            call.execute().isSuccessful
        } catch (e: IOException) {
            LogUtils.d(TAG, "executeSync: ${e.message}")
            false
        }
    }

    companion object {
        private const val TAG = "RequestExecutor"
    }
}
