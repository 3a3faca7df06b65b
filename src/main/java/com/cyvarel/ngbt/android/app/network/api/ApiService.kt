/*
 * Declares the backend's Retrofit calls: loading the user and the package, renewing the package,
 * and uploading hourly steps.
 */
package com.cyvarel.ngbt.android.app.network.api

import com.cyvarel.ngbt.android.app.network.entity.PackageNetworkEntity
import com.cyvarel.ngbt.android.app.network.entity.StepsEntity
import com.cyvarel.ngbt.android.app.network.entity.UserNetworkEntity

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The backend's REST calls, relative to the server URL of the app settings.
 */
interface ApiService {

    @GET("user")
    fun getUser(): Call<UserNetworkEntity>

    @GET("package")
    fun getPackage(): Call<PackageNetworkEntity>

    @POST("package/renew")
    fun renewPackage(): Call<Unit>

    /**
     * The list goes out as the request body; PedometerDataManager.sendSteps builds it from the
     * saved hours and the buffered one.
     */
    @POST("steps")
    fun sendSteps(@Body steps: List<StepsEntity>): Call<Unit>
}
