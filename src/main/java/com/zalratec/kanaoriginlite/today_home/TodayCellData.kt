package com.zalratec.kanaoriginlite.today_home

/**
 * One row of the today list: its cell kind and the payload that kind binds.
 */
class TodayCellData(val type: TodayType, val data: Any)
