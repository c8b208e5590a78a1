package com.welvovia.claire.data.device.models

/// Array order represents a safe order of execution.
///
/// The order SHOULD NOT be changed
enum class DeviceSetupStage {
    /**
     * Ordinals run 0 to 2 in this order; reordering changes every ordinal.
     */
    DeviceConnect,
    CloudRegister,
    TokenForward,
}
