/*
 * Enumerates the two complaint kinds a cycle day can record.
 */
package com.welvovia.claire.data.ovulation

enum class FemaleHealthComplaint {
  CRAMPS,
  SKIN_CHANGES,
}
