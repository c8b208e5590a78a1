package com.welvovia.claire.core.network.exceptions

import com.welvovia.claire.core.network.DefaultRetrofitBuilder
import java.io.IOException
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * An exception for unsuccessful responses from a web service.
 */
class ServiceException private constructor(
  /**
   * The HTTP status code of the response.
   */
  val statusCode: Int,
  /**
   * The HTTP status message.
   */
  statusMessage: String,
  /**
   * The response content.
   */
  private val responseBody: ResponseBody?
) : Exception(statusMessage) {

  /**
   * Get the response content as a string.
   */
  @Throws(IOException::class)
  fun getContent(): String? = responseBody?.string()

  /**
   * Get a value indicating whether the response has content.
   */
  @Throws(IOException::class)
  fun getHasContent(): Boolean = responseBody?.source()?.request(1) == true

  /**
   * Get the response content as an instance of the given type.
   *
   * @param type The runtime type.
   * @return An instance of the type.
   */
  @Suppress("UNCHECKED_CAST")
  @Throws(IOException::class)
  fun <T> getContent(type: Type): T? {
    // A new basic Retrofit instance is built on every call, just to get a converter for the
    // requested type.
    val converter = DefaultRetrofitBuilder.basic().build()
      .responseBodyConverter<T>(type, type::class.java.annotations)

    // Returns null when there is no body or the converted value is not a T. Converting reads the
    // body.
    return responseBody?.let { converter.convert(it) } as? T
  }

  /**
   * Utilities.
   */
  companion object {

    /**
     * Create a new instance of [ServiceException] from the [response].
     *
     * @param response The response.
     * @return The new instance of [ServiceException].
     */
    fun fromResponse(response: Response<*>): ServiceException {
      // The error body is kept unread here. An OkHttp body can be consumed only once, so only the
      // first content read gets the data.
      return ServiceException(
        response.code(),
        response.message(),
        response.errorBody()
      )
    }
  }
}
