/*
 * Tests a ServiceException's status code for 401 Unauthorized or 403 Forbidden.
 */
package com.welvovia.claire.core.network.exceptions

fun ServiceException.isHttpUnauthorizedException(): Boolean =
  this.statusCode == 401

fun ServiceException.isHttpForbiddenException(): Boolean =
  this.statusCode == 403
