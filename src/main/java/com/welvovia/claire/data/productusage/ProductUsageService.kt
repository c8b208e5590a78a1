/*
 * Retrofit interface for the product usage API, with every endpoint built on a participantId path
 * segment. The companion's create builds the implementation through ServiceClient from the network
 * config, connectivity checker and authenticator. Settings, daily history and new products go up
 * as request bodies. History is read over a fromDate/toDate query range, and photos are sent as
 * one multipart part. Most responses come wrapped in ResponseData or ResponseMessage. The
 * single-product, barcode and photo endpoints return their body types directly.
 */
package com.welvovia.claire.data.productusage

import com.welvovia.claire.core.auth.Authenticator
import com.welvovia.claire.core.network.NetworkConfig
import com.welvovia.claire.core.network.ResponseData
import com.welvovia.claire.core.network.ResponseMessage
import com.welvovia.claire.core.network.ServiceClient
import com.welvovia.claire.core.network.interceptors.ConnectivityInterceptor

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface ProductUsageService {
    companion object {
        fun create(
            config: NetworkConfig,
            networkChecker: ConnectivityInterceptor.NetworkChecker,
            authenticator: Authenticator
        ): ProductUsageService {
            // Each call builds a new ServiceClient and a new proxy for this interface.
            return ServiceClient(config, networkChecker, authenticator).create(ProductUsageService::class.java)
        }
    }

    /**
     * Settings are posted as the request body, and the result is a ResponseMessage with no
     * settings data.
     */
    @POST("v1/product/participants/{participantId}/settings")
    @Headers("Authorization: ")
    suspend fun setSettings(
        @Path("participantId") participantId: String,
        @Body productUsageSettings: ProductUsageSettings
    ): ResponseMessage

    @POST("v1/product/participants/{participantId}/history")
    @Headers("Authorization: ")
    suspend fun setProductUsage(
        @Path("participantId") participantId: String,
        @Body productUsageDay: ProductUsageDay
    ): ResponseMessage

    /**
     * fromDate and toDate are plain strings, so callers must format the dates before passing them.
     */
    @GET("v1/product/participants/{participantId}/history")
    @Headers("Authorization: ")
    suspend fun getSelectedProductUsage(
        @Path("participantId") participantId: String,
        @Query("fromDate") fromDate: String,
        @Query("toDate") toDate: String
    ): ResponseData<List<ProductUsageDay>>

    /**
     * Uses the v2 path, as the photo upload does, and adds productName as a third query parameter.
     */
    @GET("v2/product/participants/{participantId}/history/singleProduct")
    @Headers("Authorization: ")
    suspend fun getSingleProductUsage(
        @Path("participantId") participantId: String,
        @Query("fromDate") fromDate: String,
        @Query("toDate") toDate: String,
        @Query("productName") productName: String
    ): List<SingleProductUsage>

    @GET("v1/product/participants/{participantId}/products")
    @Headers("Authorization: ")
    suspend fun getProducts(
        @Path("participantId") participantId: String
    ): ResponseData<List<ProductCategory>>

    /**
     * barcode is a Long, so the path holds its decimal digits with no leading zeros.
     */
    @GET("v1/product/participants/{participantId}/directories/products/{barcode}")
    @Headers("Authorization: ")
    suspend fun getProductByBarcode(
        @Path("participantId") participantId: String,
        @Path("barcode") barcode: Long
    ): ProductDescription

    @POST("v1/product/participants/{participantId}/products")
    @Headers("Authorization: ")
    suspend fun addProductsAsync(
        @Path("participantId") participantId: String,
        @Body productUsageDay: AddUserDefinedProduct
    ): ResponseData<Product>

    /**
     * Deletes by the numeric productId in the path and sends no body.
     */
    @DELETE("v1/product/participants/{participantId}/products/{productId}")
    @Headers("Authorization: ")
    suspend fun deleteProductsAsync(
        @Path("participantId") participantId: String,
        @Path("productId") productId: Long
    ): ResponseMessage

    @Multipart
    @POST("v2/product/participants/{participantId}/products/uploadPhoto")
    @Headers("Authorization: ")
    suspend fun uploadPhoto(
        @Path("participantId") participantId: String,
        @Part content: MultipartBody.Part
    ): ProductPhotoUploadResponse?
}
