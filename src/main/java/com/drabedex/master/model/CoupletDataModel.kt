/*
 * Three immutable texts of one couplet, built from a content.csv couplet row.
 */
package com.drabedex.master.model

data class CoupletDataModel(val text1: String, val text2: String, val text3: String)
