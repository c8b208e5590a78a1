/*
 * One graph point: a float value at an offset-aware timestamp.
 */
package com.welvovia.claire.data.skinstatus.models

import java.time.OffsetDateTime

data class GraphValue (
     val timestamp: OffsetDateTime,
     val value: Float,
);
