package com.welvovia.claire.core.utils
