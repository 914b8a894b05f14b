/*
 * Holds a test's title and status as two mutable strings.
 */
package com.cynotia.candelalearnings.ui.test

data class Test(var title:String,var status:String)
