/*
 * Maps each US State value to the string resource that holds its display name. The mapping is a
 * single when expression with no fallback, so the resource id comes straight from the branch for
 * the given value, and no state or caching is involved.
 */
package com.welvovia.claire.core.android.utilities

import com.welvovia.claire.core.android.R
import com.welvovia.claire.core.utils.models.State

/**
 * The getter is computed on every access. Because the when has no else branch, adding a State
 * value without a matching line here stops compilation instead of falling through to a default
 * label.
 */
val State.stringResId: Int
    get() {
        return when (this) {
            // Resource names are us_state_ followed by the two-letter postal abbreviation in lower
            // case, so ALABAMA maps to us_state_al; the other entries follow the same naming.
            State.ALABAMA -> R.string.us_state_al
            State.ALASKA -> R.string.us_state_ak
            State.ARIZONA -> R.string.us_state_az
            State.ARKANSAS -> R.string.us_state_ar
            State.CALIFORNIA -> R.string.us_state_ca
            State.COLORADO -> R.string.us_state_co
            State.CONNECTICUT -> R.string.us_state_ct
            State.DELAWARE -> R.string.us_state_de
            // DISTRICT_OF_COLUMBIA is listed among the states and maps to us_state_dc, so it is
            // handled like any other State wherever this mapping is used.
            State.DISTRICT_OF_COLUMBIA -> R.string.us_state_dc
            State.FLORIDA -> R.string.us_state_fl
            State.GEORGIA -> R.string.us_state_ga
            State.HAWAII -> R.string.us_state_hi
            State.IDAHO -> R.string.us_state_id
            State.ILLINOIS -> R.string.us_state_il
            State.INDIANA -> R.string.us_state_in
            State.IOWA -> R.string.us_state_ia
            State.KANSAS -> R.string.us_state_ks
            State.KENTUCKY -> R.string.us_state_ky
            State.LOUISIANA -> R.string.us_state_la
            State.MAINE -> R.string.us_state_me
            State.MARYLAND -> R.string.us_state_md
            State.MASSACHUSETTS -> R.string.us_state_ma
            State.MICHIGAN -> R.string.us_state_mi
            State.MINNESOTA -> R.string.us_state_mn
            State.MISSISSIPPI -> R.string.us_state_ms
            State.MISSOURI -> R.string.us_state_mo
            State.MONTANA -> R.string.us_state_mt
            State.NEBRASKA -> R.string.us_state_ne
            State.NEVADA -> R.string.us_state_nv
            State.NEW_HAMPSHIRE -> R.string.us_state_nh
            State.NEW_JERSEY -> R.string.us_state_nj
            State.NEW_MEXICO -> R.string.us_state_nm
            State.NEW_YORK -> R.string.us_state_ny
            State.NORTH_CAROLINA -> R.string.us_state_nc
            State.NORTH_DAKOTA -> R.string.us_state_nd
            State.OHIO -> R.string.us_state_oh
            State.OKLAHOMA -> R.string.us_state_ok
            State.OREGON -> R.string.us_state_or
            State.PENNSYLVANIA -> R.string.us_state_pa
            State.RHODE_ISLAND -> R.string.us_state_ri
            State.SOUTH_CAROLINA -> R.string.us_state_sc
            State.SOUTH_DAKOTA -> R.string.us_state_sd
            State.TENNESSEE -> R.string.us_state_tn
            State.TEXAS -> R.string.us_state_tx
            State.UTAH -> R.string.us_state_ut
            State.VERMONT -> R.string.us_state_vt
            State.VIRGINIA -> R.string.us_state_va
            State.WASHINGTON -> R.string.us_state_wa
            State.WEST_VIRGINIA -> R.string.us_state_wv
            State.WISCONSIN -> R.string.us_state_wi
            State.WYOMING -> R.string.us_state_wy
        }
    }
