/*
 * Serializes the message in a protobuf builder into a multipart form part, so it can be uploaded
 * as a file field.
 */
package com.welvovia.claire.core.network

import com.google.protobuf.MessageLite
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

fun MessageLite.Builder.buildMultipartBodyPart(
  name: String = "content",
  filename: String? = "content",
  mediaType: String = "application/octet-stream"
): MultipartBody.Part {
  val data = build().toByteArray()
  // An unparseable media type string becomes null, leaving the body without a content type.
  val body = RequestBody.create(mediaType.toMediaTypeOrNull(), data)
  return MultipartBody.Part.createFormData(name, filename, body)
}
