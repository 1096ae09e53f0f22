/*
 * Holds a small section title and whether that section has a detail link.
 */
package com.zalratec.kanaoriginlite.today_home

class SmallHeaderData(val title: String, var hasDetail: Boolean) {

}
