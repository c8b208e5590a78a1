/*
 * Defines the app's Compose color palette as top-level values, each built from a 32-bit ARGB
 * literal or aliased to an earlier value, plus three composable getters that read colors from
 * Android resources. The plain vals are created once when the file's class loads and can be used
 * anywhere, including outside composition. The resource-backed getters can only be read inside a
 * @Composable function, because colorResource resolves the color from resources on each read.
 * Aliases reuse another value, so editing the target changes every alias, and each alias is
 * declared after its target because top-level vals in one file initialize from top to bottom.
 */
package com.welvovia.claire.core.views.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.welvovia.claire.core.views.R

/**
 * Each Color(Long) literal is packed as 0xAARRGGBB: the top byte is alpha, so 0xFF is fully opaque
 * and 0x00 fully transparent, and the remaining three bytes are red, green and blue.
 */
val color_colorPrimary = Color(0xFF005B8F)
val color_colorPrimaryDark = Color(0xFF003087)
/**
 * Holds the same value as color_colorPrimary; color_peacock_blue aliases it, and the primary
 * button and active step indicator alias color_peacock_blue, so editing this recolors all of them.
 */
val color_colorAccent = Color(0xFF005B8F)
val color_surface = Color(0xFF222222)
val color_background_color = Color(0xFFEBEFF2)
/**
 * Alpha byte 0x80 is 128 of 255, so this white is drawn at roughly 50% opacity over whatever lies
 * beneath.
 */
val color_white_trans = Color(0x80FFFFFF)
val color_white_two = Color(0xFFE6E6E6)
/**
 * Zero alpha makes this invisible whatever its RGB bytes are; the inactive product, nutrition and
 * forecast item backgrounds alias it.
 */
val color_transparent = Color(0x00000000)
val color_red = Color(0xFFFF0000)
val color_green = Color(0xFF00FF00)
val color_lightgrey = Color(0xFFEDEBE6)
/**
 * 0x4C is 76 of 255, about 30% opacity; color_greyish_brown_30 uses the same alpha on a brown
 * base.
 */
val color_black_opacity = Color(0x4C000000)
val color_dialog_bg_layer = Color(0x33000000)
/**
 * Kotlin accepts both 0x and 0X hex prefixes and hex digits in either case, so the mixed styles in
 * this file all yield the same kind of value.
 */
val color_separator_light = Color(0XFFD9D9D9)
val color_separator_medium = Color(0XFFCCC9C4)
val color_separator_strong = Color(0xFF8B8481)
val color_tracking_separator = Color(0xFFE0E6EA)
val color_textfield_background_light = Color(0xFFF2F2F2)
val color_textfield_error = Color(0XFFD0021B)
val color_peacock_blue = color_colorAccent
/**
 * Same RGB as color_colorAccent with alpha 0xAA, which is 170 of 255, so this is the accent's hue
 * at about 67% opacity.
 */
val color_peacock_blue_disabled = Color(0xAA005B8F)
val color_faded_blue = Color(0xFF7393CD)
val color_graphite = Color(0xFF69635F)
val color_warm_grey = Color(0xFF98948E)
val color_warm_grey_trans = Color(0x8098948E)
val color_greyish_brown = Color(0xFF433E36)
val color_greyish_brown_30 = Color(0x4C433E36)
val color_greyish_brown_pressed = Color(0xAA433E36)
val color_darkish_blue = Color(0xFF003087)

/**
 * Unlike the constants, this getter calls colorResource on every read, so its value comes from the
 * R.color resources rather than this file, and it compiles only where a composable call is
 * allowed.
 */
val color_peacockBlue: Color
    @Composable get() = colorResource(id = R.color.peacock_blue)

val color_darkishBlue: Color
    @Composable get() = colorResource(id = R.color.darkish_blue)

val color_darkishRed: Color
    @Composable get() = colorResource(id = R.color.darkish_red)
/**
 * This literal is independent of the darkish_red resource read by color_darkishRed just above;
 * changing one does not change the other.
 */
val color_darkish_red = Color(0xFFA70532)
val color_battery_state_red = Color(0XFFD0021B)
val color_off_blue = Color(0xFF5793B5)
val color_error_gradient_start = Color(0xFFF87089)
val color_error_gradient_end = Color(0xFFA32A52)
/**
 * Aliases color_warm_grey, so graph labels follow any edit to that base color.
 */
val color_graph_label = color_warm_grey
val color_unselected_page = Color(0XFF668ACC)
val color_unselected_page_red = Color(0XFFCC6682)
val color_card_disabled_background = Color(0xFFF4F6F7)
val color_card_enabled_background = Color(0xFFF0F4F7)
/**
 * 0x1A is 26 of 255, about 10% opacity.
 */
val color_black_10_percent_opacity = Color(0x1A000000)
val color_new_indicator = Color(0xFFC75850)
val color_firmware_update = Color(0xFFC45048)
val color_ovulation_gradient_start = Color(0xFFFFB6B6)
val color_ovulation_gradient_end = Color(0xFFFFA0A0)
val color_product_gradient_start = Color(0XFFAEC8F8)
val color_product_gradient_end = Color(0XFF88ABEC)
/**
 * 0x4D is 77 of 255, giving roughly 30% opacity over the blue RGB bytes.
 */
val color_product_section_background = Color(0X4D7D9ED9)
val color_product_custom_item_background_active = Color(0XFF09477C)
val color_product_custom_item_background_inactive = color_transparent
val color_product_custom_item_border_active = Color(0XFF296894)
val color_product_custom_item_border_inactive = Color(0X33FFFFFF)
val color_product_item_background_active = Color(0XFF09477C)
val color_product_item_background_inactive = color_transparent
val color_product_item_border_active = Color(0XFF296894)
val color_product_item_border_inactive = Color(0X33FFFFFF)
val color_nutrition_gradient_start = Color(0XFFF6DCA9)
val color_nutrition_gradient_end = Color(0XFFFFD483)
val color_nutrition_section_background = Color(0X33FFFFFF)
val color_nutrition_item_background_active = Color(0XFFFFF3DD)
val color_nutrition_item_background_inactive = color_transparent
val color_nutrition_item_border_active = Color(0X66FFFFFF)
val color_nutrition_item_border_inactive = Color(0X33FFFFFF)
val color_sleep_yellow = Color(0xFFF1F9AF)
val color_sleep_orange = Color(0xffF9E9CE)
val color_wake_up_mood_text = Color(0xFFF3F5B7)
val color_allergy_state_text = Color(0XFFC6EFEE)
val color_allergy_background = Color(0XFF00A39C)
val color_allergy_gradient_start = Color(0XFF6EDAC9)
val color_allergy_gradient_end = Color(0XFF00BEA6)
val color_allergen_selected = Color(0xFFD1FFF8)
val color_mood_state_text = Color(0XFFFFF6EB)
val color_dermatitis_gradient_start = Color(0XFFEFAC98)
val color_dermatitis_gradient_end = Color(0XFFF7CA9C)
val color_dermatitis_state_inactive = Color(0XFFFFF7F3)
val color_forecast_item_background_active = Color(0X7FFFFFFF)
val color_forecast_item_background_inactive = color_transparent
val color_forecast_item_border_active = Color(0X7FFFFFFF)
val color_forecast_item_border_inactive = Color(0X7FFFFFFF)
val color_shaving_state_inactive = Color(0XFF9198B5)
val color_quality_very_bad = Color(0xFFA9252C)
val color_quality_fairly_bad = Color(0xFFDB7644)
val color_quality_okay = Color(0xFFE6B839)
val color_quality_fairly_good = Color(0xFF9ECA25)
val color_quality_very_good = Color(0xFF00A250)
val color_air_quality_poor = Color(0XFFB5000F)
val color_air_quality_low = Color(0XFFFC3717)
val color_air_quality_moderate = Color(0XFFFFBB24)
val color_air_quality_good = Color(0XFFBEE22E)
val color_air_quality_excellent = Color(0XFF40AB37)
val color_uv_index_low = Color(0XFF3EA72D)
val color_uv_index_medium = Color(0XFFFFF300)
val color_uv_index_high = Color(0XFFF18B00)
val color_uv_index_very_high = Color(0XFFE53210)
val color_uv_index_extreme = Color(0XFFB567A4)
/**
 * Button roles alias the base colors above, so changing a base color also restyles the buttons and
 * anything else that aliases it.
 */
val color_primary_button_color = color_peacock_blue
val color_primary_button_color_disabled = color_peacock_blue_disabled
val color_primary_button_light_color = color_off_blue
val color_secondary_button_color = color_greyish_brown
val color_secondary_button_color_disabled = color_greyish_brown_pressed
val color_feature_measurement = color_darkish_blue
val color_feature_product_usage_tracking = Color(0XFF7393CA)
val color_feature_cycle_tracking = Color(0XFFFFA5A0)
val color_feature_nutrition_tracking = Color(0XFFF6DCA9)
val color_feature_sleep_tracking = Color(0xFFDCE68A)
val color_feature_allergy_tracking = Color(0XFF00A39C)
val color_feature_mood_tracking = Color(0xFFF69E77)
val color_feature_dermatitis_tracking = Color(0XFFEFAC98)
/**
 * Uses the library's Color.White constant rather than a literal; it is opaque white.
 */
val color_step_indicator_step_color = Color.White
val color_step_indicator_step_color_active = color_peacock_blue
val color_skin_section_title = Color(0XFF4A4A4A)
val color_section_aging = Color(0XFFC2544C)
val color_section_aging_graph_gradient_start = Color(0XFFFFF6F6)
/**
 * Negative aging reuses the cycle-tracking feature color by alias, while the care and sensitivity
 * negatives below have their own literals.
 */
val color_section_aging_negative = color_feature_cycle_tracking

val color_section_care = Color(0XFF318068)
val color_section_care_graph_gradient_start = Color(0XFFEDFBFD)
val color_section_care_negative = Color(0XFF66BBA2)

val color_section_sensitivity = Color(0XFFBC7B3C)
val color_section_sensitivity_graph_gradient_start = Color(0XFFFFF9F6)
val color_section_sensitivity_negative = Color(0XFFFFDAB6)

val color_skin_tanning_graph = Color(0XFFCE8B26)
val color_skin_report_shadow = Color(0XFFC1D6E3)
val color_speedometer_segment_default = Color.White
val color_speedometer_vitality_selected_value = Color(0XFFA44542)
val color_speedometer_vitality_deviation_value = Color(0XFFD37672)
val color_speedometer_care_selected_value = Color(0XFF0E6B82)
val color_speedometer_care_deviation_value = Color(0XFF649DAE)
val color_speedometer_resilience_selected_value = Color(0XFF994C04)
val color_speedometer_resilience_deviation_value = Color(0XFFDF7B1E)
val color_selectable_pill_start_nutrition = Color(0XFFF2D9A7)
val color_selectable_pill_end_nutrition = Color(0XFFEDC370)
val color_selectable_pill_start_product_usage = Color(0XFF9BB0D6)
val color_selectable_pill_end_product_usage = Color(0XFF7393CD)
val color_selectable_pill_start_allergy = Color(0XFF43BAAF)
val color_selectable_pill_end_allergy = Color(0XFF0CA49D)
val color_selectable_pill_custom_item_bg = Color(0XFFDAE1E6)
val color_selectable_pill_action = Color(0XFF5C5B60)
val color_segmented_control_divider = Color(0XFFDADADB)
val color_segmented_control_disabled_text = Color(0XFF9EA2A2)
val color_exploration_mode_green = Color(0XFFD7FE3E)
/**
 * 0x66 is 102 of 255, about 40% black; compare color_dialog_bg_layer, whose alpha 0x33 is about
 * 20%.
 */
val color_black_overlay = Color(0x66000000)
val color_consent_block_border = Color(0xFFBFD6D8)

val color_blue_gradient_start = Color(0xFF5793B5)
val color_blue_gradient_end = Color(0xFF005B8F)
val color_gray_60 = Color(0xFF999999)
val color_medium_bright_blue = Color(0xFF3D8FD1)
val color_routine_yellow = Color(0xFFF6C343)
val color_routine_green = Color(0xFF6CC3A0)
val color_routine_blue = Color(0xFF7FB2E5)
val color_routine_purple = Color(0xFFA48BD6)
val color_segmented_control = Color(0XFFEEEEEF)
val color_slider = Color(0XFFD9D9D9)
/**
 * These two lack the color_ prefix used by every other value here, so a search by that prefix
 * misses them.
 */
val holo_blue_dark = Color(0xFF0099CC)
val light_blue = Color(0xFFB3D4E8)
