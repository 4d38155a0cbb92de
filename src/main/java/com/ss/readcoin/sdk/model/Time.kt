/*
 * Timestamp model that defaults to the current time in milliseconds since the epoch.
 */
package com.ss.readcoin.sdk.model

class Time(val time: Long = System.currentTimeMillis()) : BaseModel()
