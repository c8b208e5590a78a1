/*
 * Holds the id, path and size returned by a photo upload.
 */
package com.welvovia.claire.data.productusage

data class ProductPhotoUploadResponse(var id: String, var path: String, var size: Int)
