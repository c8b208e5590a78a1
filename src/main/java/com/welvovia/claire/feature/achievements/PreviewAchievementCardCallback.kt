/*
 * A no-op achievement card callback for previews, which ignores the id passed in.
 */
package com.welvovia.claire.feature.achievements

object PreviewAchievementCardCallback : (String) -> Unit {
    override fun invoke(id: String) { }
}
