/*
 * Marker throwable for a failed certificate chunk upload, with no fields.
 */
package com.welvovia.claire.data.device.models

class CertificateChunkUploadException : Throwable()
