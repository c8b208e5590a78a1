package com.welvovia.claire.data.device.models
