package com.welvovia.claire.data.device.models

// The CloudAPI's response on a successful registration attempt
class DeviceRegisterResponse(val deviceNumber: String, val registerTs: Long, val deviceToken: String)
