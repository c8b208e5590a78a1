package com.welvovia.claire.core.network.exceptions

import com.welvovia.claire.core.network.ResponseMessage

/**
 * An exception for unsuccessful responses from a web service.
 */
class ServiceResponseException private constructor(
  /**
   * The instance of [ServiceException].
   */
  val serviceException: ServiceException,
  /**
   * The response content.
   */
  val responseMessage: ResponseMessage
) : Exception(serviceException.message) {

  /**
   * Utilities.
   */
  companion object {

    /**
     * Create a new instance of [ServiceResponseException] from a [ServiceException].
     *
     * @param serviceException The [ServiceException].
     * @return The new instance of [ServiceResponseException], or null if the content cannot be read.
     */
    fun fromServiceException(serviceException: ServiceException): ServiceResponseException? {
      // Any Throwable, including a null conversion caught by !!, yields null instead of
      // propagating.
      return try {
        // This reads the wrapped exception's body, so that content is unavailable to later reads.
        ServiceResponseException(
          serviceException,
          serviceException.getContent<ResponseMessage>(ResponseMessage::class.java)!!
        )
      } catch (e: Throwable) {
        null
      }
    }
  }
}
