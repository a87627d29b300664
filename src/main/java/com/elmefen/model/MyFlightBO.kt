/*
 * BaseBO subclass whose data list is nullable, so callers must handle its absence.
 */
package com.elmefen.model

data class MyFlightBO(val data: List<MyFlightItemBO>?  ) : BaseBO()
